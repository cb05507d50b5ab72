package org.calriren.gbaemu.gba.errors.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ClickBinder.bind
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.navigation.Navigator
import app.res.IdIds
import app.res.IntegerIds
import app.res.StringIds

/**
 * Uses the same layout and extra keys as GeneralErrorActivity, but relabels the button and sends
 * it to the main screen instead of the initial one.
 */
class NetworkErrorActivity : AppCompatActivity() {

    lateinit var t1: MaterialTextView
    lateinit var t2: MaterialTextView

    companion object {
        /**
         * These key strings equal GeneralErrorActivity's, so one extras bundle fills either screen
         * the same way.
         */
        val messageExtraKey = "error_text_message"
        val actionExtraKey = "error_text_action"

        fun createIntent(context: Context): Intent {
            return Intent(context, NetworkErrorActivity::class.java)
        }
    }

    /**
     * Must be called after t1 and t2 are bound in onCreate. A missing key becomes an empty string.
     */
    private fun restoreTexts(bundle: Bundle) {
        t1.text = bundle.getString(messageExtraKey, "")
        t2.text = bundle.getString(actionExtraKey, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(IntegerIds.activityError)

        t1 = findViewById(IdIds.errorMessage)
        t2 = findViewById(IdIds.errorAction)
        t1.textAlignment = View.TEXT_ALIGNMENT_CENTER
        t2.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val btn = findViewById<MaterialButton>(IdIds.btnErrorAction)
        // The shared layout's default button label is replaced here, before the click handler is
        // attached.
        btn.setText(StringIds.networkErrorAction)
        bind(btn) {
            Navigator.openMainScreen(this)
        }

        if (savedInstanceState != null) {
            restoreTexts(savedInstanceState)
        } else {
            intent.extras?.let { restoreTexts(it) }
        }
    }

}
