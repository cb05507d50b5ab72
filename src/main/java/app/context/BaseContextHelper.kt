/*
 * Holds the Context given to attach, readable from anywhere in the process.
 */
package app.context

import android.content.Context

/**
 * Keeps the application's base context, as attached before onCreate.
 */
object BaseContextHelper {

    /**
     * null until attach runs; a later attach replaces it.
     */
    var baseContext: Context? = null
        private set

    fun attach(base: Context) {
        baseContext = base
    }
}
