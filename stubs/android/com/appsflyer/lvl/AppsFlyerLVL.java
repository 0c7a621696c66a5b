// Stands in for com.appsflyer.lvl.AppsFlyerLVL of the AppsFlyer licence-verification add-on (com.appsflyer:lvl is
// not served; af-android-sdk names it, so its classes fail to load without it). No licence is checked here: every
// check answers failure to its listener.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        // Answers at once on the caller's thread; the library answers asynchronously.
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
