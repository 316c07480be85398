/*
 * Subclass that sets ViewHelper's context. Each getInstance_ call makes a new instance, and rebind
 * replaces the bound context afterwards.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class ViewHelper_
    extends ViewHelper
{

    private Context appContext;

    private ViewHelper_(Context context) {
        appContext = context;
        init_();
    }

    public static ViewHelper_ getInstance_(Context context) {
        return new ViewHelper_(context);
    }

    private void init_() {
        context = appContext;
    }

    public void rebind(Context context) {
        appContext = context;
        init_();
    }

}
