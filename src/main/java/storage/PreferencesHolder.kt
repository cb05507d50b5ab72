package storage

import android.content.SharedPreferences
import dagger.Lazy

/**
 * The app's preferences, fetched on first use (injected as a dagger Lazy).
 */
typealias PreferencesHolder = Lazy<SharedPreferences>
