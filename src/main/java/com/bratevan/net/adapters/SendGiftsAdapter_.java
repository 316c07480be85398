/*
 * Returns a new gift adapter on each call and stores the given context; init adds no other setup.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SendGiftsAdapter_ extends SendGiftsAdapter {

    private Context context;

    private SendGiftsAdapter_(Context context) {
        this.context = context;
        init();
    }

    private void init() {
    }

    public static SendGiftsAdapter_ getInstance(Context context) {
        return new SendGiftsAdapter_(context);
    }
}
