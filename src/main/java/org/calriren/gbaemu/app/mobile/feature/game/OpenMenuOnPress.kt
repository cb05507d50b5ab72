/*
 * A suspend function object that ignores the event it receives and calls
 * activity.displayOptionsDialog on every invocation.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent

/**
 * Opens the game menu for a button event (launchInputCollector hands it MODE presses).
 */
class OpenMenuOnPress(private val activity: GameActivity) : suspend (ButtonEvent.Input) -> Unit {
    override suspend fun invoke(event: ButtonEvent.Input) {
        activity.displayOptionsDialog()
    }
}
