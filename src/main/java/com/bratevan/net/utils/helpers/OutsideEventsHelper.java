/*
 * Forwards server error answers to AppsFlyer event logging, passing on only the whitelisted
 * postback fields.
 */
package com.bratevan.net.utils.helpers;

import com.appsflyer.AppsFlyerLib;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.utils.ConstantManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Additional helper for outside analytics, attribution, postback e.t.c
 */
public class OutsideEventsHelper {

    public static void sendAnswerServerErrorEvent(String eventName, Map<String, Object> answerMap) {
        Map<String, Object> errorAnswerEventFields = new HashMap<>();
        // Copies only names listed in ConstantManager.POSTBACK_FIELDS_LIST that the answer
        // actually contains, so missing fields are left out rather than sent as null, and other
        // answer fields never leave the app.
        for (String fieldName : ConstantManager.POSTBACK_FIELDS_LIST) {
            if (answerMap.containsKey(fieldName)) {
                errorAnswerEventFields.put(fieldName, answerMap.get(fieldName));
            }
        }
        AppsFlyerLib.getInstance().logEvent(BrateVanApplication_.getInstance(), eventName, errorAnswerEventFields);
    }
}
