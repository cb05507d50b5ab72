/*
 * Hosts the main library screen. It wires a toolbar and bottom navigation to the navigation host,
 * runs an add-game overlay that a floating button opens and closes, and shows ads unless the user
 * is premium. Scan results arrive through WorkManager's unique work for the library scanner. The
 * observer compares succeeded work ids against those recorded on its first emission and shows a
 * result dialog only for new ones. Premium state is observed twice: once to toggle the toolbar
 * badge, and once after ad initialization to tear down or rebuild ads. Suspend helpers let other
 * code await an interstitial load or a yes/no dialog on the main thread, and a nested Dagger
 * module provides objects bound to this activity.
 */
package org.calriren.gbaemu.app.mobile.feature.main

import ads.AdCallback
import ads.AdRevManager
import ads.AdsInitializer
import ads.BannerAd
import ads.InterstitialAdLoader
import ads.StartupAd
import app.analytics.Analytics
import analytics.AnalyticsEvents
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import animation.OverlayAnimations
import app.R
import base.BaseActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.elevation.SurfaceColors
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.swordfish.lemuroid.lib.library.SystemID
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import coroutines.launchOnState
import coroutines.safeLaunch
import dagger.Provides
import app.dialogs.ConfirmDialog
import app.dialogs.FolderGamesDialog as FolderDialog
import app.dialogs.PremiumAddedDialog as ScanResultDialog
import app.ui.ClickBinder.bind as onSingleClick
import gamelaunch.BusyActivity
import library.LibraryHandler as GameLaunchTaskHandler
import sharedui.GamepadSettingsHelper as InputDeviceHandler
import input.InputDeviceManager
import interaction.GameInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import gamelaunch.GameLauncher
import library.LibraryScanner
import logging.AppLogger
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager as SettingsInteractor
import org.calriren.gbaemu.gba.help.ui.HelpActivity
import app.prefs.AppPrefs as AppPreferences
import billing.PremiumManager
import sync.SaveSyncManager
import sharedprefs.SharedPreferencesHelper
import shortcuts.ShortcutsGenerator
import storage.DirectoriesManager
import app.navigation.Navigator as StoreNavigator
import utils.ActivityHelper
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lib.R as LibR

/**
 * Reports itself busy through BusyActivity while the view model is loading or running an
 * operation.
 */
class MainActivity : BaseActivity(), BusyActivity {

    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var adRevManager: AdRevManager

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Non-null once ads have been set up; afterInitialized uses this as its signal to skip
     * repeated initialization.
     */
    var adBannerController: BannerAd? = null
        private set

    /**
     * Holds the banner; made visible when ads are set up and hidden when premium state turns true.
     */
    lateinit var mAdBannerWrapper: LinearLayout

    /**
     * Kept so the premium observer in setupViews can change the badge; until onCreateOptionsMenu
     * runs it is null, and that observer then changes nothing.
     */
    var optionsMenu: Menu? = null
        private set

    private val helper = ActivityHelper()

    private lateinit var fabAddGame: AppCompatImageButton
    private lateinit var layoutAddGameOverlay: LinearLayout

    /**
     * Created in setupViews; every use goes through safe calls, so calls made earlier do nothing
     * or report not busy.
     */
    private var viewModel: MainViewModel? = null
    private var interstitialAdController: InterstitialAdLoader? = null

