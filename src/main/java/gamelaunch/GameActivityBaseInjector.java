/*
 * Static setters, one per dependency, that store the managers and loaders a game screen needs in
 * BaseGameActivity's fields. Because the target type is the base class, the same setters serve
 * every subclass, while GameActivityInjector sets GameActivity's own fields. Each setter only
 * assigns the reference it is given, with no check, so a null is kept as null. The setters may run
 * in any order, but all of them must have run before the activity's code reads these fields, or it
 * sees nulls.
 */
package gamelaunch;

import app.settings.SettingsManager;
import base.BaseGameActivity;
import com.swordfish.lemuroid.lib.saves.SavesManager;
import com.swordfish.lemuroid.lib.saves.StatesManager;
import core.CoreVariablesManager;
import gamestate.StatesPreviewManager;
import input.InputDeviceManager;
import loader.GameLoader;
import rumble.RumbleManager;
import sharedui.ControllerConfigs;

/**
 * Sets the members GameActivity and TVGameActivity share through BaseGameActivity.
 */
public abstract class GameActivityBaseInjector {
    public static void injectSettingsManager(BaseGameActivity activity, SettingsManager settingsManager) {
        activity.settingsManager = settingsManager;
    }

    public static void injectStatesManager(BaseGameActivity activity, StatesManager statesManager) {
        activity.statesManager = statesManager;
    }

    public static void injectStatesPreviewManager(BaseGameActivity activity, StatesPreviewManager statesPreviewManager) {
        activity.statesPreviewManager = statesPreviewManager;
    }

    public static void injectSavesManager(BaseGameActivity activity, SavesManager savesManager) {
        activity.savesManager = savesManager;
    }

    public static void injectCoreVariablesManager(BaseGameActivity activity, CoreVariablesManager coreVariablesManager) {
        activity.coreVariablesManager = coreVariablesManager;
    }

    public static void injectInputDeviceManager(BaseGameActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }

    public static void injectGameLoader(BaseGameActivity activity, GameLoader gameLoader) {
        activity.gameLoader = gameLoader;
    }

    public static void injectControllerConfigs(BaseGameActivity activity, ControllerConfigs controllerConfigs) {
        activity.controllerConfigs = controllerConfigs;
    }

    public static void injectRumbleManager(BaseGameActivity activity, RumbleManager rumbleManager) {
        activity.rumbleManager = rumbleManager;
    }
}
