/*
 * Singleton holder for TextHelper. It is created lazily on first request, bound to the application
 * context rather than the caller's, and given its ExtParamsHelper and context on that first call
 * only.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextHelper_
    extends TextHelper
{

    private static TextHelper_ instance_;
    private Context appContext;

    private TextHelper_(Context context) {
        appContext = context;
    }

    public static TextHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is active while the instance is built and initialised; the previous
            // notifier is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TextHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        extParamsHelper = ExtParamsHelper_.getInstance_(appContext);
        context = appContext;
    }

}
