// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics of Firebase Crashlytics (firebase-crashlytics is
// not served): while collection is on, logs and recorded exceptions go to the platform log (android.util.Log).
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.e(TAG, "Recorded exception", throwable);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept in memory only; the library keeps this setting across app restarts.
        collectionEnabled = enabled;
    }
}
