package com.bratevan.net.presentation.innernotifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * The in-app notification service as the manifest names it; screens bind it through intent().
 * It handles no intent actions of its own. A banner goes away by itself BANNER_DURATION_MS after
 * it shows (hidePopupIfNeeded runs delayed on the UI thread), unless a tap or swipe hid it first.
 */
@SuppressLint("Registered")
public final class InnerNotificationService_ extends InnerNotificationService {

    private static final long BANNER_DURATION_MS = 3000;

    public static InnerNotificationService_.IntentBuilder_ intent(Context context) {
        return new InnerNotificationService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
    }

    @Override
    void hidePopupIfNeeded(final AppCompatActivity activity) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InnerNotificationService_.super.hidePopupIfNeeded(activity);
            }
        }, BANNER_DURATION_MS);
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<InnerNotificationService_.IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, InnerNotificationService_.class);
        }
    }
}
