/*
 * Holds the single lifecycle tracker and injects the preferences store and the application context
 * into it. getInstance builds the tracker on its first call from the argument's application
 * context, and later calls ignore the argument. The two bookkeeping checks are posted to the UI
 * thread 500 ms later, so one screen's pause or destroy is judged only after any following screen
 * has resumed or been created.
 */
package com.bratevan.net;

import android.content.Context;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityLifecycleProcessing_ extends ActivityLifecycleProcessing {

    private Context appContext;

    private static ActivityLifecycleProcessing_ instance;

    private ActivityLifecycleProcessing_(Context context) {
        appContext = context;
    }

    public static ActivityLifecycleProcessing_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ActivityLifecycleProcessing_(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initDependencies() {
        preferences = new PersistentDataPreferences_(appContext);
        this.context = appContext;
    }

    @Override
    void onEnterBackground() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityLifecycleProcessing_.super.onEnterBackground();
            }
        }, 500);
    }

    @Override
    void onAllActivitiesDestroyed() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityLifecycleProcessing_.super.onAllActivitiesDestroyed();
            }
        }, 500);
    }

}
