/*
 * Returns a new adapter on every getInstance call and keeps the given context; init adds no
 * further setup.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class LoopPhotoFullScreenAdapter_ extends LoopPhotoFullScreenAdapter {

    private Context context;

    private LoopPhotoFullScreenAdapter_(Context context) {

        this.context = context;
        init();
    }

    public static LoopPhotoFullScreenAdapter_ getInstance(Context context) {
        return new LoopPhotoFullScreenAdapter_(context);
    }

    private void init() {}

}
