/*
 * Shows an error screen with a centered message, a centered action hint and a button that sends
 * the user back to the initial screen. onCreate inflates the layout and binds both text views
 * before it fills them through restoreTexts. The texts come from the saved state when there is
 * one, and otherwise from the launching intent's extras.
 */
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

class GeneralErrorActivity: AppCompatActivity() {

    lateinit var messageText: MaterialTextView
    lateinit var actionText: MaterialTextView

    companion object {
        /**
         * Callers put the message under this key and the action hint under actionExtraKey on the
         * intent from createIntent, which itself carries no extras.
         */
        val messageExtraKey = "error_text_message"
        val actionExtraKey = "error_text_action"

        fun createIntent(context: Context): Intent {
            return Intent(context, GeneralErrorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(IntegerIds.activityError)

        messageText = findViewById(IdIds.errorMessage)
        actionText = findViewById(IdIds.errorAction)
        messageText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        actionText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val btn = findViewById<MaterialButton>(IdIds.btnErrorAction)
        bind(btn) {
            retry()
        }

        // A recreated activity reads the two keys from its saved state, while a first launch reads
        // them from the intent. A launch without extras never calls restoreTexts, so both views
        // keep their inflated text.
        if (savedInstanceState != null) {
            restoreTexts(savedInstanceState)
        } else {
            intent.extras?.let { restoreTexts(it) }
        }
    }

    /**
     * Must run only after messageText and actionText are assigned in onCreate, or the lateinit
     * access throws.
     */
    fun restoreTexts(bundle: Bundle) {
        messageText.text = bundle.getString(messageExtraKey, "")
        actionText.text = bundle.getString(actionExtraKey, "")
    }

    fun retry() {
        Navigator.openInitialScreen(this)
    }
}
