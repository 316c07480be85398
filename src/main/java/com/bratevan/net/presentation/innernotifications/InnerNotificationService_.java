package com.bratevan.net.presentation.innernotifications;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * The bound in-app notification service as AndroidAnnotations builds it: only the intent builder,
 * since the service takes no extras; the main host binds with intent(this).get().
 */
@SuppressLint("Registered")
public final class InnerNotificationService_ extends InnerNotificationService {

    public static InnerNotificationService_.IntentBuilder_ intent(Context context) {
        return new InnerNotificationService_.IntentBuilder_(context);
    }

    public static InnerNotificationService_.IntentBuilder_ intent(Fragment supportFragment) {
        return new InnerNotificationService_.IntentBuilder_(supportFragment.getActivity());
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<InnerNotificationService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, InnerNotificationService_.class);
        }
    }
}
