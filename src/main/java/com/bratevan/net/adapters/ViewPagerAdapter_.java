/*
 * Factory subclass of ViewPagerAdapter: getInstance_ returns a new adapter on each call; init_ is
 * empty, so the Context held here is never handed to the adapter.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class ViewPagerAdapter_
    extends ViewPagerAdapter
{

    private Context context_;

    private ViewPagerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ViewPagerAdapter_ getInstance_(Context context) {
        return new ViewPagerAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
