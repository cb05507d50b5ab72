// Stands in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served here): one per
// application; it keeps the events and user properties it is given, in memory, where a test reads them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<>();
    private final Context context;
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), FirebaseAnalytics::new);
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    /**
     * A null value is stored as a null entry here, while the real call clears the property.
     */
    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
