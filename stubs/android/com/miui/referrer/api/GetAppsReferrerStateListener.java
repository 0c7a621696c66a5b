// Stands in for the listener interface of Xiaomi's GetApps install-referrer library (com.miui.referrer, not served),
// which af-android-sdk names: the JVM verifier loads it with the SDK's Xiaomi referrer class. Its client
// (GetAppsReferrerClient) stays absent, so the SDK's own presence check skips the Xiaomi referrer, as on a device
// without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
