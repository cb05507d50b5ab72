/*
 * Locks an activity to portrait through its requested orientation.
 */
package app.ui

import android.app.Activity
import android.content.pm.ActivityInfo

fun setPortraitOrientation(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
