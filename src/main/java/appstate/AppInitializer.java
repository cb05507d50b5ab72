/*
 * Keeps process-wide app state in static fields: a debug flag read from a string resource, a
 * logger, and the ads SDK's start-up status, the last two written through the shared instance.
 * init reads the flag and, from API 28, gives each process whose name differs from the package
 * name its own WebView data directory suffix.
 */
package appstate;

import app.res.SettingsManager;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer {
    public static boolean debugEnabled = false;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AppInitializer instance = new AppInitializer();
    public static AppLogger logger = null;
    public static final int limit = 8;
    /**
     * What the ads SDK reported when it started; null until then.
     */
    public static InitializationStatus adsInitializationStatus = null;

    public static void init(final Context context) {
        Intrinsics.checkNotNull(context, "applicationContext");

        // The flag is true only for the exact text "true"; values such as "True" or "1" leave it
        // false.
        debugEnabled = Intrinsics.areEqual(context.getString(SettingsManager.debugEnabled), "true");

        // Processes other than the main one get their own WebView data directory
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(context.getPackageName(), processName)) {
                // WebView does not let two processes share one data directory, so this has to run
                // before the process first creates a WebView.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public final void setLogger(AppLogger logger) {
        AppInitializer.logger = logger;
    }

    public final void setAdsInitializationStatus(InitializationStatus status) {
        AppInitializer.adsInitializationStatus = status;
    }
}
