package com.bratevan.net.presentation.innernotifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * The in-app notification service as the manifest names it; screens bind it through intent().
 * It handles no intent actions of its own.
 */
@SuppressLint("Registered")
public final class InnerNotificationService_ extends InnerNotificationService {

    public static InnerNotificationService_.IntentBuilder_ intent(Context context) {
        return new InnerNotificationService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<InnerNotificationService_.IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, InnerNotificationService_.class);
        }
    }
}
