/*
 * Two static setters that each write one dependency, a states manager or a states preview manager,
 * into a field of the load fragment. They are independent and may run in any order.
 */
package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuLoadFragment;

import com.swordfish.lemuroid.lib.saves.StatesManager;

import gamestate.StatesPreviewManager;

public abstract class GameMenuLoadFragmentBinder {
    public static void injectStatesManager(GameMenuLoadFragment fragment, StatesManager statesManager) {
        fragment.statesManager = statesManager;
    }

    public static void injectStatesPreviewManager(GameMenuLoadFragment fragment, StatesPreviewManager statesPreviewManager) {
        fragment.statesPreviewManager = statesPreviewManager;
    }
}
