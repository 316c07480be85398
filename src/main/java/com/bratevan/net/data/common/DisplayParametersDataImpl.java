/*
 * Reads the display width and height in pixels from the context's resources on every call, so the
 * values follow the current configuration, such as after a rotation, rather than a cached
 * snapshot.
 */
package com.bratevan.net.data.common;

import android.content.Context;

public class DisplayParametersDataImpl implements DisplayParametersData {

    private static final String LOG_TAG = DisplayParametersDataImpl.class.getSimpleName();
    private final Context context;

    public DisplayParametersDataImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {

        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
