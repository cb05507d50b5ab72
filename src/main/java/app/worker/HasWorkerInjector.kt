/*
 * Contract through which workers get an AndroidInjector from the application.
 */
package app.worker

import dagger.android.AndroidInjector

/**
 * Implemented by the application. A worker injects itself with this injector before it works.
 */
interface HasWorkerInjector {
    fun workerInjector(): AndroidInjector<Any>
}
