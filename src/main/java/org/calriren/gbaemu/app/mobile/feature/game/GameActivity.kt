/*
 * Runs the game screen: it builds two touch pads from the controller config and the chosen theme,
 * sends their button, direction and gesture events to the emulator view, and lays out pads,
 * dividers, game view and background through one ConstraintSet. A new layout runs whenever the
 * controller, orientation, pad visibility, saved pad settings or window insets change. A gesture
 * can select a pad effect, and while one is active, tilt sensor readings from the resumed screen
 * are forwarded to it. Premium status, read from prefs and refreshed from billing, decides whether
 * the banner ad, the get-premium prompt and the timed countdown and hanging screen appear.
 * onResume arms those timers, and onPause, a premium status or a hanging result tears them down.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import ads.AdsSdk
import app.ads.BannerAdController
import app.ads.RevenueTracker
import app.analytics.Analytics
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import appstate.PremiumStatus
import appstate.ThemeItem
import base.BaseGameActivity
import billing.BillingManager
import billing.PremiumManager
import com.android.billingclient.api.Purchase
import common.NTuple2
import common.NTuple3
import common.NTuple5
import common.allTrue
import app.configs.AdsConfigsItem
import app.configs.LockPremiumTime
import controllers.ControllerConfig
import controllers.TouchControllerCustomizer
import controllers.TouchControllerSettingsManager
import coroutines.launchOnState
import flowutil.safeCollect
import graphics.GraphicsUtils
import hanging.HangingTiers
import hints.TouchHints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger as Logger
import mathutils.linearInterpolation
import app.navigation.Navigator
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity
import org.calriren.gbaemu.gba.premium.ui.HangingActivity
import org.calriren.gbaemu.gba.themes.ui.ThemesFragment
import padconfig.GamePadTheme
import braverel.EdgeEffect
import braverel.PadEffect
import braverel.RadialEffect
import braverel.TargetedEffect
import padevent.PadEvent
import padhaptics.HapticConfig
import padlayouts.PadConfigs
import padtheme.PadThemeBuilder
import padview.GamePad
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfig
import storage.PreferencesHolder
import app.tilt.TiltController
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import flowutil.chunkedWithin
import flowutil.collectEach
import input.GameEvent
import input.GestureType
import pad.PadKey
import ads.AdResult
import app.ads.ResultCallback
import controls.ControlEvents
import controls.ControlStates
import controls.ItemList
import input.InputConsumer
import input.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * Pads are rebuilt in updateTheme and reached everywhere else through leftPad and rightPad, which
 * stay null until the first controller config has been handled.
 */
class GameActivity  : BaseGameActivity() {

    /**
     * Passed into every TouchControllerSettingsManager this screen creates; as a lateinit it must
     * be assigned before the first pad settings load, or reading it throws.
     */
    lateinit var sharedPreferences: PreferencesHolder

    /**
     * Latest pad settings for the current controller and orientation. It stays null until
     * loadTouchControllerSettings runs, and the layout combine waits for a non-null value. The
     * customization popup also writes interim values here for a live preview.
     */
    private val padSettingsFlow = MutableStateFlow<TouchControllerSettingsManager.Settings?>(null)

    /**
     * Effect chosen by the last matching gesture; while it is non-null, applySensor forwards tilt
     * readings to it.
     */
    private var currentEffect: PadEffect? = null
    /**
     * Both pads are assigned together at the end of updateTheme; layout and effect code skips or
     * does nothing while they are null.
     */
    private var leftPad: GamePad? = null
    private var rightPad: GamePad? = null

    private lateinit var tiltSensor: TiltController
    private var adsConfig: AdsConfigsItem? = null
    /**
     * Read from remote config in onResume; startHangingScreen falls back to 45 lock seconds while
     * it is still null.
     */
    private var lockPremiumTime: LockPremiumTime? = null

    private lateinit var horizontalDivider: View
    private lateinit var leftVerticalDivider: View
    private lateinit var rightVerticalDivider: View

    /**
     * Created in onCreate on the main looper; it carries the countdown and hanging runnables so
     * onPause and a premium status can remove them.
     */
    private var mainHandler: Handler? = null

    private lateinit var llBannerAdWrapper: LinearLayout

    /**
     * True only for non-premium users when the remote flag allows; updateChrome checks it before
     * showing the banner again on return to portrait.
     */
    private var canShowBannerAd: Boolean = false
    /**
     * Toggled in onStart: true means the next onStart of a non-premium user opens the store.
     * resetStoreFlag clears it after this screen opens the store or the hanging screen, so coming
     * back from those does not open the store again.
     */
    private var storeVisited: Boolean = false

    /**
     * Last system-bar and cutout insets; null until the first insets dispatch, which holds back
     * both the layout and the customization popup.
     */
    private val insetsFlow = MutableStateFlow<Rect?>(null)

    private lateinit var llGetPremWrapper: LinearLayout
    private lateinit var tvGetPremWarning: TextView

    private lateinit var ivThemeBg: ImageView

    /**
     * Collector jobs for the current pads; updateTheme cancels and clears them before building new
     * pads so events from removed pads stop reaching the game.
     */
    private val activeJobs: MutableSet<Job> = mutableSetOf()

    /**
     * Seeded from resources in onCreate and updated in onConfigurationChanged; each change re-runs
     * pad setup and layout through the combine in initializeVirtualGamePad.
     */
    private val orientationFlow = MutableStateFlow(Configuration.ORIENTATION_PORTRAIT)

    /**
     * Gates the countdown and hanging screen so each starts at most once per resume; cleared in
     * onResume and when the hanging screen reports a close.
     */
    private val hangingShown = AtomicBoolean(false)
    private var gameService: GameService.ServiceHandle? = null

    /**
     * Holds the default tier until onResume reads the remote hanging config, so the updateChrome
     * call in onCreate labels the prompt for the default tier.
     */
    private var hangTier = HangingTiers.defaultTier()
    private var countdownTimer: Timer? = null

    lateinit var tvHangCountdown: TextView

    /**
     * Kept as fields so removeCallbacks receives the same instances that postDelayed was given; a
     * fresh lambda would not match, and the pending call would still fire.
     */
    private val hangRunnable = Runnable {
        startHangingScreen()
    }

    private val countdownRunnable =  Runnable {
        startHangCountdown()
    }

    private var bannerController: BannerAdController? = null
    lateinit var premiumManager: PremiumManager

    lateinit var playBillingManager: BillingManager
    private lateinit var selectedThemeItem: ThemeItem

    private lateinit var appPrefs: AppPrefs

    private lateinit var adRevManager: RevenueTracker

    /**
     * Called after this screen opens the store or the hanging screen, so the next onStart records
     * a visit instead of opening the store again.
     */
    override fun resetStoreFlag() {
        // reset state
        storeVisited = false
    }

    override fun getDialogClass(): Class<out android.app.Activity> =
        GameMenuActivity::class.java

    fun getCurrentOrientation(): Int {
        return resources.configuration.orientation
    }

