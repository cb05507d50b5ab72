/*
 * Hosts one of two time-limited dialogs and reports back to its caller when that dialog is
 * dismissed. Callers build the launch intent with createIntent. onCreate reads the tier and close
 * time from that intent and chooses the dialog by comparing the tier with the rewarded tier. It
 * passes the close time under "time_to_close", logs a tier event and shows the dialog.
 */
package org.calriren.gbaemu.gba.premium.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.ads.RevenueTracker
import app.ads.RewardedAdManager
import app.analytics.Analytics
import analytics.AnalyticsEvents as TierEvents
import base.BaseActivity
import billing.PremiumManager
import premium.theme.CountdownHangingDialog
import premium.theme.TimeLimitDialog
import helpers.WindowHelper
import resources.R
import tiers.Tiers
import timber.log.Timber

class HangingActivity : BaseActivity() {

    lateinit var premiumManager: PremiumManager

    companion object {

        /**
         * The extra keys written here must match the ones read in onCreate, and closeTime reaches
         * the dialog unchanged.
         */
        fun createIntent(context: Context, tierDialog: Int, closeTime: Int): Intent {
            val intent = Intent(context, HangingActivity::class.java)
            intent.putExtra("EXTRA_TIER_DIALOG", tierDialog)
            intent.putExtra("EXTRA_DIALOG_CLOSE_TIME", closeTime)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowHelper.install(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hanging)
        supportActionBar?.setCustomView(LinearLayout(this))
        // A missing intent or extra gives tier 0 and a close time of 45. With no extras, a
        // TimeLimitDialog is shown unless Tiers.rewardedTier() itself returns 0.
        val tierDialog = intent?.getIntExtra("EXTRA_TIER_DIALOG", 0) ?: 0
        val closeTime = intent?.getIntExtra("EXTRA_DIALOG_CLOSE_TIME", 45) ?: 45

        val appContext = applicationContext
        val revenueTracker = RevenueTracker(appContext)

        // Only the rewarded tier touches premiumManager, so that lateinit field must be assigned
        // before onCreate runs for that tier. Every other tier value falls through to
        // TimeLimitDialog.
        val dialog = if (tierDialog == Tiers.rewardedTier()) {
            premiumManager.setRewardedAdManager(RewardedAdManager(applicationContext, revenueTracker))
            CountdownHangingDialog()
        } else TimeLimitDialog()

        val args = Bundle()
        args.putInt("time_to_close", closeTime)
        dialog.arguments = args

        Analytics.log(TierEvents.forTier(tierDialog))
        dialog.show(supportFragmentManager, dialog.tag)
        // Report the closed dialog back to the caller and leave
        dialog.dismissCallback = {
            Timber.Forest.e("[tier] onDismiss hanging")
            val result = Intent()
            result.putExtra("RESULT_CLOSE_TIER_DIALOG", "true")
            setResult(12321, result)
            finish()
        }

    }
}
