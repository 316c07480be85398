/*
 * Subclass created through a factory that only stores its context; its init step is empty, so
 * rebind just replaces the stored context.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class GiftsAdapter_
    extends GiftsAdapter
{

    private Context context_;

    private GiftsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static GiftsAdapter_ getInstance_(Context context) {
        return new GiftsAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
