package injection;

import input.InputController;
import devices.InputDeviceManager;
import com.swordfish.lemuroid.lib.saves.a_2;

import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity;

/**
 * Static setters that write straight into the activity's fields; arguments are stored without null
 * checks, overwriting any earlier value.
 */
public abstract class GameMenuFieldInjector {
    public static void setSaveStateManager(TVGameMenuActivity activity, a_2 saveStateManager) {
        activity.saveStateManager = saveStateManager;
    }

    public static void setInputController(TVGameMenuActivity activity, InputController inputController) {
        activity.inputController = inputController;
    }

    /**
     * menuController is typed as an InputDeviceManager.
     */
    public static void setMenuController(TVGameMenuActivity activity, InputDeviceManager menuController) {
        activity.menuController = menuController;
    }
}
