/*
 * Runs one emulated game per activity instance and sits between the core view, the injected
 * storage managers and the menu screen. super.onCreate must run first because it injects the
 * managers; then the intent extras and the view are set, and loading starts in a coroutine. The
 * game, core id, view and cheat string are shared by every later path: the menu round trip through
 * displayOptionsDialog and onActivityResult, input forwarding from key and motion events, and the
 * save-then-finish path. Gamepad key presses are also mirrored to gameWindowEvents for any
 * collectors.
 */
package base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.R
import app.input.ButtonEvent
import app.settings.SettingsManager
import com.swordfish.lemuroid.lib.library.SystemID
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SavesManager
import com.swordfish.lemuroid.lib.saves.StatesManager
import core.CoreVariablesManager
import core.CoreVariablesManager.CoreVariable
import gamestate.StatesPreviewManager
import input.InputDeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.GameLoader
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuCoreOption
import retro.RetroGameView
import rumble.RumbleManager
import sharedui.ControllerConfigs

/**
 * The game screen's base. It shows the game layout and runs the game it is handed (EXTRA_GAME, on the core
 * EXTRA_CORE_ID, resuming its auto-saved state) in the core's view at the centre, and passes enabled game
 * controllers' keys (as bound) and sticks to it. It opens the game menu (request 100) with
 * the core's options and the cheat codes applied, and applies what the menu returns: a state saved to or loaded
 * from a slot, changed options (stored for the core), cheat codes, a reset, or quitting. Back, or quitting, saves
 * the state and the save memory, then finishes with the game as the result (RESULT_OK, EXTRA_GAME).
 */
abstract class BaseGameActivity : BaseActivity() {
    /**
     * Filled by injection during super.onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsManager: SettingsManager
    lateinit var statesManager: StatesManager
    lateinit var statesPreviewManager: StatesPreviewManager
    lateinit var savesManager: SavesManager
    lateinit var coreVariablesManager: CoreVariablesManager
    lateinit var inputDeviceManager: InputDeviceManager
    lateinit var gameLoader: GameLoader
    lateinit var controllerConfigs: ControllerConfigs
    lateinit var rumbleManager: RumbleManager

    private lateinit var game: Game
    private lateinit var coreId: String
    private lateinit var retroGameView: RetroGameView
    /**
     * Semicolon-separated codes as last returned by the menu, sent back to it on the next open; an
     * empty string means none.
     */
    private var cheatCodes = ""

    /** The controllers' buttons as the game's window gets them: the bound key, state 1 pressed and 0 released. */
    val gameWindowEvents = MutableSharedFlow<ButtonEvent.Input>(extraBufferCapacity = 16)

    /**
     * Called before this screen opens another one of its own.
     */
    open fun resetStoreFlag() {}

