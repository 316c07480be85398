/*
 * Builds intents that open MainActivity_ with typed extras. Each setter stores one value under its
 * key and returns the builder for chaining. The three model setters wrap their objects with
 * Parceler so they fit in a Bundle. startForResult decides whether the fragment, the activity or
 * neither receives the result.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.models.entities.innernotifications.InnerNotification;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.gcm.NotificationDataModel;
import com.bratevan.net.presentation.main.MainActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.parceler.Parcels;

/**
 * The main screen host as the older screens start it. MainActivity reads these extras itself
 * (handleIntentExtras, on create and on a new intent), so this subclass only carries the intent
 * builder; the extra keys are the ones MainActivity reads.
 */
public final class MainActivity_
    extends MainActivity
{

    /**
     * login and afterRegister carry booleans, contactMemberId an int, and the last three keys
     * carry Parceler-wrapped models.
     */
    public static final String LOGIN_EXTRA = "login";
    public static final String AFTER_REGISTER_EXTRA = "afterRegister";
    public static final String CONTACT_MEMBER_ID_EXTRA = "contactMemberId";
    public static final String DEEP_LINKING_DATA_MODEL_EXTRA = "deepLinkingDataModel";
    public static final String NOTIFICATION_DATA_MODEL_EXTRA = "notificationDataModel";
    public static final String INNER_NOTIFICATION_EXTRA = "innerNotification";

    /**
     * Builder for callers that hold a Context. Where results go depends on whether that context is
     * an Activity.
     */
    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    /**
     * Builder for callers inside a fragment, so a result requested through it reaches that
     * fragment.
     */
    public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        /**
         * Stays null for builders made from a Context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment start sends the result to the fragment. A non-Activity context cannot
            // receive results, so it falls back to a plain start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public MainActivity_.IntentBuilder_ login(boolean login) {
            // For example, intent(ctx).login(true).afterRegister(false) puts two boolean extras on
            // the same intent.
            return super.extra(LOGIN_EXTRA, login);
        }

        public MainActivity_.IntentBuilder_ afterRegister(boolean afterRegister) {
            return super.extra(AFTER_REGISTER_EXTRA, afterRegister);
        }

        public MainActivity_.IntentBuilder_ contactMemberId(int contactMemberId) {
            // Stored as an int extra, so the receiving side must read it back as an int under the
            // same key.
            return super.extra(CONTACT_MEMBER_ID_EXTRA, contactMemberId);
        }

        public MainActivity_.IntentBuilder_ deepLinkingDataModel(DeepLinkingDataModel deepLinkingDataModel) {
            // Parcels.wrap turns the Parceler model into a Parcelable for the Bundle. The reader
            // has to unwrap it with Parcels.unwrap.
            return super.extra(DEEP_LINKING_DATA_MODEL_EXTRA, Parcels.wrap(deepLinkingDataModel));
        }

        public MainActivity_.IntentBuilder_ notificationDataModel(NotificationDataModel notificationDataModel) {
            // Same wrapping as the deep-link model, under its own key.
            return super.extra(NOTIFICATION_DATA_MODEL_EXTRA, Parcels.wrap(notificationDataModel));
        }

        public MainActivity_.IntentBuilder_ innerNotification(InnerNotification innerNotification) {
            // Same wrapping again. The inner notification travels beside any other extras already
            // set on the builder.
            return super.extra(INNER_NOTIFICATION_EXTRA, Parcels.wrap(innerNotification));
        }

    }

}