    /**
     * Order matters here: the handler and prefs must exist before premium, banner and timer code
     * uses them, and the view lookups must run before updateChrome, setupBannerAd and the layout
     * flows touch those views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainHandler = Handler(mainLooper)

        appPrefs = AppPrefs.getInstance(applicationContext)
        appPrefs.reload()

            // When stored premium has expired, billing is queried again once the activity is
            // created; otherwise the status is built from stored prefs straight away.
            if (appPrefs.isPremiumExpired) {
                launchOnState(Lifecycle.State.CREATED) {
                    loadPurchases()
                }
            } else {
                premiumManager.premiumStatus().value = premiumFallbackStatus()
            }

        // Each non-null purchase list from billing is saved first and then the status is rebuilt
        // from prefs, so observers see the refreshed premium flag.
        playBillingManager.purchasesLiveData
            .observe(this) { purchases ->
                if (purchases != null) {
                    appPrefs.savePurchases(purchases)
                    premiumManager.premiumStatus().value = premiumFallbackStatus()
                }
            }


        adRevManager = RevenueTracker(applicationContext)

        // Seeded before the pad flows start so the first combine sees the real orientation and not
        // the portrait default.
        orientationFlow.value = getCurrentOrientation()

        tiltSensor = TiltController(applicationContext)
        // A controller's MODE opens the menu, as the pads' does.
        lifecycleScope.launch { launchInputCollector(gameWindowEvents, this@GameActivity) }

        horizontalDivider = findViewById(R.id.hor_divider)
        leftVerticalDivider = findViewById(R.id.ver_divider_left)
        rightVerticalDivider = findViewById(R.id.ver_divider_right)

        tvHangCountdown = findViewById(R.id.tv_hang_countdown)
        // Stays hidden until a countdown starts; stopCountdown hides it again.
        tvHangCountdown.visibility = View.GONE

        llBannerAdWrapper = findViewById(R.id.layout_ad_banner)

        llGetPremWrapper = findViewById(R.id.wrapper_get_prem)
        tvGetPremWarning = findViewById(R.id.tv_get_prem_warning)
        llGetPremWrapper.setOnClickListener {
            openBottom()
        }

        ivThemeBg = findViewById(R.id.theme_bg)

        // The theme is picked from prefs once; pad colors, dividers and backgrounds all read this
        // item.
        selectedThemeItem = ThemesFragment.findThemeById(appPrefs.selectedTheme)

        // The listener is bound to this activity, so it is dropped if the activity stops first.
        // The user group is sent to analytics whether the fetch succeeded or not.
        RemoteConfig.fetchTask()
            .addOnCompleteListener(this) { task ->
                val userGroup = RemoteConfig.getConditionName()
                Analytics.setUserGroup(userGroup)
                if (task.isSuccessful) {
                    Logger.log("[local][remote_configs] Config params updated: ${task.result}")
                } else {
                    Logger.log("[local][remote_configs] Config params failure: ${task.exception}")
                }
            }

        // Sets the prompt text and the banner and prompt placement for the starting orientation.
        updateChrome(orientationFlow.value)

        // The banner is set up only from the ads SDK's init callback.
        AdsSdk.initialize(this) { setupBannerAd() }

        collectPremiumStatus()

        observeWindowInsets()

        // Started before the layout flows; any failure is swallowed inside startGameService.
        startGameService()

        observeFlows()
    }

    /**
     * Returns at once when a banner controller already exists, so a repeated init callback does
     * not load a second banner. Non-premium users get a banner only when the game_ad_banner remote
     * flag allows it, which defaults to true; premium users get the banner and prompt hidden. The
     * observer hides both and destroys the banner if the status turns premium later.
     */
    private fun setupBannerAd() {
        if (bannerController != null) {
            return
        }
        if (!appPrefs.isPremium()) {
            canShowBannerAd = RemoteConfig.getBoolean("game_ad_banner", true)
            Logger.log("[local][ads] canShowBannerAd: $canShowBannerAd")
            if (canShowBannerAd) {
                showBannerAd()
            }
        } else {
            canShowBannerAd = false
            llBannerAdWrapper.visibility = View.GONE
            llGetPremWrapper.visibility = View.GONE
        }

        premiumManager.premiumStatus().observe(this) { status ->
            if (status.isPremium) {
                bannerController?.destroy()
                canShowBannerAd = false
                llBannerAdWrapper.visibility = View.GONE
                llGetPremWrapper.visibility = View.GONE
            }
        }
    }

    /**
     * Registered in onCreate independently of the ads SDK. On a premium status it hides the ad
     * views and also removes both pending runnables and the visible countdown, so a purchase in
     * mid-session stops the hanging flow.
     */
    fun collectPremiumStatus() {
        premiumManager.premiumStatus().observe(this) { status ->
            if (status.isPremium) {
                canShowBannerAd = false
                llBannerAdWrapper.visibility = View.GONE
                llGetPremWrapper.visibility = View.GONE
                mainHandler?.removeCallbacks(hangRunnable)
                mainHandler?.removeCallbacks(countdownRunnable)
                stopCountdown()
            }
        }
    }

    /**
     * Builds a status only from stored prefs: the premium flag and token from prefs, the current
     * time, two empty strings and an empty list.
     */
    private fun premiumFallbackStatus(): PremiumStatus {
        return PremiumStatus(
            appPrefs.isPremium(),
            System.currentTimeMillis(),
            appPrefs.premiumToken,
            "",
            "",
            emptyList()
        )
    }

    /**
     * Each step runs in its own coroutine tied to a lifecycle state; sensor readings are collected
     * only from RESUMED, the rest from CREATED.
     */
    fun observeFlows() {
        launchOnState(Lifecycle.State.CREATED) {
            initializeVirtualGamePad()
        }

        launchOnState(Lifecycle.State.CREATED) {
            applyTiltSensitivity()
        }

        launchOnState(Lifecycle.State.CREATED) {
            collectControllerState()
        }

        launchOnState(Lifecycle.State.RESUMED) {
            collectSensorFlow()
        }
    }

    /**
     * runCatching swallows any failure and leaves gameService null; stopGameService then hands
     * that null to GameService.stop.
     */
    fun startGameService() {
        runCatching {
            gameService = GameService.start(applicationContext, currentGame())
        }
    }

    fun stopGameService() {
        runCatching {
            gameService = GameService.stop(applicationContext, gameService)
        }
    }

