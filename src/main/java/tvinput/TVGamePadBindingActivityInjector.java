package tvinput;

import input.InputDeviceManager;

import org.calriren.gbaemu.app.tv.input.TVGamePadBindingActivity;

public abstract class TVGamePadBindingActivityInjector {
    public static void injectInputDeviceManager(TVGamePadBindingActivity activity, InputDeviceManager inputDeviceManager) {
        activity.inputDeviceManager = inputDeviceManager;
    }
}
