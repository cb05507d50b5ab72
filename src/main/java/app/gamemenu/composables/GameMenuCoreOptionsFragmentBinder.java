/*
 * Single static setter that writes an input device manager straight into a field of the core
 * options fragment.
 */
package app.gamemenu.composables;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;

import input.InputDeviceManager;

public abstract class GameMenuCoreOptionsFragmentBinder {
    public static void injectInputDeviceManager(GameMenuCoreOptionsFragment fragment, InputDeviceManager inputDeviceManager) {
        fragment.inputDeviceManager = inputDeviceManager;
    }
}
