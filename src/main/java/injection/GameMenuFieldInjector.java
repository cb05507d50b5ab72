package injection;

import gamestate.StatesPreviewManager;
import input.InputDeviceManager;
import com.swordfish.lemuroid.lib.saves.StatesManager;

import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity;

/**
 * Static setters that write straight into the activity's fields; arguments are stored without null
 * checks, overwriting any earlier value.
 */
public abstract class GameMenuFieldInjector {
    public static void setSaveStateManager(TVGameMenuActivity activity, StatesManager saveStateManager) {
        activity.saveStateManager = saveStateManager;
    }

    public static void setInputController(TVGameMenuActivity activity, StatesPreviewManager inputController) {
        activity.statesPreviewManager = inputController;
    }

    /**
     * menuController is typed as an InputDeviceManager.
     */
    public static void setMenuController(TVGameMenuActivity activity, InputDeviceManager menuController) {
        activity.inputDeviceManager = menuController;
    }
}
