/*
 * Static setters that each write one dependency (input device manager, states manager or states
 * preview manager) straight into a field of the game menu activity. No call depends on another, so
 * they may run in any order.
 */
package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuComposeActivity;

import com.swordfish.lemuroid.lib.saves.StatesManager;

import gamestate.StatesPreviewManager;
import input.InputDeviceManager;

public abstract class GameMenuComposeActivityBinder {
    public static void injectInputDeviceManager(GameMenuComposeActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }

    public static void injectStatesManager(GameMenuComposeActivity activity, StatesManager statesManager) {
        activity.statesManager = statesManager;
    }

    public static void injectStatesPreviewManager(GameMenuComposeActivity activity, StatesPreviewManager statesPreviewManager) {
        activity.statesPreviewManager = statesPreviewManager;
    }
}
