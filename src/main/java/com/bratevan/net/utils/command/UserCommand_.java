package com.bratevan.net.utils.command;

import android.content.Context;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserCommand_
    extends UserCommand
{

    private Context context_;
    private static UserCommand_ instance_;

    private UserCommand_(Context context) {
        context_ = context;
    }

    /**
     * Creates at most one instance and binds it to the application context, not the caller's. The
     * view notifier is detached while the instance is set up.
     */
    public static UserCommand_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UserCommand_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * The preferences and the context must exist before init(), which reads the kept member.
     */
    private void init_() {
        userPreferences = new UserPreferences_(context_);
        persistentDataPreferences = new PersistentDataPreferences_(context_);
        context = context_;
        init();
    }

}
