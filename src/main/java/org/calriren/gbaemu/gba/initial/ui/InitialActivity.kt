/*
 * onCreate injects, sets the layout and observes setupDone, then runs ConfigureFlagsRunnable and
 * InitialSetupLambda in that order. runInitialSetup fetches remote config, restores purchases,
 * then sets setupDone; its observer then opens onboarding if needed and closes the screen. The
 * view model survives recreation, so a screen rebuilt after set-up closes at once through the
 * observer and runInitialSetup does not run again.
 */
package org.calriren.gbaemu.gba.initial.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads.OpenAppAdManager
import app.ads.RevenueTracker
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfig
import app.res.LayoutIds
import appstate.PremiumStatus
import billing.BillingManager
import billing.PremiumManager
import dagger.android.AndroidInjection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import sharedprefs.SharedPreferencesHelper

/**
 * The first screen after the splash: sets the start-up flags, restores purchases from billing
 * into the premium state, then moves on to onboarding, the store or the main screen.
 */
class InitialActivity : AppCompatActivity() {

    lateinit var openAppAdManager: OpenAppAdManager
    lateinit var revenueTracker: RevenueTracker
    lateinit var billingManager: BillingManager
    lateinit var premiumManager: PremiumManager

    private val viewModel by ViewModelLazy(
        InitialViewModel::class,
        ViewModelStoreProducer(this),
        DefaultFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which is the order AndroidInjection requires.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityInitial)

        viewModel.setupDone.observe(this, FunctionObserver { done ->
            if (done == true) {
                Navigator.INSTANCE.openOnboardingIfNeeded(this)
                finish()
            }
        })

        ConfigureFlagsRunnable(this).run()
        InitialSetupLambda(this).invoke()
    }

    /**
     * Stores value under the key named by string resource resId, in the app's shared preferences.
     */
    fun setFlagFromId(resId: Int, value: Boolean) {
        SharedPreferencesHelper.getSharedPreferences(this).edit { putBoolean(getString(resId), value) }
    }

    fun runInitialSetup() {
        // This stops a repeat only after set-up has finished. A second call made while the first
        // is still running is not held back here.
        if (viewModel.setupDone.value == true) return
        lifecycleScope.launch {
            RemoteConfig.fetchTask()
            restorePurchases()
            viewModel.setupDone.value = true
        }
    }

    /**
     * The app came back to the foreground on this screen: the open-app ad shows, if one is ready.
     */
    fun handleAppForeground() {
        openAppAdManager.showAdIfAvailable(this) {}
    }

    // Purchases found in billing become the stored premium tokens and the published status.
    private suspend fun restorePurchases() {
        val appPrefs = AppPrefs.getInstance(applicationContext)
        // A failure while connecting, querying or saving is logged and skipped, and the status
        // below is still published.
        runCatching {
            billingManager.startConnection()
            // Null results are dropped and the rest flattened, so [[a], null, [b, c]] saves [a, b,
            // c].
            val purchases = coroutineScope { PurchaseQueriesCoroutine(this@InitialActivity)(this) }
            appPrefs.savePurchases(purchases.filterNotNull().flatten())
        }.onFailure { AppLogger.e("[initial] purchases not restored: $it") }
        // The status is built from what AppPrefs holds afterwards, stamped with the current time.
        premiumManager.premiumStatus().value =
            PremiumStatus(appPrefs.hasPremium(), System.currentTimeMillis(), appPrefs.premiumToken, "", "", emptyList())
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InitialActivity::class.java)
    }
}
