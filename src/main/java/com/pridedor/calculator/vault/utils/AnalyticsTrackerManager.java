package com.pridedor.calculator.vault.utils;

import android.content.Context;
import android.os.Bundle;

import com.pridedor.calculator.vault.data.TrackerModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends one analytics event, built from the tracker model, when constructed.
 */
public class AnalyticsTrackerManager {

    /**
     * getEvent_names() must not be null; the properties map may be null.
     */
    public AnalyticsTrackerManager(Context context, TrackerModel trackerModel) {
        Bundle bundle = new Bundle();
        bundle.putString("event_category", trackerModel.getEvent_category());
        if (trackerModel.getEvent_properties() != null) {
            for (Map.Entry<String, String> property : trackerModel.getEvent_properties().entrySet()) {
                // Parameter keys get the same replacement, e.g. "screen name" becomes
                // "screen_name".
                bundle.putString(property.getKey().replace(' ', '_'), property.getValue());
            }
        }
        // Analytics event and parameter names may not contain spaces
        String eventName = trackerModel.getEvent_names().replace(' ', '_');
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
