/*
 * Generated AndroidAnnotations subclass that fills in the injected context; getInstance_ returns a
 * new instance on each call, and rebind replaces the context later.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class DeepLinkingHelper_
    extends DeepLinkingHelper
{

    private Context context_;

    private DeepLinkingHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static DeepLinkingHelper_ getInstance_(Context context) {
        return new DeepLinkingHelper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
