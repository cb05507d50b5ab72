/*
 * Waits for one button press from a game controller and stores it as a binding for the pad key
 * passed in the intent. Key presses from other sources go through the normal handling, so the back
 * key still works.
 */
package org.calriren.gbaemu.app.mobile.feature.input

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import app.R
import base.BaseActivity
import input.InputDeviceManager

/**
 * Binds a game controller's button to the pad key EXTRA_PAD_KEY: the next button pressed on a controller sends
 * that key from then on, and the screen closes.
 */
open class GamePadBindingActivity : BaseActivity() {
    lateinit var inputDeviceManager: InputDeviceManager

    /**
     * Read lazily because the intent is only there once the activity exists; without the extra the
     * key is KEYCODE_BUTTON_A.
     */
    private val padKey by lazy { intent.getIntExtra(EXTRA_PAD_KEY, KeyEvent.KEYCODE_BUTTON_A) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.gamepad_binding_prompt, KeyEvent.keyCodeToString(padKey))
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key with no device, or from a device that InputDeviceManager does not count as a
        // gamepad, is left to the default handling.
        val device = event.device?.takeIf { inputDeviceManager.isGamePad(it) } ?: return super.onKeyDown(keyCode, event)
        inputDeviceManager.setBinding(device, keyCode, padKey)
        finish()
        // Returning true marks the press as handled, so it goes no further.
        return true
    }

    companion object {
        const val EXTRA_PAD_KEY = "EXTRA_PAD_KEY"
    }
}