    /**
     * Class of the menu screen that displayOptionsDialog starts; it is read for the
     * GameMenuActivity result extras.
     */
    abstract fun getDialogClass(): Class<out Activity>

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because it injects the lateinit managers that the
        // loading coroutine below uses.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        // Both extras are required: a missing one throws at !! and the screen never shows.
        game = IntentCompat.getSerializableExtra(intent, EXTRA_GAME, Game::class.java)!!
        coreId = intent.getStringExtra(EXTRA_CORE_ID)!!
        retroGameView = RetroGameView(this)
        // The game view fills the centre frame of activity_game, and the pad containers around it
        // are looked up later by id.
        findViewById<ViewGroup>(R.id.fl_game_center).addView(retroGameView)
        // Back is intercepted so that the state is saved before finishing, and the coroutine is
        // needed because autoSaveAndFinish suspends.
        onBackPressedDispatcher.addCallback(this) { lifecycleScope.launch { autoSaveAndFinish() } }
        // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        // The view gets the ROM, save RAM and auto-save state, then the stored core options as a
        // key-to-value map.
        lifecycleScope.launch {
            val gameData = gameLoader.load(game, coreId)
            retroGameView.loadGame(gameData.rom, gameData.saveRAM, gameData.autoSave)
            retroGameView.updateVariables(gameData.coreVariables.associate { it.key to it.value })
        }
    }

    fun currentGame() = game

    fun settingsManager() = settingsManager

    fun inputDeviceManager() = inputDeviceManager

    /**
     * Finds the SystemID whose dbname equals the game's system id; first throws
     * NoSuchElementException if none matches.
     */
    fun controllerConfigs() = controllerConfigs.getControllerConfigs(SystemID.entries.first { it.dbname == game.systemId })

    fun retroGameView(): RetroGameView? = retroGameView

    fun gameContainerLayout(): ConstraintLayout = findViewById(R.id.game_container)

    fun leftGamePadContainer(): ViewGroup = findViewById(R.id.touch_parent_left)

    fun rightGamePadContainer(): ViewGroup = findViewById(R.id.touch_parent_right)

    fun displayOptionsDialog() {
        resetStoreFlag()
        // Each core option is sent with the view's current value, or the option's first allowed
        // value when the view has none set. For example, an option with values [a, b] and no
        // variable goes out as a.
        val options = RetroGameView.OPTIONS.map { GameMenuCoreOption(it.key, retroGameView.variables[it.key] ?: it.values.first(), it.values) }
        val intent = Intent(this, getDialogClass())
            .putExtra(GameMenuActivity.EXTRA_GAME, game)
            .putExtra(GameMenuActivity.EXTRA_CORE_ID, coreId)
            .putExtra(GameMenuActivity.EXTRA_CORE_OPTIONS, ArrayList(options))
            .putExtra(GameMenuActivity.EXTRA_GAME_CHEAT_CODE, cheatCodes)
        // Results come back in onActivityResult under REQUEST_GAME_MENU.
        startActivityForResult(intent, REQUEST_GAME_MENU)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests, and a menu closed without a data intent, are ignored once super has run.
        if (requestCode != REQUEST_GAME_MENU || data == null) return
        // Results are applied in a fixed order: save, load, options, cheats, reset, then the quit
        // actions. So a result with both save and load stores the current state before loading the
        // other slot.
        lifecycleScope.launch {
            if (data.hasExtra(GameMenuActivity.RESULT_SAVE)) {
                val slot = data.getIntExtra(GameMenuActivity.RESULT_SAVE, 0)
                // The state and its preview bitmap are written together, and the preview is
                // captured from the view as it is drawn at that moment.
                statesManager.setSlotSave(game, coreId, slot, retroGameView.serializeState())
                statesPreviewManager.setPreviewForSlot(game, coreId, slot, retroGameView.drawToBitmap())
            }
            if (data.hasExtra(GameMenuActivity.RESULT_LOAD)) {
                // A slot with no stored state gives null and leaves the running game untouched.
                statesManager.getSlotSave(game, coreId, data.getIntExtra(GameMenuActivity.RESULT_LOAD, 0))
                    ?.let { retroGameView.unserializeState(it) }
            }
            // The options arrive as a serialized ArrayList; each element is cast to
            // GameMenuCoreOption, stored for the core and also pushed to the running view.
            IntentCompat.getSerializableExtra(data, GameMenuActivity.RESULT_CORE_OPTIONS, ArrayList::class.java)?.let { options ->
                val variables = options.map { it as GameMenuCoreOption }.map { CoreVariable(it.key, it.value) }
                coreVariablesManager.setOptionsForCore(coreId, variables)
                retroGameView.updateVariables(variables.associate { it.key to it.value })
            }
            data.getStringExtra(GameMenuActivity.RESULT_CHEAT_CODE)?.let { codes ->
                cheatCodes = codes
                // Codes are split on semicolons and empty pieces are dropped; for example, "A;;B;"
                // sends [A, B], while the raw string is kept for the next menu.
                retroGameView.setCheats(codes.split(";").filter { it.isNotEmpty() })
            }
            if (data.getBooleanExtra(GameMenuActivity.RESULT_RESET, false)) retroGameView.reset()
            // Quitting saves first, and autoSaveAndFinish moves to the main thread to finish.
            if (data.getBooleanExtra(GameMenuActivity.RESULT_QUIT, false)) autoSaveAndFinish()
            // Skips both save writes and goes straight to setting the result and finishing.
            if (data.getBooleanExtra(GameMenuActivity.RESULT_QUIT_WITHOUT_SAVE, false)) {
                onFinishTriggered()
                finish()
            }
        }
    }

    /**
     * Saves the state and the save memory, then finishes; it may be called off the main thread.
     */
    suspend fun autoSaveAndFinish() {
        // The state is serialized before the save RAM, and the game closes only after both writes
        // have returned.
        statesManager.setAutoSave(game, coreId, retroGameView.serializeState())
        savesManager.setSaveRAM(game, retroGameView.serializeSRAM())
        // setResult and finish touch the activity, so they are moved to the main thread whatever
        // thread the writes ran on.
        withContext(Dispatchers.Main) {
            onFinishTriggered()
            finish()
        }
    }

    /**
     * Sets RESULT_OK with the game as EXTRA_GAME; subclasses may override it, and both quit paths
     * call it just before finish.
     */
    protected open fun onFinishTriggered() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GAME, game))
    }

    /**
     * A key from an enabled gamepad is consumed here, and any other key falls back to the normal
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) = sendGamePadKey(event) || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = sendGamePadKey(event) || super.onKeyUp(keyCode, event)

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Only joystick-source motion goes to the game; the source is tested with a mask because
        // one device can report several sources at once.
        if (event.source and InputDevice.SOURCE_JOYSTICK != InputDevice.SOURCE_JOYSTICK) return super.onGenericMotionEvent(event)
        // The first argument, 0, 1 or 2, keeps apart the hat axes, the X/Y axes and the Z/RZ axes.
        retroGameView.sendMotionEvent(0, event.getAxisValue(MotionEvent.AXIS_HAT_X), event.getAxisValue(MotionEvent.AXIS_HAT_Y))
        retroGameView.sendMotionEvent(1, event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y))
        retroGameView.sendMotionEvent(2, event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ))
        return true
    }

    private fun sendGamePadKey(event: KeyEvent): Boolean {
        // An event with no device, or from a device that is not a gamepad or is disabled, returns
        // false so the caller passes it on.
        val device = event.device?.takeIf { inputDeviceManager.isGamePad(it) && inputDeviceManager.isEnabled(it) } ?: return false
        // The key is remapped through the device's binding before it reaches the core.
        val code = inputDeviceManager.getBinding(device, event.keyCode)
        retroGameView.sendKeyEvent(event.action, code)
        // tryEmit never suspends: with no collector the event is simply dropped, and once 16
        // events are waiting further ones are refused, which the return value ignores.
        gameWindowEvents.tryEmit(object : ButtonEvent.Input {
            override fun code() = code

            // ACTION_DOWN maps to 1 and every other action, such as ACTION_UP, maps to 0.
            override fun state() = if (event.action == KeyEvent.ACTION_DOWN) 1 else 0
        })
        return true
    }

    companion object {
        const val EXTRA_GAME = "EXTRA_GAME"
        const val EXTRA_CORE_ID = "EXTRA_CORE_ID"
        /**
         * Request code of the game menu; onActivityResult ignores every other code.
         */
        const val REQUEST_GAME_MENU = 100

        // The menu's results the TV menu returns too.
        const val RESULT_SAVE = GameMenuActivity.RESULT_SAVE
        const val RESULT_LOAD = GameMenuActivity.RESULT_LOAD
        const val RESULT_QUIT = GameMenuActivity.RESULT_QUIT
    }
}
