/*
 * Each getInstance_ call makes a new listener and copies the context into the field the base
 * reads. A check posted before rebind reads that field when it runs, so it sees the new context.
 */
package com.bratevan.net.utils;

import android.content.Context;

public final class CustomFocusChangeListener_
    extends CustomFocusChangeListener
{

    private Context context_;

    private CustomFocusChangeListener_(Context context) {
        context_ = context;
        init_();
    }

    public static CustomFocusChangeListener_ getInstance_(Context context) {
        return new CustomFocusChangeListener_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
