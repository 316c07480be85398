/*
 * Static entry points that accept a notification data model or a step id with prior log text; both
 * return without acting on their arguments.
 */
package com.bratevan.net.utils.helpers;

import com.bratevan.net.mvp.models.gcm.NotificationDataModel;

public class NotificationLogHelper {

        private final static String RIGHT_ARROW = " \u2192 ";


        public static void addDataModel(NotificationDataModel dataModel, String comment) {
        }


        public static void addStep(int stepId, String previousStepLog) {
        }

}
