/*
 * Drives the app's ad flows under Robolectric: the consent form that holds back a banner, the
 * privacy options entry, the action ad shown when the store closes, the banner's retry after a
 * failure, and the running sum of paid-ad revenue. Each test starts real activities and then
 * advances the main looper so posted work and dialogs settle before anything is asserted. Remote
 * config values are set and activated before the screens that read them start. Whatever a test
 * changes in preferences or the paid value is put back by the @After hook before the next test.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.R
import app.prefs.AppPrefs
import appstate.PremiumStatus
import base.BaseGameActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Ads (issue 9, jobs 2, 3 and 6): consent, privacy options, the action ad and the revenue sum. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Read on every use, because Robolectric gives each test its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by one second and runs everything posted within that time.
     * Callers use it after each start or click so that handlers, delayed posts and dialog
     * callbacks have run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Sets one key and activates it at once, so the next screen that reads the key sees the new
     * value. Structured keys take a JSON string.
     */
    private fun remote(key: String, value: String) = FirebaseRemoteConfig.getInstance().run {
        setRemoteValue(key, value)
        fetchAndActivate()
    }

    /**
     * Creates, starts and resumes the activity, then idles so its start-up posts have run. It
     * returns the controller, so callers can get() the activity or drive its lifecycle.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().also { idle() }

    /**
     * True only when one of the wrapper's direct children is an AdView. Deeper descendants are not
     * searched.
     */
    private fun banner(activity: Activity) = activity.findViewById<ViewGroup>(R.id.banner_ad_wrapper)
        .let { w -> (0 until w.childCount).any { w.getChildAt(it) is AdView } }

    /**
     * Opens the settings tab through the bottom navigation, then reaches the preference screen
     * through the nav host's child fragment manager. Each !! fails the test if the fragment or the
     * key is missing.
     */
    private fun privacyOptions(main: MainActivity): Preference {
        main.findViewById<View>(R.id.navigation_settings).performClick()
        idle()
        val settings = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        return settings.findPreference(main.getString(R.string.pref_key_privacy_options))!!
    }

    /**
     * The ad on screen is the latest dialog. Idling after the click lets the dismissal callbacks
     * run.
     */
    private fun closeAd() {
        findButton(ShadowDialog.getLatestDialog().window!!.decorView, "Close")!!.performClick()
        idle()
    }

    // The ads stand-in and the preferences (one instance per process) back to a new user's.
    @After
    fun newUser() {
        // Without this, the paid value and premium tokens set by the revenue and premium cases
        // would carry into the tests that run after them.
        MobileAds.setPaidValueMicros(0)
        AppPrefs.getInstance(app).savePremiumTokens("", "")
    }

    @Test
    fun adsStartThroughConsentAndPrivacyOptionsShowOnlyWhenRequired() {
        // With no consent form required, the main screen's banner loads straight away and the
        // privacy options entry stays hidden.
        val main = start(MainActivity::class.java).get()
        assertTrue(banner(main))
        assertFalse(privacyOptions(main).isVisible)

        // Consent now asks for its form: the game screen starts its banner once the form is answered.
        UserMessagingPlatform.getConsentInformation(app).setConsentFormRequired(true)
        // A 64-byte file under filesDir gives the game screen a file URI to open.
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = start(GameActivity::class.java, Intent(app, GameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, Game(1, rom.name, "file://${rom.absolutePath}", "Game", "gba", lastIndexedAt = 0))
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba")).get()
        // While the form is pending, the banner is held back. The form is the latest dialog, and
        // its positive button answers it, after which the banner appears.
        assertFalse(banner(game))
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(banner(game))

        // A new main screen reads consent again. Because a form was required, the privacy options
        // entry is now visible.
        val options = privacyOptions(start(MainActivity::class.java).get())
        assertTrue(options.isVisible)
        options.performClick()
        idle()
        // !== compares identity, so this passes only if clicking the entry opened a new dialog
        // rather than leaving the consent form as the latest one.
        assertTrue(ShadowDialog.getLatestDialog() !== form && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theActionAdShowsOutsideItsIntervalNeverForPremiumAndTheStoreClosesEitherWay() {
        // With enable set to false, interstitials are switched off. The later cases depend on
        // time_interval to tell inside from outside the interval.
        remote("interstitial_ad_logic", """{"base_time":1000,"max_retry":6,"time_interval":30000,"enable":false}""")
        // The store as the main screen's menu opens it; its close button asks for the action ad.
        val main = start(MainActivity::class.java).get()
        // Clearing earlier starts makes nextStartedActivity return the intent from the premium
        // menu click and nothing queued before it.
        shadowOf(main).clearNextStartedActivities()
        shadowOf(main).clickMenuItem(R.id.menu_premium)
        val toStore = shadowOf(main).nextStartedActivity
        // Each call starts a new store from the same intent and taps its dismiss button. The
        // returned activity shows whether the store finished at once or is waiting for an ad.
        val closeStore = {
            start(InAppStoreV2Activity::class.java, toStore).get().also {
                it.findViewById<View>(R.id.btn_dismiss).performClick()
                idle()
            }
        }

        // Interstitials disabled by the remote config: no ad, the store closes at once.
        val before = ShadowDialog.getLatestDialog()
        assertTrue(closeStore().isFinishing)
        assertSame(before, ShadowDialog.getLatestDialog())

        // Enabled again, outside the interval: the ad shows and the store waits for it.
        remote("interstitial_ad_logic", """{"base_time":1000,"max_retry":6,"time_interval":30000,"enable":true}""")
        // Setting the last show time to 0 places the ad outside its interval, whatever the test
        // clock reads.
        main.premiumManager.actionAd!!.lastShowTime = 0
        val store = closeStore()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The store stays open while the ad is showing and finishes only after the ad is closed.
        assertFalse(store.isFinishing)
        closeAd()
        assertTrue(store.isFinishing)

        // Within the interval: no ad, the store closes at once.
        assertTrue(closeStore().isFinishing)
        assertSame(ad, ShadowDialog.getLatestDialog())

        // Premium: no ad, however long since the last.
        AppPrefs.getInstance(app).savePremiumTokens("inapp-token", "")
        main.premiumManager.actionAd!!.lastShowTime = 0
        assertTrue(closeStore().isFinishing)
        assertSame(ad, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFailedBannerShowsOnItsRetryAndADestroyedOneRetriesNoMore() {
        // No banner unit in the remote ads config: the main screen's banner fails and hides its container.
        remote("ads_configs", """{"is_production":true,"app_open_id":"a","banner_id":"","interstitial_id":"c","rewarded_id":"d","rewarded_inter_id":"e"}""")
        val main = start(MainActivity::class.java).get()
        val container = main.findViewById<ViewGroup>(R.id.banner_ad_wrapper)
        assertEquals(View.GONE, container.visibility)

        // The unit is served again: the retry 12 s later shows the banner.
        container.findViewById<AdView>(101).setAdUnitId("b")
        // Twelve seconds of looper time is enough to reach the retry, which makes the container
        // visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(View.VISIBLE, container.visibility)

        // Another main screen's banner fails, and premium destroys it before its retry: the retry loads nothing.
        val other = start(MainActivity::class.java).get()
        val banner = other.adBannerController!!
        other.premiumManager.premiumState.value = PremiumStatus(true, 0, "t", "o", "p", emptyList())
        other.findViewById<ViewGroup>(R.id.banner_ad_wrapper).findViewById<AdView>(101).setAdUnitId("b")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        assertFalse(banner.getLoadedFlag().get())
    }

    @Test
    fun paidEventsAddUpUntilTheThresholdLogsOneEventAndResetsTheSum() {
        // Worked example: the threshold is 0.02 and each paid event is 15000 micros. The banner's
        // event leaves 15000 stored and logs nothing. The action ad's event brings the sum to
        // 30000 micros, which is 0.03 and above 0.02, so one ad_revenue event is logged with value
        // 0.03 in USD and the stored sum returns to 0.
        remote("ad_revenue_threshold", "0.02")
        remote("interstitial_ad_logic", """{"base_time":1000,"max_retry":6,"time_interval":30000,"enable":true}""")
        MobileAds.setPaidValueMicros(15000)
        val prefs = AppPrefs.getInstance(app)
        // Re-read on each call, keeping only the ad_revenue entries that FirebaseAnalytics has
        // recorded so far.
        val revenue = { FirebaseAnalytics.getInstance(app).events.filter { it.first == "ad_revenue" } }

        // The main screen's banner pays once.
        val main = start(MainActivity::class.java).get()
        assertEquals(15000L, prefs.accumulatedAd)
        assertTrue(revenue().isEmpty())

        // The action ad on leaving home pays again: the sum passes 0.02, is logged once and starts over.
        main.findViewById<View>(R.id.navigation_favorites).performClick()
        idle()
        closeAd()
        assertEquals(0L, prefs.accumulatedAd)
        assertEquals(1, revenue().size)
        assertEquals(0.03, revenue()[0].second.getDouble("value"), 1e-9)
        assertEquals("USD", revenue()[0].second.getString("currency"))
    }
}
