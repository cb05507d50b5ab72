/*
 * Sets GamepadSettingsFragment's helper and input manager fields directly, in either order, since
 * neither setter reads the other's field.
 */
package settingsfeature;

import input.InputDeviceManager;
import sharedui.GamepadSettingsHelper;

import org.calriren.gbaemu.app.mobile.feature.settings.GamepadSettingsFragment;

public abstract class GamepadSettingsFragmentInjector {
    /**
     * The helper builds the same gamepad list that the TV settings build.
     */
    public static void injectGamepadSettingsHelper(GamepadSettingsFragment fragment, GamepadSettingsHelper gamepadSettingsHelper) {
        fragment.gamepadSettingsHelper = gamepadSettingsHelper;
    }

    public static void injectInputDeviceManager(GamepadSettingsFragment fragment, InputDeviceManager inputDeviceManager) {
        fragment.inputDeviceManager = inputDeviceManager;
    }
}
