/*
 * Callers obtain this final subclass only through getInstance_, which makes a new instance per
 * call and stores the context; rebind replaces it, and init_ adds nothing.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PropertyEditAdapter_
    extends PropertyEditAdapter
{

    private Context context_;

    private PropertyEditAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PropertyEditAdapter_ getInstance_(Context context) {
        return new PropertyEditAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