    /**
     * Becomes true only after the open animation fully ends, and false only after the close
     * animation fully ends.
     */
    private val overlayOpen = AtomicBoolean(false)
    /**
     * -1 means the first scan-work emission has not been seen yet; after that it holds the work
     * count last accepted.
     */
    private val expectedWorkCount = AtomicInteger(-1)
    /**
     * Ids of succeeded scan works already accounted for; only the presence of a key is checked,
     * and the value stored is always true.
     */
    private var processedWorkIds: MutableMap<String, Boolean> = LinkedHashMap()

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default Up handling when the navigation graph has nothing to pop.
        return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
    }

    override fun isBusy(): Boolean {
        // Elvis binds tighter than ||, so each nullable flag defaults to false on its own; with no
        // view model the result is false.
        return viewModel?.state?.value?.isLoading ?: false || viewModel?.operationInProgress?.value ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Locks the screen to portrait before the layout is inflated.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Both system bars take the Material surface color for elevation level 2.
        this.window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        window.statusBarColor = SurfaceColors.SURFACE_2.getColor(this)

        // Must come before setupViews, which looks up views from this layout.
        setContentView(R.layout.activity_main)
        setupViews()
        initModelReport()
    }

    private fun initModelReport() {
        // Tags analytics users with the device model string from Build.MODEL.
        Firebase.analytics.setUserProperty("device_model", Build.MODEL)
    }

    private fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        val navController = findNavController(R.id.nav_host_fragment)

        // Leaving the home destination gives the action ad a chance to show
        navController.addOnDestinationChangedListener { _, navDestination, _ ->
            if (navDestination.id != R.id.navigation_home) {
                premiumManager.actionAd
                    ?.show(this@MainActivity)
            }
        }

        // These five destinations are top level, so the action bar shows no Up arrow on any of
        // them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.navigation_favorites,
                R.id.navigation_placeholder,
                R.id.navigation_systems,
                R.id.navigation_settings
            )
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNavigation.setupWithNavController(navController)
        // Disables the menu item at index 2 so it cannot be selected.
        bottomNavigation.menu.getItem(2).isEnabled = false

        fabAddGame = findViewById(R.id.fab_add_game)
        // Shows the action ad when one exists, then opens or closes the overlay.
        fabAddGame.onSingleClick {
            premiumManager.actionAd
                ?.show(this@MainActivity)
            animateAddGameFab()
        }

        layoutAddGameOverlay = findViewById(R.id.layout_add_game_overlay)
        // Reset so the first tap on the button runs the open animation.
        overlayOpen.set(false)

        layoutAddGameOverlay.findViewById<View>(R.id.button_add_game).onSingleClick {
            premiumManager.actionAd
                ?.show(this@MainActivity)
            onAddGameNavigation()
            // Closes the overlay again after starting the single-file picker.
            animateAddGameFab()
        }

        layoutAddGameOverlay.findViewById<View>(R.id.button_scan_folder).onSingleClick {
            premiumManager.actionAd
                ?.show(this@MainActivity)
            val gamesFolderUri = SharedPreferencesHelper.getSharedPreferences(this@MainActivity)
                .getString(getString(LibR.string.pref_key_games_folder), "")

            // Name of the previously chosen folder, or null when it cannot be resolved
            val folderName = runCatching {
                DocumentFile.fromTreeUri(
                    this@MainActivity,
                    Uri.parse(gamesFolderUri)
                )?.name
            }.getOrNull()

            // No folder name could be resolved, including when resolving threw: record the action
            // and open the folder picker directly.
            if (folderName == null) {
                appPreferences.setLastAction("navigation scan")
                settingsInteractor.launchFilePicker()
            } else {
                // Known folder: the dialog's negative action asks for confirmation before picking
                // a different folder, and its positive action requests storage permission.
                val folderDialog = FolderDialog.show(
                    supportFragmentManager,
                    folderName
                )

                folderDialog.negativeAction = {
                    val confirmDialog = ConfirmDialog.show(
                        supportFragmentManager,
                        R.string.dialog_confirm_title,
                        R.string.dialog_scan_folder_message
                    )

                    confirmDialog.setOnYesListener {
                        appPreferences.setLastAction("navigation scan")
                        settingsInteractor.launchFilePicker()
                        Analytics.log(AnalyticsEvents.popupAnswer("yes", "scan popup"))
                        // After starting the picker and logging the answer, the yes path dismisses
                        // the dialog with state loss allowed.
                        it.dismissAllowingStateLoss()
                    }

                    confirmDialog.setOnNoListener {
                        Analytics.log(AnalyticsEvents.popupAnswer("no", "scan popup"))
                    }
                }

                folderDialog.positiveAction = {
                    requestStoragePermission()
                }
            }

            // Runs right after the branches above, so the overlay starts closing while any dialog
            // or picker is still open.
            animateAddGameFab()
        }

        // The factory hands the application context and the sync manager to the view model;
        // ViewModelProvider keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            MainViewModel.MainViewModelFactory(
                applicationContext,
                saveSyncManager
            )
        )
            .get(MainViewModel::class.java)

        launchOnState(Lifecycle.State.RESUMED) {
            viewModel?.loadingOverlayVisible
                ?.collect {
                    // Each emitted flag shows or hides the loading overlay view.
                    findViewById<View>(R.id.loading_overlay).isVisible = it
                }
        }

        mAdBannerWrapper = findViewById(R.id.ad_banner_wrapper)

        // Ads are set up in afterInitialized only after the ad initializer invokes its callback.
        AdsInitializer.initialize(this@MainActivity) {
            afterInitialized()
        }

        // The first emission only records already finished scans; later ones report new results
        expectedWorkCount.set(-1)
        // Example: the first emission lists two succeeded works, so both ids are stored and
        // expectedWorkCount becomes 2, with no dialog. A later emission adds a third succeeded
        // work whose output holds SuccessNumber 5 and FailureNumber 1. Its id is stored (3 ids,
        // and 2 <= 3), so the result is logged as found and the dialog shows 5 and 1.
        WorkManager.getInstance(
            applicationContext
        )
            .getWorkInfosForUniqueWorkLiveData(LibraryScanner.uniqueWorkName())
            .observe(this) { workInfos ->

                var successNumber = -1

                // Both counts stay -1 unless a newly succeeded work carries them, and a -1 blocks
                // the dialog below.
                var failureNumber = -1

                // First emission: records works that have already succeeded, so old scans never
                // produce a dialog.
                if (expectedWorkCount.get() == -1) {
                    expectedWorkCount.set(workInfos.size)
                    for (workInfo in workInfos) {
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            processedWorkIds[workInfo.id.toString()] = true
                        }
                    }

                    return@observe
                }

                for (workInfo in workInfos) {
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        val workId = workInfo.id.toString()

                        // Already counted in an earlier emission or on the first pass.
                        if (processedWorkIds[workId] != null) {
                            continue
                        }

                        AppLogger.e("[processed]: found new succeeded work: " + workId)

                        // Reads the two counts from the work's output; when several new works
                        // arrive in one emission, the last values read win.
                        for ((key, value) in workInfo.outputData.keyValueMap) {
                            if (key == "SuccessNumber") {
                                successNumber = value as Int
                                AppLogger.e("[processed]: SuccessNumber $successNumber")
                                continue
                            }

                            if (key == "FailureNumber") {
                                failureNumber = value as Int
                                AppLogger.e("[processed]: FailureNumber $failureNumber")
                                continue
                            }
                        }

                        // Recorded even when the output lacked the counts, so the same work is not
                        // examined again.
                        processedWorkIds[workId] = true
                    }
                }

                when {
                    // Needs enough processed ids, both counts present, and at least one game found
                    // or failed. For example, success 0 and failure 3 passes and is logged as not
                    // found.
                    expectedWorkCount.get() <= processedWorkIds.size && successNumber != -1 && failureNumber != -1 && (successNumber > 0 || failureNumber > 0) -> {
                        // Raises the threshold to the current list size, so the next dialog needs
                        // at least that many processed ids.
                        expectedWorkCount.set(workInfos.size)

                        // Switches to the UI thread before logging and showing the dialog.
                        runOnUiThread {
                            Analytics.log(
                                AnalyticsEvents.scanResult(
                                    appPreferences.userType(),
                                    "success: $successNumber, fail: $failureNumber",
                                    when {
                                        successNumber > 0 -> "found"
                                        successNumber == 0 && failureNumber == 0 -> "error"
                                        else -> "not found"
                                    }
                                )
                            )

                            showScanResults(
                                successNumber,
                                failureNumber
                            )
                        }
                    }
                }
            }

        premiumManager
            .premiumState
            .observe(this) {
                // Hides the premium badge for premium users; does nothing until the options menu
                // exists.
                this@MainActivity
                    .optionsMenu
                    ?.findItem(R.id.menu_premium)
                    ?.isVisible = !it.isPremium
            }
    }

    private fun onAddGameNavigation() {
        // Stores the last action before the picker opens.
        appPreferences.setLastAction("navigation add")
        settingsInteractor.launchSingleFilePicker()
    }

    private fun afterInitialized() {
        // Guards against repeated initialization callbacks once a banner exists.
        if (adBannerController != null) {
            return
        }

        // Reloads preferences so the premium check reads current values.
        appPreferences.reload()
        if (!appPreferences.isPremium()) {
            showAdOverlay()
        }

        premiumManager
            .premiumState
            .observe(this) {
                // Premium: destroys the banner, startup, action and interstitial ads and hides the
                // banner area; otherwise builds the ads again.
                if (it.isPremium) {
                    adBannerController?.destroy()
                    mAdBannerWrapper.isVisible = false

                    premiumManager.startupAd?.destroy()
                    premiumManager.actionAd?.destroy()
                    interstitialAdController?.destroy()
                } else {
                    showAdOverlay()
                }
            }
    }

    private fun showAdOverlay() {
        mAdBannerWrapper.isVisible = true

        // Creates a fresh banner tied to this activity and the revenue manager; from now on
        // afterInitialized returns early.
        val bannerAd = BannerAd(this, adRevManager)
        adBannerController = bannerAd
        bannerAd.setListener(object : AdCallback<AdView> {
            override fun onResult(result: AdView?) {
                // banner results (null after a failed load) need no handling here
            }
        })

        // Registers a new startup ad with the premium manager; the premium observer above later
        // destroys it through premiumManager.startupAd.
        premiumManager.registerStartupAd(StartupAd(applicationContext, adRevManager))

        // Needed by loadInterstitialAd, which returns null while this is still null.
        interstitialAdController = InterstitialAdLoader(this, adRevManager)
    }

    private fun showAboutDialog() {
        // Example: system db names a and b become "<i>a</i>, <i>b</i>", which replaces the
        // $SYSTEMS placeholder.
        val systemIds = SystemID.values()
            .map {
                it.dbname
            }

        val systemIdsHtml = systemIds.map {
            "<i>$it</i>"
        }

        val systemsList = systemIdsHtml
            .joinToString(", ")

        var aboutMessage = getString(R.string.about_message)
            .replace("\$SYSTEMS", systemsList)
            .replace("\$VERSION_NAME", "2.0.2")
            .replace("\$VERSION_CODE", "46")
        // The message is rendered as HTML so the italic tags take effect; the dialog closes on OK
        // or when cancelled.
        AlertDialog
            .Builder(this)
            .setMessage(Html.fromHtml(aboutMessage))
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Gives BusyActivity callers this activity.
     */
    override fun activity(): Activity {
        return this
    }

    private fun animateAddGameFab() {
        val fab = fabAddGame

        // Reads the state left by the last finished animation, so a tap during an animation sees
        // the previous state.
        if (!overlayOpen.get()) {
            // Open: rotate the button from 0 to 45 degrees over 200 ms, then make the overlay
            // visible and fade it in, and only then mark it open.
            val rotateAnim =
                ObjectAnimator.ofFloat(fab, View.ROTATION, 0f, 45f).setDuration(200)

            rotateAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    layoutAddGameOverlay.isVisible = true

                    OverlayAnimations.fadeIn(
                        layoutAddGameOverlay
                    ) {
                        overlayOpen.set(true)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            rotateAnim.start()

        } else {
            // Close: fade out first, then rotate back from 45 to 0 degrees over 200 ms, then hide
            // the overlay and mark it closed.
            OverlayAnimations.fadeOut(
                layoutAddGameOverlay
            ) {
                val rotateAnim =
                    ObjectAnimator.ofFloat(fab, View.ROTATION, 45f, 0f).setDuration(200)

                rotateAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        layoutAddGameOverlay.isVisible = false
                        overlayOpen.set(false)
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })

                rotateAnim.start()
            }
        }
    }

    suspend fun loadInterstitialAd(): RewardItem? {
        // Runs on the main thread so the view model flag and the ad loader are touched there.
        return withContext(Dispatchers.Main) {
            // The loading flag is raised before the premium check and lowered on both return
            // paths.
            viewModel?.setInterstitialLoading(true)

            appPreferences.reload()
            // Premium users, and activities whose ads were never set up, get null without a load.
            if (appPreferences.isPremium() || interstitialAdController == null) {
                viewModel?.setInterstitialLoading(false)
                return@withContext null
            }

            // Cannot be null here because of the check above, made on the same thread.
            val interstitialAd = interstitialAdController!!
                .load(this@MainActivity)
            viewModel?.setInterstitialLoading(false)

            return@withContext interstitialAd
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only game play results get extra handling; every request code still reaches the default
        // handling above.
        if (requestCode == GameLauncher.REQUEST_PLAY_GAME) {
            // GlobalScope is not tied to this activity, so the finish handling is not cancelled
            // when the activity is destroyed.
            GlobalScope.safeLaunch {
                gameLaunchTaskHandler
                    .handleGameFinish(false, this@MainActivity, resultCode, data)
            }
        }
    }

    override fun getAssets(): AssetManager {
        // Returns the assets of this activity's own resources.
        return resources.assets
    }

    private fun showScanResults(successNumber: Int, failureNumber: Int) {
        // Builds the dialog with both counts and shows it under its own tag.
        val scanResultDialog = ScanResultDialog.newInstance(successNumber, failureNumber)

        scanResultDialog.show(
            supportFragmentManager,
            scanResultDialog.tag
        )
    }

    suspend fun awaitDialogConfirmation(systemName: String): Boolean {
        return withContext(Dispatchers.Main) {
            // Suspends the caller until the user answers the confirm dialog.
            suspendCoroutine<Boolean> { continuation ->
                val dialog = ConfirmDialog.show(
                    supportFragmentManager,
                    R.string.dialog_confirm_title,
                    R.string.dialog_continue_message
                )

                dialog.setOnYesListener {
                    // Yes dismisses the dialog before resuming with true.
                    dialog.dismissAllowingStateLoss()
                    continuation.resume(true)
                }

                dialog.setOnNoListener {
                    // No clears the interstitial loading flag and resumes with false.
                    viewModel?.setInterstitialLoading(false)
                    continuation.resume(false)
                }
            }
        }
    }

    private fun requestStoragePermission() {
        // Delegates the permission request to the library scanner with this activity.
        LibraryScanner
            .requestStoragePermission(this)
    }

    fun openStorageSettings() {
        LibraryScanner
            .openStorageSettings(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Kept for the premium observer, which toggles the badge later.
        optionsMenu = menu
        optionsMenu
            ?.findItem(R.id.menu_premium)
            ?.actionView
            ?.let { actionBadge ->
                actionBadge.onSingleClick {
                    // Tapping the badge opens the store with the same arguments as selecting the
                    // premium item.
                    StoreNavigator.openStore(
                        this, "Icon", "", false
                    )
                }

                // The badge is hidden for premium users when the menu is created.
                actionBadge.isVisible = !appPreferences.isPremium()
            }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each handled item returns true to consume the selection; any other item goes to the
            // default handling.
            R.id.menu_premium -> {
                StoreNavigator.openStore(
                    this,
                    "Icon",
                    "",
                    false
                )
                true
            }

            R.id.menu_storage_permission -> {
                requestStoragePermission()
                true
            }

            R.id.menu_storage_settings -> {
                openStorageSettings()
                true
            }

            R.id.menu_faq -> {
                // The FAQ and help items open the same activity with different arguments.
                startActivity(HelpActivity.newIntent(this, 2))
                true
            }

            R.id.menu_help -> {
                startActivity(HelpActivity.newIntent(this, 1))
                true
            }

            R.id.menu_about -> {
                showAboutDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        saveSyncManager.isSupported()
        saveSyncManager.isConfigured()

        menu
            .findItem(R.id.menu_premium)
            ?.let { deleteMenuItem ->
                deleteMenuItem.isVisible = !appPreferences.isPremium()
            }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A Dagger module whose static providers build objects that need this activity.
     */
    abstract class Module {
        companion object {
            @Provides
            @JvmStatic
            fun createGameInteractor(
                activity: MainActivity,
                retrogradeDb: RetrogradeDatabase,
                shortcutsGenerator: ShortcutsGenerator,
                gameLauncher: GameLauncher
            ): GameInteractor {
                // Passes false as the third argument; the other arguments come straight from the
                // dependency graph.
                return GameInteractor(
                    activity,
                    retrogradeDb,
                    false,
                    shortcutsGenerator,
                    gameLauncher,
                )
            }

            @Provides
            @JvmStatic
            fun createInputDeviceHandler(inputDeviceManager: InputDeviceManager): InputDeviceHandler {
                return InputDeviceHandler(inputDeviceManager)
            }

            @Provides
            @JvmStatic
            fun createSettingsInteractor(
                activity: MainActivity,
                directoriesManager: DirectoriesManager
            ): SettingsInteractor {
                // The settings interactor bound to this activity, which the file pickers above go
                // through.
                return SettingsInteractor(activity, directoriesManager)
            }
        }
    }

    companion object {
        /**
         * A plain explicit intent with no extras.
         */
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
