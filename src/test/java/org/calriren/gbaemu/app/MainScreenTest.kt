/*
 * Robolectric tests that drive MainActivity through its bottom tabs, options menu, ad banner and
 * game lists. They check which fragment the nav host shows, which intents start, and what reaches
 * the game table. Each test builds a fresh activity with main(). After every tap or state change
 * the test idles the main looper so queued navigation, dialogs and observers run. Games are
 * written through background(). Lists filled by other threads are awaited with eventually(), which
 * alternates real sleeps with looper idling until the check passes.
 */
package org.calriren.gbaemu.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.R
import app.prefs.AppPrefs
import app.widgets.LoadStateFragment
import appstate.PremiumStatus
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.swordfish.lemuroid.lib.library.db.entity.Game
import collection.CollectionFragment
import org.calriren.gbaemu.app.mobile.feature.favorites.FavoritesFragment
import org.calriren.gbaemu.app.mobile.feature.games.GamesFragment
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.app.mobile.feature.search.AllGamesFragment
import org.calriren.gbaemu.app.mobile.feature.settings.SettingsFragment
import org.calriren.gbaemu.app.mobile.feature.systems.MetaSystemsFragment
import org.calriren.gbaemu.gba.help.ui.HelpActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import widgets.GameAdapter
import java.time.Duration

