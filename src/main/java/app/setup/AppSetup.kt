/*
 * Plants Timber's debug logging tree only when AppInitializer reports debug mode; otherwise this
 * adds no tree.
 */
package app.setup

import android.app.Application
import appstate.AppInitializer
import timber.log.Timber

/**
 * One-time set-up once the application's callbacks are registered: debug builds log through
 * Timber.
 */
object AppSetup {

    fun init(application: Application) {
        if (AppInitializer.isDebugEnabled()) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