    /**
     * Any orientation other than portrait, including undefined, maps to LANDSCAPE. Settings are
     * kept per touch controller id and per orientation, so portrait and landscape edits do not
     * overwrite each other.
     */
    fun getTouchControllerSettingsManager(
        controllerConfig: ControllerConfig,
        orientation: Int
    ): TouchControllerSettingsManager {
        val settingsOrientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                TouchControllerSettingsManager.Orientation.PORTRAIT
            } else {
                TouchControllerSettingsManager.Orientation.LANDSCAPE
            }
        return TouchControllerSettingsManager(
            applicationContext,
            controllerConfig.touchControllerId,
            sharedPreferences,
            settingsOrientation
        )
    }

    /**
     * Takes element 0 of each controller config emission, drops nulls, and skips repeats so an
     * unchanged config does not rebuild the pads.
     */
    fun getControllerType(): Flow<ControllerConfig> {
        return controllerConfigs()
            .map { it[0] }
            .filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * setupTouchController runs in onEach of the controller flow, so pads are rebuilt and settings
     * reloaded before a new config or orientation reaches the layout step. The layout side waits
     * until pad visibility, settings and insets all have a value; after that, a change in any of
     * the five values lays out again using the latest of the others.
     */
    private suspend fun initializeVirtualGamePad() {
        val controllerFlow = combine(getControllerType(), orientationFlow, ::NTuple2)
            .onEach { setupTouchController(it.first, it.second) }

        val layoutFlow = combine(
            collectPadVisibility(),
            padSettingsFlow.filterNotNull(),
            insetsFlow.filterNotNull(),
            ::NTuple3
        )

        combine(controllerFlow, layoutFlow) { controller, layout ->
            NTuple5(controller.first, controller.second, layout.first, layout.second, layout.third)
        }.safeCollect {
            // The tuple holds config, orientation, pad visibility, settings and insets. Pad
            // visibility (true when no external input is enabled) is passed into the padsVisible
            // parameter.
            Layout().update(it.first, it.fourth, it.second, it.third, it.fifth)
        }
    }

    /**
     * Pads are built on Main because they are views. Settings load afterwards, so padSettingsFlow
     * only changes once the new pads exist for updatePadConstraints.
     */
    private suspend fun setupTouchController(controllerConfig: ControllerConfig, orientation: Int) {
        val hapticFeedbackType = settingsManager().hapticFeedbackMode()
        withContext(Dispatchers.Main) {
            updateTheme(controllerConfig, hapticFeedbackType, orientation)
        }
        loadTouchControllerSettings(controllerConfig, orientation)
    }

    /**
     * Setting the flow triggers a layout pass through the combine in initializeVirtualGamePad.
     */
    private suspend fun loadTouchControllerSettings(controllerConfig: ControllerConfig, orientation: Int) {
        val settingsManager = getTouchControllerSettingsManager(controllerConfig, orientation)
        padSettingsFlow.value = settingsManager.retrieveSettings()
    }

    /**
     * Writes under the same controller id and orientation key that loadTouchControllerSettings
     * reads back.
     */
    suspend fun storeTouchControllerSettings(
        controllerConfig: ControllerConfig,
        orientation: Int,
        settings: TouchControllerSettingsManager.Settings
    ) {
        getTouchControllerSettingsManager(controllerConfig, orientation).storeSettings(settings)
    }

    /**
     * True when no external input is enabled: an empty list shows the pads, and any enabled input
     * hides them.
     */
    fun collectPadVisibility(): Flow<Boolean> {
        return inputDeviceManager().enabledInputs()
            .map { it.isEmpty() }
    }

    private suspend fun collectControllerState() {
        collectPadVisibility().safeCollect { padsVisible ->
            leftGamePadContainer().visibility =
                if (padsVisible) View.VISIBLE
                else View.GONE

            rightGamePadContainer().visibility =
                if (padsVisible) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Opens the store from the prompt and clears the store flag, so returning from it does not
     * trigger the Resume store in onStart.
     */
    fun openBottom() {
        Navigator.openStore(this, "Game Bottom", "", false,"game")
        resetStoreFlag()
    }

    /**
     * Runs only while resumed; null readings are skipped.
     */
    private suspend fun collectSensorFlow() {
        tiltSensor.tiltFlow.filterNotNull().safeCollect { sensorValue ->
            applySensor(sensorValue)
        }
    }

    /**
     * Reads the sensitivity setting once and passes it to the tilt controller.
     */
    private suspend fun applyTiltSensitivity() {
        val sensitivity = settingsManager().tiltSensitivity()
        tiltSensor.setTiltSensitivity(
            sensitivity
        )
    }

    /**
     * Maps each of the first two axes from -1..1 to 0..1 before handing them to the current
     * effect. For example, -1 gives 0, 0 gives 0.5 and 0.4 gives 0.7. With no effect nothing
     * happens. The array must hold at least two values.
     */
    private fun applySensor(
        sensorValues: FloatArray
    ) {
        currentEffect?.updateTracking(
            (sensorValues[0] + 1f) / 2f,
            (sensorValues[1] + 1f) / 2f,
            sequenceOf(leftPad, rightPad).filterNotNull()
        )
    }

    /**
     * Only Button events go to the game view, as key events. The job is tracked so that
     * updateTheme can cancel it together with the pads.
     */
    fun startTouchFlows(touchControllerEvents: Flow<PadEvent>) {
        val job = lifecycleScope.launch {
            touchControllerEvents
                .filterIsInstance<PadEvent.Button>()
                .collect { event -> dispatchKeyEvent(event) }
        }
        activeJobs.add(job)
    }

    /**
     * Direction events go to the game view as motion events. A separate collector opens the
     * options dialog on MODE key down only, so the up event does not open it a second time. The
     * MODE button still reaches the game view through startTouchFlows.
     */
    fun startMotionFlows(touchControllerEvents: Flow<PadEvent>) {
        val motionJob = lifecycleScope.launch {
            touchControllerEvents
                .filterIsInstance<PadEvent.Direction>()
                .collect { event -> dispatchMotionEvent(event) }
        }
        val menuJob = lifecycleScope.launch {
            touchControllerEvents
                .filterIsInstance<PadEvent.Button>()
                .filter { it.id == KeyEvent.KEYCODE_BUTTON_MODE && it.action == KeyEvent.ACTION_DOWN }
                .collect { displayOptionsDialog() }
        }
        activeJobs.add(motionJob)
        activeJobs.add(menuJob)
    }

    /**
     * Shows the tilt hint each time pads are built. Gestures are shared lazily, and each is
     * wrapped in a one-element list, so handleEvents sees a single id from this path. The two-id
     * edge cases can match only when a caller passes both ids together.
     */
    fun startTiltFlows(touchControllerEvents: Flow<PadEvent>) {
        TouchHints.showTiltHint(this)

        val gestureEvents = touchControllerEvents
            .filterIsInstance<PadEvent.Gesture>()
            .shareIn(lifecycleScope, SharingStarted.Lazily)

        val gestureBatches = gestureEvents
            .map { listOf(it) }

        val job = lifecycleScope.launch {
            gestureBatches.collect { events -> handleEvents(events) }
        }
        activeJobs.add(job)
    }

    /**
     * Events are dropped while there is no game view.
     */
    private fun dispatchKeyEvent(
        keyEvent: PadEvent.Button
    ) {
        val view = retroGameView() ?: return
        view.sendKeyEvent(
            keyEvent.action,
            keyEvent.id
        )
    }

    /**
     * Ids 0 to 2 are passed on with the same index. Id 3 is sent as index 1 and then as index 0
     * with the same axes, id 4 goes as index 2, and any other id is ignored.
     */
    private fun dispatchMotionEvent(
        motionEvent: PadEvent.Direction
    ) {
        val view = retroGameView() ?: return
        when (motionEvent.id) {
            0 ->
                view.sendMotionEvent(
                    0,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )

            1 ->
                view.sendMotionEvent(
                    1,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )

            2 ->
                view.sendMotionEvent(
                    2,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )
            3 -> {
                view.sendMotionEvent(
                    1,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )
                view.sendMotionEvent(
                    0,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )
            }
            4 ->
                view.sendMotionEvent(
                    2,
                    motionEvent.xAxis,
                    motionEvent.yAxis
                )
        }
    }

    /**
     * Collects the gesture ids into a set, so duplicates collapse and order does not matter. Ids
     * 1, 1 give {1} and a TargetedEffect, while 103 then 102 give the edge effect. A set with no
     * exact match, such as {1, 2}, leaves the current effect as it is.
     */
    private fun handleEvents(
        events: List<PadEvent.Gesture>
    ) {
        val set = events.map { it.id }.toSet()

        val newEffect: PadEffect? = when {
            set == setOf(1) ->
                TargetedEffect(1)

            set == setOf(2) ->
                TargetedEffect(2)

            set == setOf(0) ->
                RadialEffect(0)

            set == setOf(3) ->
                RadialEffect(3)

            set == setOf(4) ->
                RadialEffect(4)

            set == setOf(102, 103) ->
                EdgeEffect(102, 103)

            set == setOf(104, 105) ->
                EdgeEffect(104, 105)

            else -> null
        }

        newEffect?.let { trackTouchEvent(it) }
    }

    fun trackTouchEvent(
        trackedEffect: PadEffect
    ) {
        // A new effect equal to the current one is ignored, so repeated gestures do not restart
        // tracking. The old effect is released first. That clears currentEffect and stops the tilt
        // sensor, and both are then set again for the new effect.
        if (currentEffect != trackedEffect) {
            currentEffect?.let {
                releaseTouch(it)
            }

            currentEffect = trackedEffect

            tiltSensor.isAllowedToRun = true

            signalEffectSwitch()
        }
    }

    /**
     * Clears the effect and stops the tilt sensor before the effect stops tracking on whichever
     * pads exist.
     */
    private fun releaseTouch(trackedEffect: PadEffect) {
        currentEffect = null
        tiltSensor.isAllowedToRun = false
        trackedEffect.stopTracking(
            sequenceOf(leftPad, rightPad).filterNotNull()
        )
    }

    /**
     * Feedback comes from the left pad only, and nothing happens while the pads are not built.
     */
    private fun signalEffectSwitch() {
        leftPad?.triggerHaptic()
    }

    /**
     * Every insets dispatch refreshes insetsFlow, which lays the screen out again. The insets are
     * returned as given, so child views still receive them.
     */
    fun observeWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(
            this.window.decorView
        ) { _, insets ->
            insetsFlow.value = applyWindowInsets(insets)
            insets
        }
    }

    private fun updateConfig() {
        adsConfig = RemoteConfig.getAdsConfig(this)
    }

    /**
     * Records the last process, lets the base class finish, then stops the game service.
     */
    public override fun onFinishTriggered() {
        appPrefs.lastProcess = "game"
        super.onFinishTriggered()
        stopGameService()
    }

    /**
     * Connects billing, then queries subs and inapp purchases in parallel; awaitAll keeps the
     * start order, so index 0 is subs and index 1 is inapp. The first PURCHASED subs token is
     * saved as the second argument and the first PURCHASED inapp token as the first, with an empty
     * string when none is found. Any failure in the block is swallowed by runCatching, leaving the
     * stored tokens and the status unchanged.
     */
    private suspend fun loadPurchases() {
        runCatching {
            var subMonth = ""
            var subDay = ""

            playBillingManager.startConnection()

            val querySubs = coroutineScope {
                listOf(
                    async { playBillingManager.queryPurchases("subs") },
                    async { playBillingManager.queryPurchases("inapp") }
                ).awaitAll()
            }

            val activeSubs: List<Purchase>? = querySubs[0]
            val expiredSubs: List<Purchase>? = querySubs[1]

            activeSubs?.let { purchases ->
                purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.let {
                    subMonth = it.purchaseToken ?: ""
                }

            }

            expiredSubs?.let { expiredPurchases ->
                expiredPurchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.let {
                    subDay = it.purchaseToken ?: ""
                }
            }

            appPrefs.savePremiumTokens(subDay, subMonth)
            premiumManager.premiumStatus().value = premiumFallbackStatus()
        }
    }

    /**
     * A fetch time of zero means no fetch has been recorded, so the ads config is read after a
     * fresh fetch completes; otherwise the cached values are read now.
     */
    override fun onStart() {
        super.onStart()

        if (RemoteConfig.fetchInfo().fetchTimeMillis.toInt() == 0) {
            RemoteConfig
                .fetchTask()
                .addOnCompleteListener(this) { updateConfig() }
        } else {
            adsConfig = RemoteConfig.getAdsConfig(this)
        }

        // storeVisited alternates. The first onStart sets it, the next onStart of a non-premium
        // user opens the Resume store and clears it, and the onStart after returning sets it
        // again. Premium users always fall through and set it.
        if (storeVisited) {
            if (!appPrefs.isPremium()) {
                Navigator.openStore(
                    this,
                    "Resume",
                    "",
                    false,
                    "game"
                )
                resetStoreFlag()
                return
            }
        }
        Logger.log("[local][ads] can show store")
        storeVisited = true
    }

    /**
     * Re-reads the remote hanging config on every resume and arms the countdown ten seconds before
     * the hanging screen. With 60 delay seconds, the countdown posts at 50000 ms and the hanging
     * screen at 60000 ms. Below ten seconds the countdown delay is negative, and Handler runs it
     * as soon as possible. A delay of zero or less arms nothing.
     */
    override fun onResume() {
        super.onResume()

        tiltSensor.shouldRun = true

        // Allows the countdown and hanging screen to start again for this resume.
        hangingShown.set(false)
        val (hTier, lockPremiumTime_) = RemoteConfig.hangingConfig()
        hangTier = hTier
        lockPremiumTime = lockPremiumTime_

        if (lockPremiumTime_.delaySeconds > 0L) {

            mainHandler?.postDelayed(countdownRunnable, (lockPremiumTime_.delaySeconds - 10) * 1000)

            mainHandler?.postDelayed(hangRunnable, lockPremiumTime_.delaySeconds * 1000)
        }
    }

    /**
     * Removes the pending runnables and stops any running countdown so nothing fires while paused;
     * onResume arms them again from the start.
     */
    override fun onPause() {
        super.onPause()

        mainHandler?.removeCallbacks(hangRunnable)
        mainHandler?.removeCallbacks(countdownRunnable)
        stopCountdown()

        tiltSensor.shouldRun = false
    }

    /**
     * Stops and hides the countdown. Left ticking through a pause, it would be started again over
     * itself on resume; left shown, its last value would stay on screen.
     */
    private fun stopCountdown() {
        countdownTimer?.cancel()
        tvHangCountdown.visibility = View.GONE
    }

    /**
     * Runs on the Timer thread. It decrements the shared counter, builds the text before posting,
     * and shows it on the UI thread, so each tick shows its own value. Starting from 10 it shows
     * 9, 8 and so on down to 0, then cancels itself about ten seconds after the start.
     */
    private class Countdown(
        private val activity: GameActivity,
        private val countdown: IntArray
    ) : TimerTask() {
        override fun run() {
            countdown[0]--
            val text = (countdown[0]).toString()
            activity.runOnUiThread {
                activity.showCountdown(text)
            }
            if (countdown[0] <= 0)
                cancel()
        }
    }


    private fun showCountdown(text: String) {
        tvHangCountdown.visibility = View.VISIBLE
        tvHangCountdown.text = text
    }

    /**
     * Starts only while the hanging screen has not been shown and prefs, reloaded to get a fresh
     * premium flag, report no premium. It shows 10 at once, then ticks every second after a
     * one-second delay. The timer is kept in countdownTimer so stopCountdown can cancel it, and
     * the one-element array is the counter shared with the task.
     */
    private fun startHangCountdown() {
        if (!hangingShown.get()) {
            appPrefs.reload()

            if (!appPrefs.isPremium()) {
                val dependency = Timer().also { countdownTimer = it }
                val countdown = intArrayOf(10)
                val counterClock = Countdown(this, countdown)
                this.runOnUiThread {
                    showCountdown(countdown[0].toString())
                }
                dependency.schedule(counterClock, 1000L, 1000L)
            }
        }
    }

    /**
     * Uses the same gates as the countdown. hangingShown is set before launching, so no second
     * countdown or hanging launch starts until onResume or a close result clears it. The lock time
     * defaults to 45 seconds when no remote lock config was read, and the store flag is cleared so
     * returning does not open the store.
     */
    private fun startHangingScreen() {
        if (!hangingShown.get()) {
            appPrefs.reload()

            if (!appPrefs.isPremium()) {
                hangingShown.set(true)

                val hangIntent = HangingActivity.createIntent(
                    this,
                    hangTier,
                    lockPremiumTime?.lockSeconds?.toInt() ?: 45
                )

                this.startActivityForResult(hangIntent, SHOW_HANGING_ACTIVITY)
                resetStoreFlag()
            }
        }
    }

    /**
     * Request codes matched in onActivityResult.
     */
    companion object {
        private const val EDIT_PAD_REQUEST = 100
        private const val SHOW_HANGING_ACTIVITY = 12321
    }

    /**
     * Pad and effect jobs run in lifecycleScope, which is cancelled on destroy; clearing the set
     * only drops the references.
     */
    override fun onDestroy() {
        stopGameService()
        activeJobs.clear()
        super.onDestroy()
    }

    /**
     * Pushing the new orientation re-runs pad setup and layout through the flows, while the chrome
     * is updated directly.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationFlow.value = newConfig.orientation
        updateChrome(newConfig.orientation)
    }

    /**
     * The prompt text depends on the hang tier. The premium tier styles the range 30 to 41 of its
     * string, and any other tier styles 0 to 11, each bold, underlined and white with the end
     * excluded; setSpan throws if the string is shorter than the end index. In landscape the
     * banner is hidden and destroyed and the prompt is pinned to the game container's bottom. In
     * portrait the prompt sits above the divider, and the banner is shown again when allowed.
     */
    fun updateChrome(
        orientation: Int
    ) {
        val string: String
        val style = Typeface.BOLD

        if (hangTier == HangingTiers.premiumTier()) {
            string = getString(R.string.text_get_prem_underline)

            val spanned = SpannableString(string)
            spanned.setSpan(StyleSpan(style), 30, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(UnderlineSpan(), 30, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(
                ForegroundColorSpan(
                    getColor(R.color.clr_white)
                ), 30, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvGetPremWarning.text = spanned
        } else {
            string = getString(R.string.text_watch_ad)

            val spanned = SpannableString(string)
            spanned.setSpan(StyleSpan(style), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(UnderlineSpan(), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(
                ForegroundColorSpan(
                    getColor(R.color.clr_white)
                ), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvGetPremWarning.text = spanned
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llBannerAdWrapper.visibility = View.GONE
            bannerController?.destroy()


            // Both vertical anchors are written every time, one to a target and the other to
            // UNSET, so switching orientation does not leave the previous anchor in place.
            val params =
                llGetPremWrapper.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = gameContainerLayout().id
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            llGetPremWrapper.layoutParams = params
        } else {
            val params =
                llGetPremWrapper.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.bottomToTop = R.id.hor_divider
            llGetPremWrapper.layoutParams = params


            if (canShowBannerAd) {
                showBannerAd()
            }
        }
    }

    /**
     * Each call creates and loads a new controller and replaces the reference to any previous one;
     * the load callback does nothing.
     */
    fun showBannerAd() {
        llBannerAdWrapper.visibility = View.VISIBLE
        bannerController =
            BannerAdController(
                this,
                adRevManager
            ).also { it.load { } }
    }

    /**
     * From Android R on, system-bar and cutout insets are read ignoring visibility, so hidden bars
     * still reserve their space and the layout does not jump when they reappear. Older versions
     * get zero insets.
     */
    private fun applyWindowInsets(
        windowInsets: WindowInsetsCompat
    ): Rect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            )
            Rect(insets.left, insets.top, insets.right, insets.bottom)
        } else {
            Rect(0, 0, 0, 0)
        }
    }

    /**
     * Holds no state of its own; it writes all pad, game view and background constraints into one
     * ConstraintSet and applies it once.
     */
    inner class Layout {

        /**
         * Dividers and background are set directly on views, and everything else goes through the
         * set cloned from the container, so constraints not touched here keep their current
         * values. The set is applied once at the end, followed by a layout request and a redraw.
         */
        fun update(
            config: ControllerConfig,
            padSettings: TouchControllerSettingsManager.Settings,
            orientation: Int,
            padsVisible: Boolean,
            insets: Rect
        ) {
            applyDividerVisibility(orientation, config, padsVisible)
            updateThemeBackground(orientation)

            val set = ConstraintSet()
            set.clone(gameContainerLayout())

            updatePadConstraints(
                set,
                padSettings,
                config,
                orientation,
                insets
            )

            updateGameViewConstraints(
                set,
                config,
                orientation,
                padsVisible,
                insets
            )

            updateThemeBackgroundConstraints(set, orientation)

            set.applyTo(gameContainerLayout())
            gameContainerLayout().requestLayout()
            gameContainerLayout().invalidate()
        }

        /**
         * The horizontal divider shows only in portrait with pads visible. The vertical ones show
         * only in landscape, without touch overlay and with pads visible; for example, landscape
         * with overlay off and an external input enabled hides all three. All of them take the
         * theme's background color.
         */
        fun applyDividerVisibility(
            orientation: Int,
            config: ControllerConfig,
            padsVisible: Boolean
        ) {
            val themeBuilder = PadThemeBuilder(rightGamePadContainer())
            themeBuilder.setThemeItem(selectedThemeItem)
            val colors = themeBuilder.build()

            val horizontalVisible =
                allTrue(
                    orientation == Configuration.ORIENTATION_PORTRAIT,
                    padsVisible
                )

            val verticalVisible = allTrue(
                orientation != Configuration.ORIENTATION_PORTRAIT,
                !config.allowTouchOverlay,
                padsVisible
            )

            applyDividerState(
                horizontalDivider,
                horizontalVisible,
                colors
            )

            applyDividerState(
                leftVerticalDivider,
                verticalVisible,
                colors
            )

            applyDividerState(
                rightVerticalDivider,
                verticalVisible,
                colors
            )
        }

        fun applyDividerState(
            view: View,
            visible: Boolean,
            colors: GamePadTheme
        ) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
            view.setBackgroundColor(colors.backgroundColor)
        }

        /**
         * Returns before touching the set while either pad is missing, so a layout pass before
         * updateTheme changes only the game view and the background. Portrait frees the tops of
         * the pad containers so they wrap their content, while landscape pins them to the parent
         * top so they fill the height.
         */
        fun updatePadConstraints(
            set: ConstraintSet,
            padData: TouchControllerSettingsManager.Settings,
            config: ControllerConfig,
            orientation: Int,
            insets: Rect
        ) {
            val touchConfig = config.touchControllerConfig
            val leftGamePad = leftPad ?: return
            val rightGamePad = rightPad ?: return

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                set.clear(
                    R.id.touch_parent_left,
                    ConstraintSet.TOP
                )

                set.clear(
                    R.id.touch_parent_right,
                    ConstraintSet.TOP
                )
            } else {
                set.connect(
                    R.id.touch_parent_left,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                set.connect(
                    R.id.touch_parent_right,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }

            // The saved scale is interpolated between 0.75 and 1.5 and multiplied by each side's
            // config scale. That result times 160 becomes the dial's maximum size in dp, so a
            // factor of 1 with side scale 1 gives 160 dp.
            val leftSize = linearInterpolation(
                padData.scale,
                0.75f,
                1.5f
            ) * touchConfig.leftScale

            val rightSize = linearInterpolation(
                padData.scale,
                0.75f,
                1.5f
            ) * touchConfig.rightScale

            // Upper bound for both margin settings: 96 dp in pixels.
            val maxMarginPx =
                GraphicsUtils.dpToPx(
                    96f,
                    applicationContext
                )

            set.setHorizontalWeight(
                R.id.touch_parent_left,
                touchConfig.leftScale
            )

            set.setHorizontalWeight(
                R.id.touch_parent_right,
                touchConfig.rightScale
            )

            leftGamePad.primaryDialMaxSizeDp = leftSize * 160f
            rightGamePad.primaryDialMaxSizeDp = rightSize * 160f

            // The config's vertical margin in dp is converted to pixels and rounded, then the
            // bottom inset is added before it is passed on.
            val verticalMargin = GraphicsUtils.dpToPx(
                touchConfig.verticalMarginDP,
                applicationContext
            )

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyPortraitSpacing(
                    leftGamePad,
                    rightGamePad,
                    maxMarginPx,
                    padData,
                    verticalMargin.roundToInt() + insets.bottom
                )
            } else {
                // Landscape passes the larger of the two side insets to both pads, so a cutout on
                // either side is cleared by both.
                applyLandscapeSpacing(
                    leftGamePad,
                    rightGamePad,
                    maxMarginPx,
                    padData,
                    verticalMargin.roundToInt() + insets.bottom,
                    maxOf(insets.left, insets.right)
                )
            }

            leftGamePad.gravityY = 1.0F
            rightGamePad.gravityY = 1.0F

            leftGamePad.gravityX = -1.0F
            rightGamePad.gravityX = 1.0F

            leftGamePad.secondaryDialSpacing = 0.1F
            rightGamePad.secondaryDialSpacing = 0.1F

            // Portrait gives full-width constraint and wrapped height; landscape gives full-height
            // constraint and wrapped width.
            val height =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ConstraintSet.WRAP_CONTENT
                } else {
                    ConstraintSet.MATCH_CONSTRAINT
                }

            val width =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ConstraintSet.MATCH_CONSTRAINT
                } else {
                    ConstraintSet.WRAP_CONTENT
                }

            set.constrainHeight(
                R.id.touch_parent_left,
                height
            )

            set.constrainHeight(
                R.id.touch_parent_right,
                height
            )

            set.constrainWidth(
                R.id.touch_parent_left,
                width
            )

            set.constrainWidth(
                R.id.touch_parent_right,
                width
            )

            // Rotation runs from 0 to 45 degrees with the saved value, with the opposite sign on
            // the right pad so the two mirror each other. It is skipped when the config disallows
            // rotation.
            if (config.allowTouchRotation) {
                leftGamePad.secondaryDialRotation =
                    linearInterpolation(
                        padData.rotation,
                        0F,
                        45F
                    )

                rightGamePad.secondaryDialRotation =
                    -linearInterpolation(
                        padData.rotation,
                        0F,
                        45F
                    )
            }
        }

        /**
         * The horizontal margin becomes side spacing plus the side inset, and the vertical margin
         * becomes an equal negative Y offset on both pads. X offsets are set to zero so a portrait
         * offset does not carry over.
         */
        fun applyLandscapeSpacing(
            leftTouch: GamePad,
            rightTouch: GamePad,
            maxMarginPx: Float,
            settings: TouchControllerSettingsManager.Settings,
            insetBottom: Int,
            insetSide: Int
        ) {
            leftTouch.spacingBottom = insetBottom

            leftTouch.spacingLeft =
                linearInterpolation(
                    settings.marginX,
                    0F,
                    maxMarginPx
                ).roundToInt() + insetSide

            rightTouch.spacingBottom = insetBottom

            rightTouch.spacingRight =
                linearInterpolation(
                    settings.marginX,
                    0F,
                    maxMarginPx
                ).roundToInt() + insetSide

            leftTouch.offsetX = 0F
            rightTouch.offsetX = 0F

            leftTouch.offsetY =
                -linearInterpolation(
                    settings.marginY,
                    0F,
                    maxMarginPx
                )

            rightTouch.offsetY =
                -linearInterpolation(
                    settings.marginY,
                    0F,
                    maxMarginPx
                )
        }

        /**
         * The vertical margin adds to the bottom spacing. The horizontal margin becomes an X
         * offset with opposite signs on the two pads, so they shift symmetrically; if marginX
         * interpolates to 40 px, the left pad gets +40 and the right -40. Side spacing and Y
         * offsets are zeroed so landscape values do not carry over.
         */
        fun applyPortraitSpacing(
            leftTouch: GamePad,
            rightTouch: GamePad,
            maxMarginPx: Float,
            settings: TouchControllerSettingsManager.Settings,
            insetBottom: Int
        ) {
            leftTouch.spacingBottom =
                insetBottom + linearInterpolation(
                    settings.marginY,
                    0F,
                    maxMarginPx
                ).roundToInt()

            leftTouch.spacingLeft = 0

            rightTouch.spacingBottom =
                insetBottom + linearInterpolation(
                    settings.marginY,
                    0F,
                    maxMarginPx
                ).roundToInt()

            rightTouch.spacingRight = 0
            leftTouch.offsetX =
                linearInterpolation(
                    settings.marginX,
                    0F,
                    maxMarginPx
                )

            rightTouch.offsetX =
                -linearInterpolation(
                    settings.marginX,
                    0F,
                    maxMarginPx
                )

            leftTouch.offsetY = 0F
            rightTouch.offsetY = 0F
        }

        /**
         * Without pads the game view fills the parent, and the early return skips the constrained
         * size flags and the top inset margin below. With pads, portrait places it above the
         * horizontal divider. Landscape spans the full height and either the full width when touch
         * overlay is allowed or the space between the vertical dividers.
         */
        fun updateGameViewConstraints(
            set: ConstraintSet,
            config: ControllerConfig,
            orientation: Int,
            padsVisible: Boolean,
            insets: Rect
        ) {
            if (!padsVisible) {
                set.connect(
                    R.id.fl_game_center,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                set.connect(
                    R.id.fl_game_center,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )

                set.connect(
                    R.id.fl_game_center,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                set.connect(
                    R.id.fl_game_center,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
                return
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.BOTTOM,
                        R.id.hor_divider,
                        ConstraintSet.TOP
                    )

                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )

                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )

                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                } else {
                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )

                    set.connect(
                        R.id.fl_game_center,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )

                    if (config.allowTouchOverlay) {
                        set.connect(
                            R.id.fl_game_center,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                        )

                        set.connect(
                            R.id.fl_game_center,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )
                    } else {
                        set.connect(
                            R.id.fl_game_center,
                            ConstraintSet.LEFT,
                            R.id.ver_divider_left,
                            ConstraintSet.RIGHT
                        )

                        set.connect(
                            R.id.fl_game_center,
                            ConstraintSet.RIGHT,
                            R.id.ver_divider_right,
                            ConstraintSet.LEFT
                        )
                    }
                }
            }

            set.constrainedWidth(
                R.id.fl_game_center,
                true
            )

            set.constrainedHeight(
                R.id.fl_game_center,
                true
            )

            // The top inset becomes a margin so the game view clears the top system bar or cutout.
            set.setMargin(
                R.id.fl_game_center,
                ConstraintSet.TOP,
                insets.top
            )
        }

        /**
         * Portrait starts the background below the divider, behind the pads; landscape covers the
         * whole parent.
         */
        fun updateThemeBackgroundConstraints(set: ConstraintSet, orientation: Int) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Logger.log("[constraint ivThemeBg] set to divider")

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.TOP,
                    R.id.hor_divider,
                    ConstraintSet.BOTTOM
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            } else {
                Logger.log("[constraint ivThemeBg] set to parent")
                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )

                set.connect(
                    R.id.theme_bg,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
        }

        /**
         * Picks the portrait or landscape image of the theme chosen in onCreate.
         */
        fun updateThemeBackground(orientation: Int) {
            // update bg
            val themeBgRes =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    selectedThemeItem.portraitRes
                } else {
                    selectedThemeItem.landscapeRes
                }

            ivThemeBg.setImageResource(themeBgRes)
        }

    }

    /**
     * Cancels the old pads' collectors and removes their views before building new ones, so events
     * from removed pads stop. An unknown haptic mode string falls back to off. Both pads share one
     * theme and haptic setting, and their events are merged and shared lazily, so the three
     * consumers share one upstream collection.
     */
    private fun updateTheme(
        controllerConfig: ControllerConfig,
        hapticFeedbackType: String,
        orientation: Int
    ) {
        activeJobs.forEach { it.cancel() }
        activeJobs.clear()

        leftGamePadContainer().removeAllViews()
        rightGamePadContainer().removeAllViews()

        val touchControllerConfig = controllerConfig.touchControllerConfig

        val hapticSetting = when (hapticFeedbackType) {
            "press_release" -> HapticConfig.PRESS_AND_RELEASE
            "press" -> HapticConfig.PRESS
            else -> HapticConfig.OFF
        }

        val themeBuilder = PadThemeBuilder(rightGamePadContainer())
        themeBuilder.setThemeItem(selectedThemeItem)
        val theme = themeBuilder.build()

        val leftGamePad = GamePad(
            PadConfigs.createConfig(touchControllerConfig.leftConfig, hapticSetting, theme),
            8f,
            this
        )
        leftGamePadContainer().addView(leftGamePad)

        val rightGamePad = GamePad(
            PadConfigs.createConfig(touchControllerConfig.rightConfig, hapticSetting, theme),
            8f,
            this
        )
        rightGamePadContainer().addView(rightGamePad)

        val touchControllerEvents = merge(leftGamePad.events(), rightGamePad.events())
            .shareIn(lifecycleScope, SharingStarted.Lazily)

        startTouchFlows(touchControllerEvents)
        startMotionFlows(touchControllerEvents)
        startTiltFlows(touchControllerEvents)

        // Assigned only after the collectors are started, so layout and effect code see the new
        // pads once their events are wired.
        leftPad = leftGamePad
        rightPad = rightGamePad
    }

    /**
     * Shows the edit overlay, waits for the current insets, controller config and settings, then
     * opens the popup seeded with the current values. Events up to Close are folded into a
     * settings copy, and each step goes to padSettingsFlow so the pads lay out live. scan emits
     * the seed first, so last() has a value even if Close comes first, and then the unchanged
     * settings are stored. The result is saved under the current orientation.
     */
    private suspend fun collectPadSettingsResult() {
        findViewById<View>(R.id.touch_edit_overlay).visibility = View.VISIBLE

        val customizer = TouchControllerCustomizer()
        val insets = insetsFlow.filterNotNull().first()
        val controllerConfig = getControllerType().first()
        val padSettings = padSettingsFlow.filterNotNull().first()

        val initialSettings = TouchControllerCustomizer.Settings(
            padSettings.scale,
            padSettings.rotation,
            padSettings.marginX,
            padSettings.marginY
        )

        val finalSettings = customizer
            .displayCustomizationPopup(this, layoutInflater, gameContainerLayout(), insets, initialSettings)
            .takeWhile { it !is TouchControllerCustomizer.Event.Close }
            .scan(padSettings) { current, event ->
                when (event) {
                    is TouchControllerCustomizer.Event.Scale -> current.copy(scale = event.value)
                    is TouchControllerCustomizer.Event.Rotation -> current.copy(rotation = event.value)
                    is TouchControllerCustomizer.Event.Margins -> current.copy(marginX = event.x, marginY = event.y)
                    else -> current
                }
            }
            .onEach { padSettingsFlow.value = it }
            .last()

        storeTouchControllerSettings(controllerConfig, orientationFlow.value, finalSettings)

        findViewById<View>(R.id.touch_edit_overlay).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The customization starts only when the boolean extra is true; missing data counts as
        // false.
        if (requestCode == EDIT_PAD_REQUEST) {
            val result = data?.getBooleanExtra(
                "RESULT_EDIT_TOUCH_CONTROLS",
                false
            ) ?: false

            if (result) {
                lifecycleScope.launch { collectPadSettingsResult() }
            }
        } else if (requestCode == SHOW_HANGING_ACTIVITY) {
            // The countdown is stopped on any hanging result. A close result clears hangingShown
            // and returns. A quit result saves and finishes in GlobalScope, which is not cancelled
            // with the activity, so the work can continue after destroy. Both extras are strings
            // compared with "true".
            Logger.log("[local][game] request hanging result $requestCode")
            stopCountdown()

            val isShouldClose = data?.getStringExtra("RESULT_CLOSE_TIER_DIALOG")

            isShouldClose?.let {
                if (it == "true") {
                    Logger.log("[local][game] request hanging result close dialog")

                    Logger.log("[local][ads] Receive extra hanging result")

                    // Cleared here, and the onResume that follows the result clears it again and
                    // re-arms the timers.
                    hangingShown.set(false)
                    return
                }
            }

            val isQuit = data?.getStringExtra("RESULT_QUIT")

            isQuit?.let {
                if (it == "true") {
                    Logger.log("[local][game] request hanging result go home")
                    GlobalScope.launch { autoSaveAndFinish() }
                }
            }
        }
    }

    private fun startScopedCoroutine(key: PadKey, name: String, id: Int) {
        lifecycleScope.launch { handleScoped(key, name, id) }
    }

    /**
     * Primary events take the key path and Secondary events the motion path; any other event type
     * is ignored.
     */
    private fun collectEvents(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.collectEach {
                when (it) {
                    is GameEvent.Primary -> showPrimaryEvent(it)
                    is GameEvent.Secondary -> showSecondaryEvent(it)
                    else -> {}
                }
            }
        }
    }

    /**
     * Only triple-tap touches are batched. Empty batches are dropped, and the keys of each batch
     * become gesture ids for handleEvents, so a batch holding keys 102 and 103 selects the edge
     * effect.
     */
    private fun collectTripleTaps(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.filterIsInstance<GameEvent.Touch>()
                .filter { it.gesture == GestureType.TRIPLE_TAP }
                .chunkedWithin(500)
                .filter { it.isNotEmpty() }
                .collectEach { updateList(it) }
        }
    }

    /**
     * Only first-touch events whose key belongs to the current effect's pads pass; with no current
     * effect they are all ignored.
     */
    private fun collectFirstTouches(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.filterIsInstance<GameEvent.Touch>()
                .filter { it.gesture == GestureType.FIRST_TOUCH }
                .collectEach { event ->
                    val effect = currentPadEffect() ?: return@collectEach
                    if (!effect.padIds.contains(event.key)) {
                        return@collectEach
                    }
                    applyPadEffect(effect)
                }
        }
    }

    /**
     * Once the state reaches Completed, one haptic pulse is given on the left pad through
     * afterInitialized.
     */
    private fun collectUi(viewModel: ViewModel) {
        viewModel.state.observe(this) { value ->
            if (value == UiState.Completed) {
                launchFirstTouch(::afterInitialized)
            }
        }
    }

    // What the collectors above and the game package's flow files call, on the screen's own pads, effects and chrome.
    private fun handleScoped(key: PadKey, name: String, id: Int) = dispatchKeyEvent(key)

    private fun showPrimaryEvent(event: GameEvent.Primary) = dispatchKeyEvent(event.button)

    private fun showSecondaryEvent(event: GameEvent.Secondary) = dispatchMotionEvent(event.direction)

    private fun updateList(touches: List<GameEvent.Touch>) = handleEvents(touches.map { PadEvent.Gesture(it.key) })

    private fun currentPadEffect() = currentEffect

    private fun applyPadEffect(effect: PadEffect) = trackTouchEvent(effect)

    private fun launchFirstTouch(block: () -> Unit) = lifecycleScope.launch { block() }

    private fun afterInitialized() = signalEffectSwitch()

    /**
     * Tilt may run only while the screen is at least resumed, matching what onResume and onPause
     * set.
     */
    fun refreshRunState() {
        tiltSensor.shouldRun = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Re-applies the prompt text and placement for the current orientation, for example after
     * onResume has changed hangTier.
     */
    fun refreshOverlay() = updateChrome(orientationFlow.value)

    /**
     * Stick state starts at zero on all four axes; StateSetter replaces it as a whole.
     */
    private val stateFlow = MutableStateFlow(ControlStates.State(0f, 0f, 0f, 0f))

    class ControlEventFilter {
        // True for every event except None.
        suspend operator fun invoke(event: ControlEvents.Event) = event !is ControlEvents.Event.None
    }

    object RectChangeHandler {
        suspend operator fun invoke(enabled: Boolean, state: ControlStates.State, rect: Rect): Any? = InputEvent(enabled, state, rect)
    }

    object ItemIndexHandler {
        suspend operator fun invoke(items: ItemList, mergedState: Int) = InputConsumer(items, mergedState)
    }

    inner class StateSetter {
        suspend operator fun invoke(value: ControlStates.State) {
            stateFlow.value = value
        }
    }

    // Emits the entry stored under key 0 of each upstream map.
    class GameStateFlow(private val upstream: Flow<Map<Int, Int?>>) : Flow<Int?> {
        override suspend fun collect(collector: FlowCollector<Int?>) {
            upstream.collect(MappedCollector(collector))
        }

        class MappedCollector(private val downstream: FlowCollector<Int?>) : FlowCollector<Map<Int, Int?>> {
            /**
             * A map without key 0 emits null downstream.
             */
            override suspend fun emit(value: Map<Int, Int?>) = downstream.emit(value[0])
        }
    }

    class ConsumeCollector {
        suspend operator fun invoke(receiver: InputConsumer, inputEvent: InputEvent) = receiver.consume(inputEvent)
    }

    /**
     * Emits true for an empty list and false otherwise, the same rule collectPadVisibility applies
     * to enabled inputs.
     */
    class EmptyListFlow(private val upstream: Flow<List<Int>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IsEmptyCollector(collector))
        }

        class IsEmptyCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<Int>> {
            override suspend fun emit(value: List<Int>) = downstream.emit(value.isEmpty())
        }
    }

    // Folds a control event into the current stick state; other events leave it unchanged.
    class ControlStateReducer {
        /**
         * Each event changes only its own axes; LeftX with 0.3 on an all-zero state gives lx 0.3,
         * with ly, rx and ry still 0.
         */
        suspend operator fun invoke(state: ControlStates.State, event: ControlEvents.Event): ControlStates.State {
            return when (event) {
                is ControlEvents.Event.LeftX -> state.copy(lx = event.value)
                is ControlEvents.Event.LeftY -> state.copy(ly = event.value)
                is ControlEvents.Event.Right -> state.copy(
                    rx = event.x,
                    ry = event.y
                )
                else -> state
            }
        }
    }

    class AdCompletedListener : ResultCallback<AdResult> {
        /**
         * Only logs; the ad result is not inspected.
         */
        override fun onResult(value: AdResult) {
            AppLogger.info("[local][ads] Completed on Game")
        }
    }

    // Loads both product types in parallel and waits for both results.
    class ProductLoader(private val outer: GameActivity) {
        /**
         * Results come back in start order, subs first and then inapp, the same order
         * loadPurchases reads its query results in.
         */
        suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
            val d1 = scope.async { SubsLoader(outer).load() }
            val d2 = scope.async { InAppLoader(outer).load() }
            return awaitAll(d1, d2)
        }

        class SubsLoader(private val outer: GameActivity) {
            suspend fun load() = outer.playBillingManager.queryPurchases("subs")
        }

        class InAppLoader(private val outer: GameActivity) {
            suspend fun load() = outer.playBillingManager.queryPurchases("inapp")
        }
    }
}
