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
import app.settings.SettingsManager
import com.swordfish.lemuroid.lib.library.SystemID
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SavesManager
import com.swordfish.lemuroid.lib.saves.StatesManager
import core.CoreVariablesManager
import gamestate.StatesPreviewManager
import input.InputDeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.GameLoader
import retro.RetroGameView
import rumble.RumbleManager
import sharedui.ControllerConfigs

/**
 * The game screen's base. It shows the game layout and runs the game it is handed (EXTRA_GAME, on the core
 * EXTRA_CORE_ID) in the core's view at the centre, passes enabled game controllers' keys (as bound) and sticks to
 * it, opens the game menu (request 100) and applies what the menu returns: RESULT_SAVE or RESULT_LOAD (a slot, from
 * 0) and RESULT_QUIT. Back, or quitting, saves the state and the save memory, then finishes with the game as the
 * result (RESULT_OK, EXTRA_GAME).
 */
abstract class BaseGameActivity : BaseActivity() {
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
     * Called before this screen opens another one of its own.
     */
    open fun resetStoreFlag() {}

    abstract fun getDialogClass(): Class<out Activity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        game = IntentCompat.getSerializableExtra(intent, EXTRA_GAME, Game::class.java)!!
        coreId = intent.getStringExtra(EXTRA_CORE_ID)!!
        retroGameView = RetroGameView(this)
        findViewById<ViewGroup>(R.id.fl_game_center).addView(retroGameView)
        onBackPressedDispatcher.addCallback(this) { lifecycleScope.launch { autoSaveAndFinish() } }
        lifecycleScope.launch {
            val gameData = gameLoader.load(game, coreId)
            retroGameView.loadGame(gameData.rom, gameData.saveRAM, gameData.autoSave)
        }
    }

    fun currentGame() = game

    fun settingsManager() = settingsManager

    fun inputDeviceManager() = inputDeviceManager

    fun controllerConfigs() = controllerConfigs.getControllerConfigs(SystemID.entries.first { it.dbname == game.systemId })

    fun retroGameView(): RetroGameView? = retroGameView

    fun gameContainerLayout(): ConstraintLayout = findViewById(R.id.game_container)

    fun leftGamePadContainer(): ViewGroup = findViewById(R.id.touch_parent_left)

    fun rightGamePadContainer(): ViewGroup = findViewById(R.id.touch_parent_right)

    fun displayOptionsDialog() {
        resetStoreFlag()
        val intent = Intent(this, getDialogClass()).putExtra(EXTRA_GAME, game).putExtra(EXTRA_CORE_ID, coreId)
        startActivityForResult(intent, REQUEST_GAME_MENU)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_GAME_MENU || data == null) return
        lifecycleScope.launch {
            if (data.hasExtra(RESULT_SAVE)) {
                val slot = data.getIntExtra(RESULT_SAVE, 0)
                statesManager.setSlotSave(game, coreId, slot, retroGameView.serializeState())
                statesPreviewManager.setPreviewForSlot(game, coreId, slot, retroGameView.drawToBitmap())
            }
            if (data.hasExtra(RESULT_LOAD)) {
                statesManager.getSlotSave(game, coreId, data.getIntExtra(RESULT_LOAD, 0))?.let { retroGameView.unserializeState(it) }
            }
            if (data.getBooleanExtra(RESULT_QUIT, false)) autoSaveAndFinish()
        }
    }

    /**
     * Saves the state and the save memory, then finishes; it may be called off the main thread.
     */
    suspend fun autoSaveAndFinish() {
        statesManager.setAutoSave(game, coreId, retroGameView.serializeState())
        savesManager.setSaveRAM(game, retroGameView.serializeSRAM())
        withContext(Dispatchers.Main) {
            onFinishTriggered()
            finish()
        }
    }

    protected open fun onFinishTriggered() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GAME, game))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) = sendGamePadKey(event) || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = sendGamePadKey(event) || super.onKeyUp(keyCode, event)

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        if (event.source and InputDevice.SOURCE_JOYSTICK != InputDevice.SOURCE_JOYSTICK) return super.onGenericMotionEvent(event)
        retroGameView.sendMotionEvent(0, event.getAxisValue(MotionEvent.AXIS_HAT_X), event.getAxisValue(MotionEvent.AXIS_HAT_Y))
        retroGameView.sendMotionEvent(1, event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y))
        retroGameView.sendMotionEvent(2, event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ))
        return true
    }

    private fun sendGamePadKey(event: KeyEvent): Boolean {
        val device = event.device?.takeIf { inputDeviceManager.isGamePad(it) && inputDeviceManager.isEnabled(it) } ?: return false
        retroGameView.sendKeyEvent(event.action, inputDeviceManager.getBinding(device, event.keyCode))
        return true
    }

    companion object {
        const val EXTRA_GAME = "EXTRA_GAME"
        const val EXTRA_CORE_ID = "EXTRA_CORE_ID"
        const val REQUEST_GAME_MENU = 100
        const val RESULT_SAVE = "RESULT_SAVE"
        const val RESULT_LOAD = "RESULT_LOAD"
        const val RESULT_QUIT = "RESULT_QUIT"
    }
}
