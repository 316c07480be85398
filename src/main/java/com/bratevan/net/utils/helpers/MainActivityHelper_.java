/*
 * Subclass that fills the injected fields of MainActivityHelper from a given Context. Each
 * getInstance_ call builds a new instance, and rebind swaps in another context and re-runs the
 * same wiring.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.util.Log;

import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.utils.command.UserCommand_;

public final class MainActivityHelper_
    extends MainActivityHelper
{

    private Context appContext;

    private MainActivityHelper_(Context context) {
        appContext = context;
        init_();
    }

    public static MainActivityHelper_ getInstance_(Context context) {
        return new MainActivityHelper_(context);
    }

    private void init_() {
        userCommand = UserCommand_.getInstance_(appContext);
        context = appContext;
        // mainActivity is set only when the context really is a MainActivity; otherwise it stays
        // null and a warning is logged, while context and userCommand are still filled.
        if (appContext instanceof MainActivity) {
            mainActivity = ((MainActivity) appContext);
        } else {
            mainActivity = null;
            Log.w("MainActivityHelper_", ("Due to Context class "+ appContext.getClass().getSimpleName())+", the @RootContext MainActivity won't be populated");
        }
    }

    public void rebind(Context context) {
        appContext = context;
        init_();
    }

}
