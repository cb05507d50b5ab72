/*
 * Holds one core option and steps it to the value after the current one, so the game menu can
 * cycle through its values.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import java.io.Serializable

/**
 * An option of the running core as the game menu shows it: its key (as CoreVariablesManager stores
 * it), its value and the values it can take.
 */
data class GameMenuCoreOption(val key: String, val value: String, val values: List<String>) : Serializable {
    /**
     * Wraps round: with values [a, b, c] and value c, indexOf gives 2 and (2 + 1) % 3 gives 0, so
     * a. A value not in the list gives the first value, and an empty list throws
     * ArithmeticException.
     */
    fun next() = copy(value = values[(values.indexOf(value) + 1) % values.size])
}
