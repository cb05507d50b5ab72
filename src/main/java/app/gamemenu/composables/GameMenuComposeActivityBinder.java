package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuComposeActivity;

import com.swordfish.lemuroid.lib.saves.SavesManager;

import controls.InputController;
import input.InputDeviceManager;

/**
 * Static field setters for GameMenuComposeActivity. Each argument is stored as given, null
 * included, so the target fields must stay non-private and non-final.
 */
public abstract class GameMenuComposeActivityBinder {
    public static void injectInputDeviceManager(GameMenuComposeActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }

    public static void injectSavesManager(GameMenuComposeActivity activity, SavesManager savesManager) {
        activity.savesManager = savesManager;
    }

    public static void injectInputController(GameMenuComposeActivity activity, InputController inputController) {
        activity.inputController = inputController;
    }
}
