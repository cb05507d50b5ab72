/*
 * Shows a full-screen dialog that blocks the user until a countdown runs out, and offers early
 * exits through a premium unlock or a rewarded ad. Closing is gated by the inherited
 * dismissAllowed flag: onDismiss passes to the base class only after one of the exit paths sets
 * it. onCreateDialog binds the views before it calls startCountdown, because the Timer thread
 * writes to countdownView and dismissButton. The remainingSeconds counter is shared between
 * startCountdown and the Timer thread.
 */
package premium.theme

import analytics.AnalyticsEvents as EventFactory
import app.analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.Navigator
import app.res.ColorIds
import app.res.IdIds
import app.res.IntegerIds
import app.res.StringIds
import app.store.BaseDialogFragment
import billing.PremiumManager
import com.google.android.gms.ads.rewarded.RewardItem
import dagger.android.support.AndroidSupportInjection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import app.ads.RewardedAdManager
import session.SessionTracker

class CountdownHangingDialog : BaseDialogFragment() {

    override var dismissCallback: (() -> Unit)? = null

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    private lateinit var countdownView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var dismissButton: ImageButton
    private lateinit var adIcon: ImageView

    private lateinit var adLoadingView: ProgressBar

    /**
     * Seconds to wait before the dismiss button appears. A bundle from arguments replaces it in
     * onCreateDialog, with 45 when the key is missing.
     */
    var timeToClose: Int = 45

    /**
     * The counter is atomic because the TimerTask decrements it on the Timer's background thread,
     * while startCountdown may reset it from the calling thread.
     */
    private val remainingSeconds = AtomicInteger(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutView = requireActivity().layoutInflater.inflate(IntegerIds.hangingDialog, null)
        layoutView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // When arguments is null, timeToClose keeps whatever value was assigned to the field
        // before the dialog was created.
        arguments?.apply {
            timeToClose = getInt("time_to_close", 45)
        }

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

            // These lateinit views must be bound here, before startCountdown runs, or the first
            // tick would touch uninitialized properties.
            countdownView = findViewById(IdIds.tvHangCountDown)
            dismissButton = findViewById(IdIds.btnDismissHanging)
            descriptionView = findViewById(IdIds.tvHangingDescription)
            adIcon = findViewById(IdIds.ivWatchAdIcon)
            adLoadingView = findViewById(IdIds.progressAdLoading)

            adIcon.visibility = View.VISIBLE
            adLoadingView.visibility = View.GONE

            SpannableString(getString(StringIds.hangingDescription, "$timeToClose")).apply {
                // Highlight the word "Premium" inside the description
                val premiumStart = indexOf("Premium")
                // "Premium".length is 7, so if the word starts at index 10, all three spans cover
                // indices 10 to 17. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                // the span.
                val premiumEnd = premiumStart + "Premium".length
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    premiumStart,
                    premiumEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    UnderlineSpan(), premiumStart, premiumEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        requireContext().getColor(ColorIds.premiumHighlight)
                    ),
                    premiumStart,
                    premiumEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                descriptionView.text = this
            }

            // The button stays hidden until the countdown reaches zero. Its handler is attached
            // now, but it can only be tapped once the Timer makes it visible.
            dismissButton.setOnClickListener(::onDismissButtonClick)
            findViewById<View>(IdIds.btnPaywall).setOnClickListener(::onPaywallClick)
            findViewById<View>(IdIds.btnWatchAd).setOnClickListener(::onWatchAdClick)
        }

        // Passing true loads remainingSeconds from timeToClose, which has just been read from
        // arguments.
        startCountdown(true)

        // dismissAllowed is set before dismiss() so onDismiss lets the dismissal through.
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
     * The click is logged before the flag is set. Setting the flag first lets the following
     * dismiss() get through onDismiss.
     */
    private fun onDismissButtonClick(view: View) {
        Analytics.log(EventFactory.clickEvent(eventSource = SessionTracker.hangingSource, screenName = "wait to dismiss"))
        dismissAllowed = true
        dismiss()
    }

    /**
     * Opening the store does not close this dialog. It goes away only if the premiumStatus
     * observer later sees an unlock. When context is null, the click does nothing, not even the
     * log.
     */
    private fun onPaywallClick(view: View) {
        context?.let {
            Analytics.log(EventFactory.clickEvent(eventSource = SessionTracker.hangingSource, screenName = "paywall"))
            Navigator.openStore(
                it,
                "Limit",
                "Time limit",
                false,
                "game"
            )
        }
    }

    /**
     * While the ad loads, the ad icon is swapped for a spinner. A failed load swaps them back so
     * the user can try again. An earned reward sets the flag and dismisses the dialog. When
     * rewardedAdManager is null, the spinner stays visible.
     */
    private fun onWatchAdClick(view: View) {
        activity?.let { activity ->
            adIcon.visibility = View.GONE
            adLoadingView.visibility = View.VISIBLE

            Analytics.log(EventFactory.clickEvent(eventSource = SessionTracker.hangingSource, screenName = "watch ad"))

            premiumManager.rewardedAdManager?.showAd(activity, object : RewardedAdManager.RewardListener {
                override fun onUserEarnedReward(item: RewardItem) {
                    dismissAllowed = true
                    dismiss()
                }

                override fun onAdFailedToLoad() {
                    adIcon.visibility = View.VISIBLE
                    adLoadingView.visibility = View.GONE
                }
            })
        }
    }

    /**
     * With reset false, the count continues from the current remainingSeconds. The task starts
     * with no delay and repeats every 1000 ms, so the first decrement is immediate. For
     * timeToClose 3, the ticks show 2 at 0 s, 1 at 1 s and 0 at 2 s, and the button then appears.
     */
    fun startCountdown(reset: Boolean) {
        if (reset) {
            remainingSeconds.set(timeToClose)
        }

        // If activity is null, the button is not hidden.
        activity?.runOnUiThread {
            dismissButton.visibility = View.GONE
        }

        // Ticks once per second until the dismiss button can be shown
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // decrementAndGet returns the new value, so the value shown and the zero check
                // both use the same count.
                val left = remainingSeconds.decrementAndGet()

                activity?.runOnUiThread {
                    countdownView.text = "$left"
                }

                // Using <= 0 also stops the timer when the count was already at or below zero
                // before this tick. For example, a counter at 0 with reset false shows -1 and then
                // stops.
                if (left <= 0) {
                    activity?.runOnUiThread {
                        dismissButton.visibility = View.VISIBLE
                    }

                    cancel()
                    // The Timer goes with its task, so its thread ends too.
                    timer.cancel()
                }
            }
        }, 0, 1000)
    }

}
