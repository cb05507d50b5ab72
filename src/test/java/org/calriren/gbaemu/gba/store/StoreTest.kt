package org.calriren.gbaemu.gba.store

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.links.Links
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.res.StringIds
import app.store.StoreBaseActivity
import base.BaseAdapter2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import org.calriren.gbaemu.app.awaitBackground
import org.calriren.gbaemu.app.findButton
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.gba.initial.ui.InitialActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The store, billing and the premium state (issue 8, jobs 1 and 2), for a user who has seen the onboarding. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // The initial screen moves on once billing's IO threads have restored the purchases.
    private fun next(): Intent {
        // peekNextStartedActivity only looks, so waiting does not consume the intent;
        // nextStartedActivity then removes it from the queue, so each started activity is returned
        // once and a second call waits for a later start.
        awaitBackground { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * An intent without a component fails on the !!; setup() creates, starts and resumes the
     * activity, and idle() then runs its posted start-up work.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * As in a new process, the prefs are read anew and remote config starts from its defaults: AppPrefs and the
     * start-up initializers are one per process, and this class's tests share one.
     */
    @Before
    fun newProcess() {
        // Reflection clears the private static field, so the next AppPrefs.getInstance builds an
        // instance that reads from storage anew.
        AppPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(app)
    }

    private fun rows(store: Activity) = store.findViewById<RecyclerView>(R.id.rv_subscription_list)

    /**
     * Each item is a Pair whose first is a ProductDetails; the list is empty while the store loads
     * or after a billing error.
     */
    private fun productIds(store: Activity) =
        (rows(store).adapter as BaseAdapter2).items.map { ((it as Pair<*, *>).first as ProductDetails).productId }

    private fun buyFirst(store: Activity) {
        // The first row exists only once products have arrived from the background and the
        // RecyclerView has laid it out; until then the view holder is null.
        awaitBackground { rows(store).findViewHolderForAdapterPosition(0) != null }
        rows(store).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /** Dismisses the store; the interstitial that may show first is watched to its Close button. */
    private fun dismiss(store: Activity) {
        store.findViewById<View>(R.id.btn_dismiss).performClick()
        idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { findButton(it.window!!.decorView, "Close")!!.performClick() }
        idle()
    }

    @Test
    fun storeShowsTheConfiguredProductsBuyingAnswersNotBoughtAndDismissCloses() {
        Firebase.remoteConfig.setRemoteValue("store_close_delay", "5")
        Firebase.remoteConfig.fetchAndActivate()
        Navigator.openStore(app, "At launch", "", true)
        val store = launch(next())
        assertEquals(InAppStoreV2Activity::class.java, store.javaClass)
        awaitBackground { productIds(store).isNotEmpty() }
        assertEquals(listOf("weeklytrial", "monthly", "lifetime"), productIds(store))
        assertEquals("3 days Free Trial. Then Auto renewing at \$0.99/week", store.findViewById<TextView>(R.id.tv_subscriptions_infor).text)
        val close = store.findViewById<View>(R.id.btn_dismiss)
        assertEquals(View.GONE, close.visibility)
        idle(5)
        assertEquals(View.VISIBLE, close.visibility)

        // Billing answers the flow not bought: its error shows, nothing is stored, and the products come back.
        buyFirst(store)
        assertEquals(store.getString(StringIds.billingError), store.findViewById<TextView>(R.id.tv_loading_error).text)
        assertTrue(productIds(store).isEmpty())
        assertFalse(AppPrefs.getInstance(app).hasPremium())
        // Eight seconds of looper time is enough here for the store to query the products again
        // and hide its error layout.
        idle(8)
        awaitBackground { productIds(store).isNotEmpty() }
        assertEquals(3, productIds(store).size)
        assertEquals(View.GONE, store.findViewById<View>(R.id.loading_response_layout).visibility)

        store.findViewById<View>(R.id.tv_support).performClick()
        assertEquals(Links.support(), next().dataString)
        store.findViewById<View>(R.id.tv_policy).performClick()
        assertEquals(Links.policy(), next().dataString)

        // The store at launch replaced the stack: closing it opens the main screen; the one of a game only finishes.
        dismiss(store)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        Navigator.openStore(store, "Resume", "", false, "game")
        val inGame = launch(next())
        assertEquals(StoreInGame::class.java, inGame.javaClass)
        dismiss(inGame)
        assertTrue(inGame.isFinishing)
        // Null because the in-game store's dismissal started nothing, and every earlier start was
        // already taken off the queue by next().
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPurchaseMakesThePremiumStateWhichARestartReadsBack() {
        AppPrefs.getInstance(app).setOnboarding(3)
        val initial = launch(Intent(app, InitialActivity::class.java)) as InitialActivity
        val toStore = next()
        assertFalse(initial.premiumManager.premiumStatus().value!!.isActive)
        val store = launch(toStore) as StoreBaseActivity
        assertEquals(InAppStoreV2Activity::class.java, store.javaClass)

        // Sets a static flag that only the next launchBillingFlow, in any client, reads and
        // clears, so it must precede buyFirst.
        BillingClient.approveNextPurchase()
        buyFirst(store)
        assertTrue(AppPrefs.getInstance(app).hasPremium())
        assertTrue(store.premiumManager.premiumStatus().value!!.isActive)
        assertEquals(MainActivity::class.java.name, next().component!!.className)

        // A new process: the prefs are read anew, and the start goes to the main screen, past the store.
        newProcess()
        assertTrue(AppPrefs.getInstance(app).hasPremium())
        launch(Intent(app, InitialActivity::class.java))
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }
}
