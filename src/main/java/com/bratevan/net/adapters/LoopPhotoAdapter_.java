package com.bratevan.net.adapters;

import android.content.Context;

public final class LoopPhotoAdapter_ extends LoopPhotoAdapter {

    private Context context_;

    private LoopPhotoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new adapter on every call; nothing is shared between screens.
     */
    public static LoopPhotoAdapter_ getInstance_(Context context) {
        return new LoopPhotoAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
