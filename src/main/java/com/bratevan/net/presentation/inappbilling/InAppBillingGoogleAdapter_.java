/*
 * Provides the adapter through getInstance_, which builds a new instance storing the context on
 * every call. rebind swaps the stored context, and init_ does nothing.
 */
package com.bratevan.net.presentation.inappbilling;

import android.content.Context;

public final class InAppBillingGoogleAdapter_
    extends InAppBillingGoogleAdapter
{


    private Context context_;

    private InAppBillingGoogleAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static InAppBillingGoogleAdapter_ getInstance_(Context context) {
        return new InAppBillingGoogleAdapter_(context);
    }

    /**
     * This only replaces the stored context; the adapter's items are left as they are.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
