/*
 * Factory subclass of SupportSubjectsAdapter: getInstance_ returns a new adapter on each call;
 * since init_ is empty, the stored Context never reaches the adapter and rebind only replaces it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SupportSubjectsAdapter_
    extends SupportSubjectsAdapter
{

    private Context context_;

    private SupportSubjectsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SupportSubjectsAdapter_ getInstance_(Context context) {
        return new SupportSubjectsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
