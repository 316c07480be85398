/*
 * Lazily created singleton subclass of AdsCommand: the first getInstance_ call binds it to the
 * application context, injects preferences and context, then runs init to load the stored ads;
 * later calls return that same instance whatever context they pass.
 */
package com.bratevan.net.utils.command;

import android.content.Context;

import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdsCommand_
    extends AdsCommand
{

    private Context context_;
    private static AdsCommand_ instance_;

    private AdsCommand_(Context context) {
        context_ = context;
    }

    public static AdsCommand_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set aside while the instance is built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AdsCommand_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        userPreferences = new UserPreferences_(context_);
        context = context_;
        init();
    }

}
