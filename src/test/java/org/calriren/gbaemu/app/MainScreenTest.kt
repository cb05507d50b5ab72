package org.calriren.gbaemu.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPrefs
import appstate.PremiumStatus
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.swordfish.lemuroid.lib.library.db.entity.Game
import collection.CollectionFragment
import org.calriren.gbaemu.app.mobile.feature.favorites.FavoritesFragment
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen (issue 5): its tabs, options menu, ads, and a game started from its lists. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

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
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = main()
        assertTrue(shown(main) is HomeFragment)
        assertFalse(main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).menu.getItem(2).isEnabled)

        tap(main, R.id.navigation_favorites)
        assertTrue(shown(main) is FavoritesFragment)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        tap(main, R.id.navigation_placeholder)
        assertTrue(shown(main) is FavoritesFragment)
        tap(main, R.id.navigation_systems)
        assertTrue(shown(main) is MetaSystemsFragment)
        tap(main, R.id.navigation_settings)
        assertTrue(shown(main) is SettingsFragment)
        tap(main, R.id.navigation_home)
        assertTrue(shown(main) is HomeFragment)
        tap(main, R.id.button_collection)
        assertTrue(shown(main) is CollectionFragment)
    }

    @Test
    fun optionsMenuOpensStoreSettingsHelpAndAbout() {
        val main = main()
        val menu = shadowOf(main)
        fun next() = menu.nextStartedActivity

        menu.clickMenuItem(R.id.menu_premium)
        assertEquals(InAppStoreV2Activity::class.java.name, next().component!!.className)
        menu.clickMenuItem(R.id.menu_storage_permission)
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, menu.lastRequestedPermission.requestedPermissions[0])
        menu.clickMenuItem(R.id.menu_storage_settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().action)
        menu.clickMenuItem(R.id.menu_faq)
        next().let { assertEquals(HelpActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("key_tab_destination", 0)) }
        menu.clickMenuItem(R.id.menu_help)
        assertEquals(1, next().getIntExtra("key_tab_destination", 0))
        menu.clickMenuItem(R.id.menu_about)
        idle()
        val about = ShadowDialog.getLatestDialog() as AlertDialog
        val text = about.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(text, text.contains("gba") && text.contains("Version 2.0.2 (46)"))

        AppPrefs.getInstance(main).savePremiumTokens("inapp-token", "")
        menu.clickMenuItem(R.id.menu_premium)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun bannerShowsUntilPremiumAndComesBackWhenItIsLost() {
        val main = main()
        val wrapper = main.findViewById<View>(R.id.ad_banner_wrapper)
        val banner = { main.findViewById<android.view.ViewGroup>(R.id.banner_ad_wrapper).let { w -> (0 until w.childCount).any { w.getChildAt(it) is AdView } } }
        assertTrue(wrapper.isVisible)
        assertTrue(banner())

        main.premiumManager.premiumState.value = PremiumStatus(true, 0, "t", "o", "p", emptyList())
        idle()
        assertFalse(wrapper.isVisible)

        main.premiumManager.premiumState.value = PremiumStatus(false, 0, "t", "o", "p", emptyList())
        idle()
        assertTrue(wrapper.isVisible)
        assertTrue(banner())
    }

    @Test
    fun tappingAGameStartsTheGameScreenAndItsResultMarksItPlayed() {
        val main = main()
        val home = shown(main) as HomeFragment
        val dao = home.retrogradeDatabase.gameDao()
        val uri = "content://roms/a.gba"
        Thread { dao.insert(Game(fileName = "a.gba", fileUri = uri, title = "a", systemId = "gba", lastIndexedAt = 1)) }.apply { start(); join() }
        val list = home.recyclerView!!
        repeat(50) { if (list.findViewHolderForAdapterPosition(0) == null) { Thread.sleep(50); idle() } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        repeat(50) { if (started == null) { Thread.sleep(50); idle(); started = shadowOf(main).nextStartedActivityForResult } }
        assertEquals(1001, started!!.requestCode)
        assertEquals("org.calriren.gbaemu.app.mobile.feature.game.GameActivity", started!!.intent.component!!.className)
        val game = started!!.intent.getSerializableExtra("EXTRA_GAME") as Game
        assertEquals(uri, game.fileUri)
        assertNotNull(started!!.intent.getStringExtra("EXTRA_CORE_ID"))

        val played = { Thread.sleep(50); idle(); var g: Game? = null; Thread { g = dao.selectByFileUri(uri) }.apply { start(); join() }; g!!.lastPlayedAt }
        val before = played()
        Thread.sleep(5)
        shadowOf(main).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_GAME", game))
        var after = played()
        repeat(40) { if (after == before) after = played() }
        assertTrue(after!! > before!!)
    }
}
