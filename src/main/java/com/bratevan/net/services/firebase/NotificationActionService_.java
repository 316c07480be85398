package com.bratevan.net.services.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.domain.models.NotificationDataModel;

import org.androidannotations.api.builder.ServiceIntentBuilder;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class NotificationActionService_ extends NotificationActionService {
    /**
     * Preferences need a Context, so they are created in onCreate rather than at construction.
     */
    private void initPreferences() {
        preferences = new PersistentDataPreferences_(this);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so preferences is set before any intent is handled.
        initPreferences();
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // Only the "clickAction" action is handled; the model comes from the
        // "notificationDataModel" extra.
        if (((intent!= null)&&("clickAction".equals(intent.getAction())))) {
            Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                super.handleNotificationClick((NotificationDataModel) Parcels.unwrap(extras_.getParcelable("notificationDataModel")));
            }
        }
    }

    public static NotificationActionService_.IntentBuilder_ intent(Context context) {
        return new NotificationActionService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<IntentBuilder_> {


        public IntentBuilder_(Context context) {
            super(context, NotificationActionService_.class);
        }
    }
}
