/*
 * Reports registration and login to both AppsFlyer and Firebase Analytics. Each method builds an
 * AppsFlyer map with "dt_"-prefixed keys and a Firebase Bundle with plain keys, then logs the
 * matching standard event to each SDK. Registration adds only the fields present in the JSON.
 * Login always sends the email, id and name it is given.
 */
package com.bratevan.net.utils;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendEventUtils {

    public static void sendEventRegistration(Context context, JSONObject properties){
        Map<String, Object> eventValue = new HashMap<>();
        Bundle firebaseEventValue = new Bundle();
        // When "gender" is missing it defaults to -1. Only 1 (male) and 2 (female) are sent, and
        // any other value leaves gender out of both payloads.
        int gender = properties.optInt("gender", -1);
        String social_network_name = properties.optString("social_network_name", "");
        if (gender == 1) {
            eventValue.put("dt_gender", "male");
            firebaseEventValue.putString("gender", "male");
        } else if (gender == 2) {
            eventValue.put("dt_gender", "female");
            firebaseEventValue.putString("gender", "female");
        }
        // An absent or empty network name is left out rather than sent as an empty value.
        if (!social_network_name.isEmpty()) {
            eventValue.put("dt_social_network_name", social_network_name);
            firebaseEventValue.putString("social_network_name", social_network_name);
        }
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, firebaseEventValue);
    }

    public static void sendEventLogin(Context context, String email, String id, String name) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("dt_email", email);
        eventValue.put("dt_id", id);
        eventValue.put("dt_name", name);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, eventValue);

        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("id", id);
        bundle.putString("name", name);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }
}
