/*
 * Adds to SplashActivity the wiring it depends on. Before the parent's onCreate, it builds the
 * preferences and deep-link helper and copies intent extras into the model fields. It then sets
 * the layout, and the view-changed callback finds the progress bar and starts the flow with
 * ready(). checkBg and auth are moved onto background tasks tagged "SplashActivity", and
 * onSetAuthorized is posted back to the UI thread. Results from the Play Services dialog and the
 * update screen are routed by request code, and a nested builder creates intents with the same
 * extra keys that are read back here.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.gcm.NotificationDataModel;
import com.bratevan.net.utils.helpers.DeepLinkingHelper_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SplashActivity_ extends SplashActivity
        implements HasViews, OnViewChangedListener {

    /**
     * These extra keys are shared by injectExtras_ and IntentBuilder_. SplashActivity also removes
     * notificationDataModel by this literal name.
     */
    public static final String NOTIFICATION_DATA_MODEL_EXTRA = "notificationDataModel";
    public static final String DEEP_LINKING_DATA_MODEL_EXTRA = "deepLinkingDataModel";
    public static final String CHECK_TOKEN_EXTRA = "checkToken";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in around init_ and the parent onCreate, so the listener
        // registered there attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent already sees the preferences, the deep-link
        // helper and the extra models.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate even if that called finish(). Setting it fires
        // onViewChanged, which starts ready().
        setContentView(R.layout.activity_splash);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        persistentDataPreferences = new PersistentDataPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        deepLinkingHelper = DeepLinkingHelper_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The progress bar is found before ready() so that later callbacks can hide it.
        dotProgressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        ready();
    }

    private void injectExtras_() {
        // Absent keys leave their fields unchanged, so checkToken keeps its default of true and
        // models from an earlier intent stay.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(NOTIFICATION_DATA_MODEL_EXTRA)) {
                notificationDataModel = ((NotificationDataModel) Parcels.unwrap(extras_.getParcelable(NOTIFICATION_DATA_MODEL_EXTRA)));
            }
            if (extras_.containsKey(DEEP_LINKING_DATA_MODEL_EXTRA)) {
                deepLinkingDataModel = ((DeepLinkingDataModel) Parcels.unwrap(extras_.getParcelable(DEEP_LINKING_DATA_MODEL_EXTRA)));
            }
            if (extras_.containsKey(CHECK_TOKEN_EXTRA)) {
                checkToken = extras_.getBoolean(CHECK_TOKEN_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras here makes onNewIntent, which calls setIntent, refresh the models.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // These cases mirror PLAY_SERVICES_RESOLUTION_REQUEST and
            // UPDATE_APP_ACTIVITY_RESULT_REQUEST; any other code is ignored.
            case 0:
                onPlayServicesResult();
                break;
            case 1:
                updateAppActivityResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetAuthorized(final boolean isAuthorized, final boolean alreadyAuthorized) {
        // Posted to the UI thread with no delay, so the parent's view and navigation calls run
        // there whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SplashActivity_.super.onSetAuthorized(isAuthorized, alreadyAuthorized);
            }
        }, 0L);
    }

    @Override
    void checkBg() {
        // Runs the parent checkBg on a background task tagged SplashActivity, the id that
        // onDestroy cancels. Any throwable is handed to the default uncaught handler rather than
        // lost in the executor.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("SplashActivity", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            SplashActivity_.super.checkBg();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    void auth() {
        // auth follows the same pattern. Because the parent checkBg calls auth, it runs as its own
        // background task.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("SplashActivity", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            SplashActivity_.super.auth();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_> {

        /**
         * Set only by the fragment constructor; when it is present, the result goes back to the
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A context that is not an activity cannot receive a result, so it starts the screen
            // plainly and the request code is dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public SplashActivity_.IntentBuilder_ notificationDataModel(NotificationDataModel notificationDataModel) {
            // Models are wrapped with Parcels so they travel as Parcelable values, and
            // injectExtras_ unwraps them.
            return super.extra(NOTIFICATION_DATA_MODEL_EXTRA, Parcels.wrap(notificationDataModel));
        }

        public SplashActivity_.IntentBuilder_ deepLinkingDataModel(DeepLinkingDataModel deepLinkingDataModel) {
            return super.extra(DEEP_LINKING_DATA_MODEL_EXTRA, Parcels.wrap(deepLinkingDataModel));
        }

        public SplashActivity_.IntentBuilder_ checkToken(boolean checkToken) {
            return super.extra(CHECK_TOKEN_EXTRA, checkToken);
        }

    }

}
