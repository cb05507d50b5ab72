package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuLoadFragment;

import com.swordfish.lemuroid.lib.saves.SavesManager;

import controls.InputController;

/**
 * Field setters for GameMenuLoadFragment. Arguments are stored as given, null included, and
 * nothing is validated.
 */
public abstract class GameMenuLoadFragmentBinder {
    public static void injectSavesManager(GameMenuLoadFragment fragment, SavesManager savesManager) {
        fragment.savesManager = savesManager;
    }

    public static void injectInputController(GameMenuLoadFragment fragment, InputController inputController) {
        fragment.inputController = inputController;
    }
}
