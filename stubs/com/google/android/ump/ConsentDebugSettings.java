// Stands in for com.google.android.ump.ConsentDebugSettings (User Messaging Platform, not served here): settings the
// stand-in does not read.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    public static final class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
