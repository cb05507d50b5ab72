/*
 * Static setters that fill SettingsPreferenceFragment's injected fields one at a time, in the
 * shape dagger's members injectors call. Each one writes the field directly, which Java can do
 * because a Kotlin lateinit property exposes its backing field with the property's visibility.
 */
package preferences;

import input.InputDeviceManager;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * If a setter is never called, its lateinit field stays unset, and the fragment throws the first
 * time it reads that field.
 */
public abstract class SettingsPreferenceFragmentInjector {
    public static void injectAppSettingsManager(SettingsPreferenceFragment fragment, AppSettingsManager appSettingsManager) {
        fragment.appSettingsManager = appSettingsManager;
    }

    public static void injectBiosPreferences(SettingsPreferenceFragment fragment, BiosPreferences biosPreferences) {
        fragment.biosPreferences = biosPreferences;
    }

    public static void injectInputHandler(SettingsPreferenceFragment fragment, InputHandler inputHandler) {
        fragment.inputHandler = inputHandler;
    }

    public static void injectInputDeviceManager(SettingsPreferenceFragment fragment, InputDeviceManager inputDeviceManager) {
        fragment.inputDeviceManager = inputDeviceManager;
    }

    public static void injectCoresSelectionPreferences(SettingsPreferenceFragment fragment, CoresSelectionPreferences coresSelectionPreferences) {
        fragment.coresSelectionPreferences = coresSelectionPreferences;
    }

    public static void injectSaveSyncManager(SettingsPreferenceFragment fragment, SaveSyncManager saveSyncManager) {
        fragment.saveSyncManager = saveSyncManager;
    }
}
