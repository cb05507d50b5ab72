/*
 * Sets the activity's three initial flags, looked up by string resource ID, to true each time it
 * runs.
 */
package org.calriren.gbaemu.gba.initial.ui

import app.res.StringIds

class ConfigureFlagsRunnable(private val activity: InitialActivity) : Runnable {
    override fun run() {
        activity.setFlagFromId(StringIds.initialFlagOne, true)
        activity.setFlagFromId(StringIds.initialFlagTwo, true)
        activity.setFlagFromId(StringIds.initialFlagThree, true)
    }
}
