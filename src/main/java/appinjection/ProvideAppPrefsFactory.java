/*
 * Wraps AppPrefs' companion getInstance in a Provider, and the context is fetched from its
 * provider each time get() is called.
 */
package appinjection;

import android.content.Context;

import app.prefs.AppPrefs;

import javax.inject.Provider;

/**
 * The app-wide AppPrefs.
 */
public final class ProvideAppPrefsFactory {
    public static Provider<AppPrefs> create(Provider<Context> application) {
        return () -> AppPrefs.Companion.getInstance(application.get());
    }
}
