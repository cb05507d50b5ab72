/*
 * A no-argument function object that runs the activity's initial setup.
 */
package org.calriren.gbaemu.gba.initial.ui

class InitialSetupLambda(private val activity: InitialActivity) : () -> Unit {
    override fun invoke() {
        activity.runInitialSetup()
    }
}
