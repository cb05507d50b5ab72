package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuSaveFragment;

import com.swordfish.lemuroid.lib.saves.SavesManager;

import controls.InputController;

/**
 * Field setters for GameMenuSaveFragment. Arguments are stored as given, null included, and
 * nothing is validated.
 */
public abstract class GameMenuSaveFragmentBinder {
    public static void injectSavesManager(GameMenuSaveFragment fragment, SavesManager savesManager) {
        fragment.savesManager = savesManager;
    }

    public static void injectInputController(GameMenuSaveFragment fragment, InputController inputController) {
        fragment.inputController = inputController;
    }
}
