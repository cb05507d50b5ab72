/*
 * Shows the system splash screen, then opens InitialActivity at once and finishes itself so it
 * leaves the back stack.
 */
package org.calriren.gbaemu.gba.initial.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class SplashScreenActivity : Activity() {

  lateinit var splashScreen: SplashScreen private set

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen library requires installing it before super.onCreate.
    splashScreen = installSplashScreen()
    super.onCreate(savedInstanceState)
    splashScreen.setKeepOnScreenCondition { true }

    startActivity(Intent(this@SplashScreenActivity, InitialActivity::class.java))
    finish()
  }

}
