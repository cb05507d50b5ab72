// Stands in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, not served here):
// parameters the stand-in does not read.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
