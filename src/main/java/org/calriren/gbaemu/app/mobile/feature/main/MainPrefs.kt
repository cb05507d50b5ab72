/*
 * Two small AppPrefs helpers. One writes the scan source field, and the other turns isPremium into
 * a two-value label.
 */
package org.calriren.gbaemu.app.mobile.feature.main

import app.prefs.AppPrefs

/**
 * The main screen records the way the user went to add games as its last action: it is the scan
 * source that the settings screen records too.
 */
fun AppPrefs.setLastAction(action: String) {
    scanGameSource = action
}

/**
 * How the scan results are told apart in analytics.
 */
fun AppPrefs.userType() = if (isPremium()) "premium" else "free"
