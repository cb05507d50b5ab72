/*
 * Checks the themes grid on the main screen, from its six tiles with locks to the detail dialog
 * for each theme. It also covers the promo dialog, which unlocks a theme with rewarded ads or
 * sends the user to the store, and checks that the chosen theme reaches a game's background and
 * pads. The helpers reach the grid through the nav host and lay it out at a fixed size so its rows
 * exist. They find a tile by its shown name and idle after every click so posted work runs. The
 * shared theme items are locked again before each test, and the unlock and selection state is read
 * back from AppPrefs.
 */
package org.calriren.gbaemu.app

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPrefs
import appstate.PremiumStatus
import base.BaseGameActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.calriren.gbaemu.gba.themes.ui.ThemeDetailFragment
import org.calriren.gbaemu.gba.themes.ui.ThemesFragment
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
import pad.Pad
import premium.theme.ThemeDialogFragment
import java.io.File
import java.time.Duration

/** Themes (issue 9, job 1): the grid, the detail, applying a theme to the next game, the unlock by ads or premium. */
@RunWith(RobolectricTestRunner::class)
class ThemesTest {

    // As in a new process: the theme items the grid shares start locked again.
    @Before
    fun locked() = ThemesFragment.themes.forEach { it.unlocked = false }

    /**
     * Defaults to one second; callers pass 4 where a rewarded ad load needs more fake time.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** Home, Collection, Themes on the main screen; the grid with each tile's name and lock. */
    private fun themes(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // Drops whatever the main screen started during setup, so the upgrade test reads only the
        // store intent.
        shadowOf(main).clearNextStartedActivities()
        click(main.window.decorView, R.id.button_collection)
        click(main.window.decorView, R.id.button_themes)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ThemesFragment
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measure and layout pass the RecyclerView creates no child rows and tiles()
        // would return an empty list; 4000 pixels of height holds all six tiles.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        return main to grid
    }

