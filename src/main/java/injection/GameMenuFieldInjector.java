/*
 * Writes dependencies directly into fields of a TV game menu activity, one static setter per
 * field, so they are wired in from outside the activity.
 */
package injection;

import gamestate.StatesPreviewManager;
import input.InputDeviceManager;
import com.swordfish.lemuroid.lib.saves.StatesManager;

import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity;

public abstract class GameMenuFieldInjector {
    public static void setSaveStateManager(TVGameMenuActivity activity, StatesManager saveStateManager) {
        // Overwrites any earlier value without a check, so a null argument is stored as is; the
        // other two setters behave the same.
        activity.saveStateManager = saveStateManager;
    }

    public static void setStatesPreviewManager(TVGameMenuActivity activity, StatesPreviewManager statesPreviewManager) {
        activity.statesPreviewManager = statesPreviewManager;
    }

    public static void setInputDeviceManager(TVGameMenuActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }
}
