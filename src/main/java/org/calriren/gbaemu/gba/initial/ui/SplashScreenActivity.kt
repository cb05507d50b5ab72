package org.calriren.gbaemu.gba.initial.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import v1.c_2

class SplashScreenActivity : Activity() {

  lateinit var splashScreen: c_2 private set

  override fun onCreate(p0: Bundle?) {
    splashScreen = c_2.b.a(this)
    super.onCreate(p0)
    splashScreen.c { true }

    // Forwards straight to InitialActivity and finishes, so Back never returns to this screen.
    startActivity(Intent(this@SplashScreenActivity, InitialActivity::class.java))
    finish()
  }

}