    private fun tiles(grid: RecyclerView): List<Pair<String, Boolean>> {
        // Laid out again because a lock change rebinds the rows, and the state is read from the
        // current children.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.map {
            // isShown is false when the lock icon or any ancestor is not visible, so an unlocked
            // tile reads false.
            it.findViewById<TextView>(R.id.tv_theme_name).text.toString() to it.findViewById<View>(R.id.iv_theme_locked).isShown
        }
    }

    private fun tap(grid: RecyclerView, name: String) {
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_theme_name).text == name }.performClick()
        idle()
    }

    /**
     * The last fragment of that type is the dialog opened most recently; its window's decor view
     * is the root that later lookups search.
     */
    private inline fun <reified T : DialogFragment> shownDialog(main: MainActivity): View =
        main.supportFragmentManager.fragments.filterIsInstance<T>().last().requireDialog().window!!.decorView

    private fun watchAd(promo: View) {
        click(promo, R.id.btn_watch_ad)
        idle(4)
        // The rewarded ad shows as the latest dialog; pressing its Close button ends the ad and
        // counts one watch.
        val ad = ShadowDialog.getLatestDialog()
        findButton(ad.window!!.decorView, "Close")!!.performClick()
        idle()
    }

    @Test
    fun aThemeIsAppliedToTheNextGameAndALockedOneUnlocksWithTwoAds() {
        val (main, grid) = themes()
        val prefs = AppPrefs.getInstance(main)
        assertEquals(
            listOf("Default" to false, "Dreamy pastel" to true, "Future Cyber" to true, "Dim Light" to true, "Nin-like" to true, "Toxik Green" to true),
            tiles(grid)
        )

        // A locked theme: its detail asks to unlock; one rewarded ad is not enough, two are.
        tap(grid, "Dreamy pastel")
        val detail = shownDialog<ThemeDetailFragment>(main)
        val theme = ThemesFragment.findThemeById("dreamy_pastel")
        assertEquals(theme.portraitRes, shadowOf(detail.findViewById<ImageView>(R.id.iv_theme_portrait).drawable).createdFromResId)
        // The detail previews the theme with a real Pad view in the left container.
        assertTrue(detail.findViewById<ViewGroup>(R.id.left_game_pad_container).getChildAt(0) is Pad)
        assertEquals("Unlock", detail.findViewById<TextView>(R.id.tv_primary_text).text)
        click(detail, R.id.btn_primary_action)
        val promo = shownDialog<ThemeDialogFragment>(main)
        watchAd(promo)
        assertEquals("1/2", promo.findViewById<TextView>(R.id.tv_watched_num).text)
        assertFalse(prefs.isThemeUnlocked("dreamy_pastel"))
        watchAd(promo)
        assertTrue(prefs.isThemeUnlocked("dreamy_pastel"))
        assertEquals("Apply", detail.findViewById<TextView>(R.id.tv_primary_text).text)

        // Applying stores it, and the next game's background and pads take it.
        click(detail, R.id.btn_primary_action)
        assertEquals("dreamy_pastel", prefs.selectedTheme)
        // Once the theme is applied, Default and Dreamy pastel show no lock and the other four
        // still do, in grid order.
        assertEquals(listOf(false, false, true, true, true, true), tiles(grid).map { it.second })
        // Gives the game screen a 64-byte file under filesDir to open with the mgba core.
        val rom = File(main.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = Intent(main, GameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, Game(1, rom.name, "file://${rom.absolutePath}", "Game", "gba", lastIndexedAt = 0))
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba")
        val played = Robolectric.buildActivity(GameActivity::class.java, game).setup().get().also { idle() }
        // The pad colours arrive after work off the main thread, so the test waits until the
        // divider has a background.
        awaitBackground { played.findViewById<View>(R.id.hor_divider).background != null }
        assertEquals(theme.portraitRes, shadowOf(played.findViewById<ImageView>(R.id.theme_bg).drawable).createdFromResId)
        // The divider must carry the theme's face button colour, resolved through ContextCompat
        // against the app.
        assertEquals(ContextCompat.getColor(main, theme.faceButtonColor), (played.findViewById<View>(R.id.hor_divider).background as ColorDrawable).color)
    }

    @Test
    fun upgradeOpensTheStoreAndPremiumUnlocksEveryTheme() {
        val (main, grid) = themes()
        tap(grid, "Toxik Green")
        click(shownDialog<ThemeDetailFragment>(main), R.id.btn_primary_action)
        click(shownDialog<ThemeDialogFragment>(main), R.id.btn_upgrade)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(InAppStoreV2Activity::class.java.name, store.component!!.className)
        // The store is opened with the "Limit" condition extra.
        assertEquals("Limit", store.getStringExtra("store_condition"))

        // Pushing a premium state into the manager's observable value removes every lock from the
        // grid and closes the promo dialog.
        main.premiumManager.premiumState.value = PremiumStatus(true, 0, "t", "o", "p", emptyList())
        idle()
        assertTrue(tiles(grid).none { it.second })
        assertTrue(main.supportFragmentManager.fragments.none { it is ThemeDialogFragment })
    }

    @Test
    fun aFailedRewardedLoadEndsTheWait() {
        // No rewarded ad unit in the remote ads config: every rewarded load fails.
        FirebaseRemoteConfig.getInstance().run {
            // Here rewarded_id is empty while every other ad id is set.
            setRemoteValue("ads_configs", """{"is_production":true,"app_open_id":"a","banner_id":"b","interstitial_id":"c","rewarded_id":"","rewarded_inter_id":"e"}""")
            fetchAndActivate()
        }
        val (main, grid) = themes()
        tap(grid, "Nin-like")
        click(shownDialog<ThemeDetailFragment>(main), R.id.btn_primary_action)
        val promo = shownDialog<ThemeDialogFragment>(main)
        click(promo, R.id.btn_watch_ad)
        // The spinner shows while the load runs; four seconds later the failed load has hidden it,
        // brought back the ad icon and left the count at 0/2.
        assertTrue(promo.findViewById<View>(R.id.progress_ad_loading).isShown)
        idle(4)
        assertFalse(promo.findViewById<View>(R.id.progress_ad_loading).isShown)
        assertTrue(promo.findViewById<View>(R.id.iv_watch_ad_icon).isShown)
        assertEquals("0/2", promo.findViewById<TextView>(R.id.tv_watched_num).text)
    }
}
