/*
 * Declares the interface through which a button's code and state are read.
 */
package app.input

/**
 * A button as the game screen's flow helpers read it: its key code (110 is MODE) and its state (1 down, 0 up).
 */
object ButtonEvent {
    interface Input {
        fun code(): Int

        fun state(): Int
    }
}
