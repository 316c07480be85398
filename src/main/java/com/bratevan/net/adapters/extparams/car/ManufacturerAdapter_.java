/*
 * Wraps ManufacturerAdapter with a stored Context; getInstance_ returns a new instance on each
 * call, and rebind later points it at another context.
 */
package com.bratevan.net.adapters.extparams.car;

import android.content.Context;

public final class ManufacturerAdapter_
    extends ManufacturerAdapter
{

    private Context context_;

    private ManufacturerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ManufacturerAdapter_ getInstance_(Context context) {
        return new ManufacturerAdapter_(context);
    }

    /**
     * init_ has an empty body, so rebinding changes only the stored context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
