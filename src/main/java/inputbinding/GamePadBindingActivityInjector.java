/*
 * Sets the activity's inputDeviceManager field from outside, so it must run before the activity
 * reads that field.
 */
package inputbinding;

import input.InputDeviceManager;

import org.calriren.gbaemu.app.mobile.feature.input.GamePadBindingActivity;

public abstract class GamePadBindingActivityInjector {
    public static void injectInputDeviceManager(GamePadBindingActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }
}
