/*
 * Builds the store condition label from the name of the last screen.
 */
package app.analytics

/**
 * The store condition logged when the store opens as the app comes back to the foreground, named
 * after the screen the user was last in.
 */
object StoreOrigin {

    /**
     * For example, "Settings" gives "Foreground Settings".
     */
    fun fromLastProcess(lastProcess: String): String = "Foreground $lastProcess"
}
