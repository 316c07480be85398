/*
 * Provides the adapter through getInstance_, which builds a new instance holding the given context
 * on every call. rebind replaces that context, and init_ is empty.
 */
package com.bratevan.net.presentation.inappbilling;

import android.content.Context;

public final class InAppBillingAdapter_
    extends InAppBillingAdapter
{


    private Context context_;

    private InAppBillingAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * No instance is cached: two calls return two separate adapters.
     */
    public static InAppBillingAdapter_ getInstance_(Context context) {
        return new InAppBillingAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
