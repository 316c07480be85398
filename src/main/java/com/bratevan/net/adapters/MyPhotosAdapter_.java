/*
 * Builds a new adapter on each call; the context reaches the parent through its constructor, and
 * init assigns it to the field a second time.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class MyPhotosAdapter_ extends MyPhotosAdapter {

    private Context appContext;

    private MyPhotosAdapter_(Context context) {
        super(context);
        appContext = context;
        init();
    }

    public static MyPhotosAdapter_ getInstance(Context context) {
        return new MyPhotosAdapter_(context);
    }

    private void init() {
        this.context = appContext;
    }
}
