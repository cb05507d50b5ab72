/*
 * Shows a full-screen time-limit dialog that can close in two ways: a premium unlock, observed
 * from premiumManager, or the back-to-home button, which finishes the host activity with a result.
 * As in the other dialogs, onDismiss passes to the base class only after dismissAllowed has been
 * set. The large countdown text is formatted once from remainingSeconds when the dialog is built.
 * The paywall button opens the store but leaves the dialog in place.
 */
package premium.theme

import analytics.AnalyticsEvents as EventFactory
import app.analytics.Analytics
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.Navigator
import app.res.ColorIds
import app.res.IdIds
import app.res.IntegerIds
import app.store.BaseDialogFragment
import billing.PremiumManager
import dagger.android.support.AndroidSupportInjection
import formatting.TimeFormatter
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import session.SessionTracker

class TimeLimitDialog : BaseDialogFragment() {

    /**
     * This is the backing field for the overridden dismissCallback; the getter and setter just
     * read and write it.
     */
    private var onDismissCallback: (() -> Unit)? = null
    override var dismissCallback: (() -> Unit)?
        get() = onDismissCallback
        set(callback) {
            onDismissCallback = callback
        }

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    private lateinit var countdownView: TextView

    /**
     * Nothing in this class changes the counter after construction, so the text formatted from it
     * at creation is the value it keeps.
     */
    private val remainingSeconds = AtomicInteger(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutView = requireActivity().layoutInflater.inflate(IntegerIds.timeLimitDialog, null)
        layoutView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layoutView)
            window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.dialogBackground
                    )
                )
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            countdownView = findViewById(IdIds.tvHangingBigCountdown)
            // The text is set only here, and no timer in this class updates it afterwards.
            countdownView.text = TimeFormatter.formatCountdown(remainingSeconds.get())
            findViewById<View>(IdIds.btnPaywall).setOnClickListener(::onPaywallClick)
            findViewById<View>(IdIds.btnBackToHome).setOnClickListener(::onBackToHomeClick)
        }

        // dismissAllowed must be true before dismiss() runs, or onDismiss ignores the dismissal. The
        // rewarded ad manager is destroyed first.
        premiumManager.premiumStatus.observe(this) { (wasUnlocked) ->
            if (wasUnlocked) {
                premiumManager.rewardedAdManager?.destroy()
                dismissAllowed = true
                dismiss()
            }
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dialog only goes away once dismissing has been allowed
        if (dismissAllowed) {
            super.onDismiss(dialog)
        }
    }

    /**
     * A null context returns early, before logging, so nothing happens for that click.
     */
    private fun onPaywallClick(view: View) {
        val activity = context ?: return

        Analytics.log(EventFactory.clickEvent(eventSource = SessionTracker.timeLimitSource, screenName = "paywall"))
        Navigator.openStore(
            activity,
            "Limit",
            "Time limit",
            false,
            "game"
        )
    }

    /**
     * This path does not set dismissAllowed. It ends the host activity instead of dismissing the
     * dialog itself.
     */
    private fun onBackToHomeClick(view: View) {
        Analytics.log(EventFactory.clickEvent(eventSource = SessionTracker.timeLimitSource, screenName = "back to home"))
        closeWithResult()
    }

    /**
     * Finishes the host activity with result code 12321 and RESULT_QUIT set to the string "true",
     * not a boolean, so callers must read it with getStringExtra. Both calls are skipped when activity
     * returns null.
     */
    fun closeWithResult() {
        val resultIntent = Intent().apply {
            putExtra("RESULT_QUIT", "true")
        }
        activity?.setResult(12321, resultIntent)
        activity?.finish()
    }
}
