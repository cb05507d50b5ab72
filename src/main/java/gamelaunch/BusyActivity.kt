/*
 * Implemented by screens that GameLauncher starts games from: it asks isBusy first and then uses
 * activity().
 */
package gamelaunch

import android.app.Activity

/**
 * A screen that starts games: the launch waits while it is busy, and the game screen is started
 * from its activity.
 */
interface BusyActivity {
    fun isBusy(): Boolean

    fun activity(): Activity
}
