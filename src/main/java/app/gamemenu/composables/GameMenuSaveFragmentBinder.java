/*
 * Two static setters that each write one dependency, a states manager or a states preview manager,
 * into a field of the save fragment. They are independent and may run in any order.
 */
package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuSaveFragment;

import com.swordfish.lemuroid.lib.saves.StatesManager;

import gamestate.StatesPreviewManager;

public abstract class GameMenuSaveFragmentBinder {
    public static void injectStatesManager(GameMenuSaveFragment fragment, StatesManager statesManager) {
        fragment.statesManager = statesManager;
    }

    public static void injectStatesPreviewManager(GameMenuSaveFragment fragment, StatesPreviewManager statesPreviewManager) {
        fragment.statesPreviewManager = statesPreviewManager;
    }
}
