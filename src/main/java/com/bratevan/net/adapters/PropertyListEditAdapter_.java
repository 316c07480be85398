/*
 * Each getInstance_ call gives a new adapter holding its context, and init_ sets nothing, so bind
 * must still run before rows are created, since onCreateItemView reads extParam.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PropertyListEditAdapter_
    extends PropertyListEditAdapter
{

    private Context context_;

    private PropertyListEditAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PropertyListEditAdapter_ getInstance_(Context context) {
        return new PropertyListEditAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
