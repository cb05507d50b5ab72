/*
 * Shows the shared error layout for network failures, with centered message and action texts. Its
 * button is relabelled from StringIds and opens the main screen. onCreate calls restoreTexts only
 * after both views are bound, reading the saved state first and the intent extras otherwise.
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
import app.res.StringIds

class NetworkErrorActivity : AppCompatActivity() {

    lateinit var messageText: MaterialTextView
    lateinit var actionText: MaterialTextView

    companion object {
        /**
         * These are the same key strings as in GeneralErrorActivity, so extras built for one error
         * screen fill the other the same way.
         */
        val messageExtraKey = "error_text_message"
        val actionExtraKey = "error_text_action"

        fun createIntent(context: Context): Intent {
            return Intent(context, NetworkErrorActivity::class.java)
        }
    }

    /**
     * Must be called after messageText and actionText are bound in onCreate. A missing key becomes
     * an empty string.
     */
    private fun restoreTexts(bundle: Bundle) {
        messageText.text = bundle.getString(messageExtraKey, "")
        actionText.text = bundle.getString(actionExtraKey, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(IntegerIds.activityError)

        messageText = findViewById(IdIds.errorMessage)
        actionText = findViewById(IdIds.errorAction)
        messageText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        actionText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val btn = findViewById<MaterialButton>(IdIds.btnErrorAction)
        // The layout is shared with GeneralErrorActivity, so the button label is replaced here to
        // fit this screen's action.
        btn.setText(StringIds.networkErrorAction)
        bind(btn) {
            Navigator.openMainScreen(this)
        }

        // Saved state takes precedence over the intent. With neither, restoreTexts is not called
        // and the texts stay as inflated.
        if (savedInstanceState != null) {
            restoreTexts(savedInstanceState)
        } else {
            intent.extras?.let { restoreTexts(it) }
        }
    }

}
