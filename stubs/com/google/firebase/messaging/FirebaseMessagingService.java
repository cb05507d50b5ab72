// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, whose dependency
// firebase-installations is not served here): a service that nothing binds, with the token callback.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
