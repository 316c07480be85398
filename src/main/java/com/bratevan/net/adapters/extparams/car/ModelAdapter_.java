/*
 * Wraps ModelAdapter with a stored Context; each getInstance_ call builds a separate instance,
 * which rebind can move to another context.
 */
package com.bratevan.net.adapters.extparams.car;

import android.content.Context;

public final class ModelAdapter_
    extends ModelAdapter
{

    private Context context_;

    private ModelAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ModelAdapter_ getInstance_(Context context) {
        return new ModelAdapter_(context);
    }

    /**
     * Only context_ changes here, since init_ sets nothing.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
