/*
 * Checks three screens under Robolectric, building each activity directly from an intent.
 * HelpActivity opens on tab 1 with remote config values set locally. The general and network error
 * screens are opened through Navigator and then recreated. ExternalGameLauncherActivity turns a
 * file URI into a GameActivity intent through the library database. find walks the view tree depth
 * first to reach a view by its exact text, so tests can press buttons they do not look up by id.
 */
package org.calriren.gbaemu.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import app.R
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import app.navigation.Navigator
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import androidx.room.Room
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.shared.game.ExternalGameLauncherActivity
import org.calriren.gbaemu.gba.errors.ui.GeneralErrorActivity
import org.calriren.gbaemu.gba.errors.ui.NetworkErrorActivity
import org.calriren.gbaemu.gba.help.ui.HelpActivity
import org.calriren.gbaemu.gba.initial.ui.InitialActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Help, the error screens and a game started from outside (issue 11, jobs 1, 2 and 5). */
@RunWith(RobolectricTestRunner::class)
class HelpAndErrorScreensTest {

    /**
     * Runs the main-looper tasks due within the next second of paused looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Matches by exact text only. Buttons are TextViews and match too. Children are searched in
     * index order, and the first match wins.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun helpTabsSitesInformationDialogAndPremiumIcon() {
        // Both values are set and activated before the activity is built, so it reads them on
        // create; the ad settings are given as a JSON string.
        Firebase.remoteConfig.setRemoteValue("inapp_features", """{"download_tab":true}""")
        Firebase.remoteConfig.setRemoteValue("interstitial_ad_logic", """{"base_time":1000,"max_retry":6,"time_interval":30000,"enable":true}""")
        Firebase.remoteConfig.fetchAndActivate()
        val help = Robolectric.buildActivity(HelpActivity::class.java, HelpActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get()
        idle()
        // Tab 1, with the video block the remote flag turns on.
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.ll_instruction_wrapper).visibility)
        // The site icons are not fetched from the network.
        Glide.with(help).pauseRequests()

        // The Download tab is reached by its label; clicking it shows an information dialog.
        find(help.window.decorView, "Download")!!.performClick()
        idle()
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        // The information dialog's action button leads to a second, different dialog, which is
        // closed by its Close text.
        info.findViewById<Button>(R.id.btn_information_action).performClick()
        idle()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad !== info && ad.isShowing)
        find(ad.window!!.decorView, "Close")!!.performClick()
        idle()

        val sites = help.findViewById<ListView>(R.id.lv_download_sites)
        // The download tab lists six sites. The second row opens a VIEW intent whose data is that
        // site's address.
        assertEquals(6, sites.adapter.count)
        sites.getChildAt(1).performClick()
        val site = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://www.emulatorgames.net/roms/gameboy-advance/", site.dataString)

        help.findViewById<View>(R.id.tv_menu_premium).performClick()
        // The premium icon in the menu opens the store screen.
        assertEquals(InAppStoreV2Activity::class.java.name, shadowOf(help).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorScreensShowTheirTextsAcrossRecreationAndTheirButtonsLeave() {
        val app = RuntimeEnvironment.getApplication()
        // Navigator starts the error screen from the application context; the shadow records the
        // intent, and the test builds the activity from it.
        Navigator.INSTANCE.openGeneralError(app, "Something failed", "Try again later")
        val general = Robolectric.buildActivity(GeneralErrorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        Navigator.INSTANCE.openNetworkError(app, "No connection", "Check the network")
        val network = Robolectric.buildActivity(NetworkErrorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Recreating both screens checks that their texts survive a new activity instance.
        general.recreate()
        network.recreate()
        idle()
        // Each entry pairs a screen with its message, action text and button label, and with the
        // activity its button must start.
        for ((screen, texts, next) in listOf(
                Triple(general.get(), listOf("Something failed", "Try again later", "Retry"), InitialActivity::class.java),
                Triple(network.get(), listOf("No connection", "Check the network", "Go to main screen"), MainActivity::class.java))) {
            assertEquals(texts, listOf(R.id.error_message, R.id.error_action, R.id.btn_error_action)
                .map { screen.findViewById<TextView>(it).text.toString() })
            screen.findViewById<View>(R.id.btn_error_action).performClick()
            assertEquals(next.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aGameStartedFromOutsideOpensInTheGameScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Writes a 64-byte ROM under filesDir/roms, creating the folder first.
        val rom = java.io.File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // The game, as a library scan stored it.
        Room.databaseBuilder(app, RetrogradeDatabase::class.java, "retrograde").allowMainThreadQueries().build().apply {
            gameDao().insert(Game(fileName = rom.name, fileUri = "file://${rom.absolutePath}", title = "Game", systemId = "gba", lastIndexedAt = 1))
            close()
        }
        val outside = Intent(app, ExternalGameLauncherActivity::class.java)
            .putExtra(ExternalGameLauncherActivity.EXTRA_GAME_URI, "file://${rom.absolutePath}")
        val launcher = Robolectric.buildActivity(ExternalGameLauncherActivity::class.java, outside).setup().get()
        var play: Intent? = null
        // Polls up to 50 times, about 2.5 seconds, and keeps the first started-for-result intent
        // it sees.
        repeat(50) { play = play ?: shadowOf(launcher).nextStartedActivityForResult?.intent; if (play == null) { Thread.sleep(50); idle() } }
        assertEquals(GameActivity::class.java.name, play!!.component!!.className)
        val game = Robolectric.buildActivity(GameActivity::class.java, play).setup().get()
        idle()
        // The game screen built from that intent carries the stored game, titled Game.
        assertEquals("Game", game.currentGame().title)
    }
}
