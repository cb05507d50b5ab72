/*
 * Thin wrappers over android.util.Log with one fixed tag: e and error log at error level, d and
 * log at debug, info at info.
 */
package logging

import android.util.Log

/**
 * The app's one logger, over android.util.Log under a single tag.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun error(message: String, t: Throwable) {
        Log.e(TAG, message, t)
    }

    fun d(t: Throwable, message: String) {
        Log.d(TAG, message, t)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }
}
