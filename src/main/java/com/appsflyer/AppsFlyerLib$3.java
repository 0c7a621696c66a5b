package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Internal Use Only
 */
final class AppsFlyerLib$3 implements q.e_2 {

    private WeakReference ˊ;
    private Map ॱ;
    private AppsFlyerLib ˋ;

    /**
     * @param appsFlyerLib The AppsFlyerLib instance that created this callback
     * @param attribution_data A map of the attribution data collected so far
     * @param context The app context
     */
    AppsFlyerLib$3(AppsFlyerLib appsFlyerLib, Map attribution_data, WeakReference context) {
        this.ˋ = appsFlyerLib;
        this.ॱ = attribution_data;
        this.ˊ = context;
    }

    /**
     * Stores the attribution info as JSON under the "deeplinkAttribution" key, if the context is still alive:
     * @param attribution The attribution info to store
     */
    private void ˎ(Map<String, String> attribution) {
        // The context is held weakly, so it may already be collected; in that case nothing is
        // stored.
        if (this.ˊ.get() == null) {
            return;
        }

        // The whole merged map is serialized, so each call replaces the stored
        // "deeplinkAttribution" value and does not append to it.
        String cachedDeeplinkData = (new JSONObject(attribution)).toString();
        AppsFlyerLib.access$4000((Context) this.ˊ.get(), "deeplinkAttribution", cachedDeeplinkData);
    }

    /**
     * Called on failure; stores the attribution data and notifies the attribution listener, if one is set:
     * @param error The error info
     */
    @Override
    public final void ˋ(String error) {
        // With no listener set, a failure is dropped entirely and the collected data is not stored
        // either.
        if (AppsFlyerLib.ˏॱ != null) {
            this.ˎ(this.ॱ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }

    /**
     * Called on success; merges the received attribution info into the existing data:
     * @param attribution The attribution info that was received
     */
    @Override
    public final void ॱ(Map<String, String> attribution) {
        String key;

        // Received values overwrite existing entries with the same key; keys absent from the reply
        // keep their old values.
        for (Iterator iterator = attribution.keySet().iterator(); iterator.hasNext(); this.ॱ.put(key, attribution.get(key))) {
            key = (String) iterator.next();
        }

        // Stores only after the merge, so the cached copy includes the new values.
        this.ˎ(this.ॱ);
        AppsFlyerLib.access$5100(this.ॱ);
    }
}
