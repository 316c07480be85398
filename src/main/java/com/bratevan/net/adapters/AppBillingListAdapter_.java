/*
 * Subclass created through a static factory that stores the given context; its init step is empty,
 * so rebind only swaps the stored context.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class AppBillingListAdapter_
    extends AppBillingListAdapter
{

    private Context context_;

    private AppBillingListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AppBillingListAdapter_ getInstance_(Context context) {
        return new AppBillingListAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
