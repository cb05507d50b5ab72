/*
 * Passes each refreshed Firebase messaging token to AppLogger.e.
 */
package org.calriren.gbaemu.core.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import logging.AppLogger

class AppFirebaseMessagingService : FirebaseMessagingService() {
    companion object {}

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        AppLogger.e("Refreshed token: $token")
    }
}
