/*
 * Turns a stored int into one of three levels, and value gives the int back.
 */
package app.options

/**
 * A setting with three levels, stored as its int value.
 */
enum class OptionType(val value: Int) {
    NONE(0),
    SIMPLE(1),
    FULL(2);

    /**
     * fromValue(2) gives FULL, while fromValue(7) matches nothing and falls back.
     */
    companion object {
        /**
         * An unknown value reads as SIMPLE, the stored default.
         */
        fun fromValue(value: Int): OptionType = values().firstOrNull { it.value == value } ?: SIMPLE
    }
}