/** The main screen (issue 5): its tabs, options menu, ads, and a game started from its lists. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Advances the paused main looper's clock by one second and runs everything due in that
     * window. Work posted with a longer delay stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * setup() takes the activity through create, start, resume and visible. The extra idle lets
     * the nav host attach its start destination, so shown() can find a primary fragment right
     * away.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The nav host's child manager marks the current destination as its primary navigation
     * fragment. The two !! make a test fail at once if the host or its destination is missing.
     */
    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Checks up to 100 times, 50 ms apart, so about five seconds plus idling, and returns on the
     * first pass. The final assert runs the check once more, so a timeout fails as an assertion.
     */
    private fun eventually(check: () -> Boolean) {
        // The sleep gives worker threads time to finish. The idle then delivers whatever they
        // posted back to the main thread.
        repeat(100) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    /** The database refuses the main thread. */
    private fun background(block: () -> Unit) = Thread(block).apply { start(); join() }

    /**
     * Reads only the items the GameAdapter has already loaded into its snapshot, so callers poll
     * until the expected pages arrive. The cast fails if the list uses another adapter.
     */
    private fun titles(list: LoadStateFragment) = (list.recyclerView!!.adapter as GameAdapter).snapshot().items.map { it.title }

    /**
     * Clicking a bottom navigation item by its id goes through the menu view's listener, so the
     * nav controller changes destination. The idle applies the fragment transaction.
     */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun eachTabOpensItsScreenAndLeavingHomeShowsTheActionAd() {
        // The action ad is off in the defaults; the remote value turns it on, with no interval.
        FirebaseRemoteConfig.getInstance().setRemoteValue(
            "interstitial_ad_logic", """{"base_time":1000,"max_retry":6,"time_interval":0,"enable":true}"""
        )
        // Activation must happen before main() so that the activity reads the remote value instead
        // of the default.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = main()
        assertTrue(shown(main) is HomeFragment)
        // The third item, at index 2, is disabled. That is why tapping the placeholder below
        // leaves the favourites screen in place.
        assertFalse(main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).menu.getItem(2).isEnabled)

        // This is the first move away from home. With time_interval at 0, the ad dialog appears on
        // this very tap.
        tap(main, R.id.navigation_favorites)
        assertTrue(shown(main) is FavoritesFragment)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissing the ad keeps it from lying over the views that the later taps click.
        ShadowDialog.getLatestDialog().dismiss()
        tap(main, R.id.navigation_placeholder)
        assertTrue(shown(main) is FavoritesFragment)
        tap(main, R.id.navigation_systems)
        assertTrue(shown(main) is MetaSystemsFragment)
        tap(main, R.id.navigation_settings)
        assertTrue(shown(main) is SettingsFragment)
        tap(main, R.id.navigation_home)
        assertTrue(shown(main) is HomeFragment)
        // button_collection belongs to the home screen, so it can only be tapped after returning
        // home.
        tap(main, R.id.button_collection)
        assertTrue(shown(main) is CollectionFragment)
    }

    @Test
    fun optionsMenuOpensStoreSettingsHelpAndAbout() {
        val main = main()
        val menu = shadowOf(main)
        // nextStartedActivity removes the intent it returns from the shadow's queue. Each call
        // therefore consumes one start, and the menu items are clicked in the same order as the
        // asserts.
        fun next() = menu.nextStartedActivity

        menu.clickMenuItem(R.id.menu_premium)
        assertEquals(InAppStoreV2Activity::class.java.name, next().component!!.className)
        menu.clickMenuItem(R.id.menu_storage_permission)
        // This item requests a permission instead of starting an activity. Nothing is added to the
        // started queue, so the next next() still matches the settings item.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, menu.lastRequestedPermission.requestedPermissions[0])
        menu.clickMenuItem(R.id.menu_storage_settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().action)
        menu.clickMenuItem(R.id.menu_faq)
        // FAQ and help open the same activity and differ only in key_tab_destination: 2 for FAQ, 1
        // for help. The default of 0 makes a missing extra fail.
        next().let { assertEquals(HelpActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("key_tab_destination", 0)) }
        menu.clickMenuItem(R.id.menu_help)
        assertEquals(1, next().getIntExtra("key_tab_destination", 0))
        menu.clickMenuItem(R.id.menu_about)
        // The about dialog is shown through a posted step, so the looper must run before the
        // dialog is read.
        idle()
        val about = ShadowDialog.getLatestDialog() as AlertDialog
        val text = about.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The dialog text doubles as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(text, text.contains("gba") && text.contains("Version 2.0.2 (46)"))

        // Once a premium token is saved, the same menu item starts MainActivity rather than the
        // store.
        AppPrefs.getInstance(main).savePremiumTokens("inapp-token", "")
        menu.clickMenuItem(R.id.menu_premium)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun bannerShowsUntilPremiumAndComesBackWhenItIsLost() {
        val main = main()
        val wrapper = main.findViewById<View>(R.id.ad_banner_wrapper)
        // A lambda, so each call reads the wrapper's children again. It is true when any direct
        // child is an AdView.
        val banner = { main.findViewById<android.view.ViewGroup>(R.id.banner_ad_wrapper).let { w -> (0 until w.childCount).any { w.getChildAt(it) is AdView } } }
        assertTrue(wrapper.isVisible)
        assertTrue(banner())
        // Both ad objects are captured before premium turns on, so the objects in use at that
        // moment can be checked afterwards.
        val ads = listOf(main.adBannerController!!, main.premiumManager.actionAd)

        // The two states below differ only in their first argument, so that flag alone switches
        // the ads off and back on. Setting the value feeds the same observers the activity
        // registered.
        main.premiumManager.premiumState.value = PremiumStatus(true, 0, "t", "o", "p", emptyList())
        idle()
        assertFalse(wrapper.isVisible)
        assertTrue(ads.all { it.isDestroyedState() })

        main.premiumManager.premiumState.value = PremiumStatus(false, 0, "t", "o", "p", emptyList())
        idle()
        assertTrue(wrapper.isVisible)
        assertTrue(banner())
        // adBannerController is read again here, so this checks the controller in use after
        // premium is lost, not the destroyed one captured earlier.
        assertFalse(main.adBannerController!!.isDestroyedState())
    }

    @Test
    fun gameListsShowTheLibraryBySystemBySearchAndFavourites() {
        val main = main()
        // The DAO comes from the database injected into HomeFragment, so rows inserted through it
        // reach the lists the screens observe.
        val dao = (shown(main) as HomeFragment).retrogradeDatabase.gameDao()
        tap(main, R.id.navigation_favorites)
        val favorites = shown(main) as FavoritesFragment
        // With no games yet, the favourites screen shows its empty view and hides the list.
        eventually { favorites.emptyStateView!!.isVisible && !favorites.recyclerView!!.isVisible }

        background {
            // Two games are gba and one is gb, and only b.gba is a favourite. Each title is the
            // file name before the dot. They go in as b, a, c, so the later a, b, c results show
            // that the lists sort by title.
            listOf("b.gba" to "gba", "a.gba" to "gba", "c.gb" to "gb").forEach { (name, system) ->
                dao.insert(Game(fileName = name, fileUri = "content://roms/$name", title = name.substringBefore('.'), systemId = system, lastIndexedAt = 1, isFavorite = name == "b.gba"))
            }
        }
        eventually { titles(favorites) == listOf("b") }
        // Taking the favourite back leaves the favourites empty.
        favorites.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.game_favorite).performClick()
        eventually { favorites.emptyStateView!!.isVisible }

        tap(main, R.id.navigation_home)
        // Home shows all three games in title order, whatever their favourite flag.
        eventually { titles(shown(main) as LoadStateFragment) == listOf("a", "b", "c") }
        tap(main, R.id.button_all_games)
        val all = shown(main) as AllGamesFragment
        eventually { titles(all) == listOf("a", "b", "c") }
        // Setting the text drives the search. Only the title "c" matches.
        all.requireView().findViewById<EditText>(R.id.search_query).setText("c")
        eventually { titles(all) == listOf("c") }

        tap(main, R.id.navigation_systems)
        val systems = (shown(main) as MetaSystemsFragment).recyclerView!!
        // The systems list is filled asynchronously, so the test waits for position 1 to be laid
        // out before reading its label.
        eventually { systems.findViewHolderForAdapterPosition(1) != null }
        assertEquals("GBA", (systems.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text)
        systems.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The GBA entry opens the games of that system: a and b, but not the gb game c.
        eventually { titles(shown(main) as GamesFragment) == listOf("a", "b") }
    }

    @Test
    fun tappingAGameStartsTheGameScreenAndItsResultMarksItPlayed() {
        val main = main()
        val home = shown(main) as HomeFragment
        val dao = home.retrogradeDatabase.gameDao()
        val uri = "content://roms/a.gba"
        // A single non-favourite game is enough for the first row of the home list.
        background { dao.insert(Game(fileName = "a.gba", fileUri = uri, title = "a", systemId = "gba", lastIndexedAt = 1)) }
        val list = home.recyclerView!!
        eventually { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: ShadowActivity.IntentForResult? = null
        // started keeps the first intent found. nextStartedActivityForResult removes what it
        // returns, so without the elvis operator a later poll would overwrite it with null.
        eventually { started = started ?: shadowOf(main).nextStartedActivityForResult; started != null }
        assertEquals(1001, started!!.requestCode)
        assertEquals("org.calriren.gbaemu.app.mobile.feature.game.GameActivity", started!!.intent.component!!.className)
        // The game travels as a Serializable extra. Comparing its fileUri shows that the row
        // tapped was the inserted game.
        val game = started!!.intent.getSerializableExtra("EXTRA_GAME") as Game
        assertEquals(uri, game.fileUri)
        assertNotNull(started!!.intent.getStringExtra("EXTRA_CORE_ID"))

        // Reads lastPlayedAt on another thread and hands it back through the captured variable.
        // join() in background() makes the write visible here before it is returned.
        val playedAt = { var at: Long? = null; background { at = dao.selectByFileUri(uri)!!.lastPlayedAt }; at }
        // Starting the game already stamps lastPlayedAt, so a value exists before any result comes
        // back.
        eventually { playedAt() != null }
        val before = playedAt()!!
        // The short pause lets the time taken when the result arrives be strictly later than
        // before.
        Thread.sleep(5)
        // Sends the result for the intent that was started, with the game as its extra. Handling
        // it stamps lastPlayedAt again.
        shadowOf(main).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_GAME", game))
        eventually { playedAt()!! > before }
    }
}
