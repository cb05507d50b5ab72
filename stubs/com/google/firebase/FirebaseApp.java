// Stands in for com.google.firebase.FirebaseApp (firebase-common, whose real initializeApp gives no app without
// google-services values): one default app per application, made from its Context alone; the Firebase stand-ins
// take their Context from it.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return instance != null && instance.applicationContext == context.getApplicationContext()
                ? Collections.singletonList(instance) : Collections.emptyList();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (getApps(context).isEmpty()) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        // Gives null before initializeApp, where the real getInstance throws
        // IllegalStateException.
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
