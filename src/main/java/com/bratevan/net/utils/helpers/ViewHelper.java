package com.bratevan.net.utils.helpers;

import android.content.Context;

/**
 * Display sizes and dp/px conversions. The instance methods use the context ViewHelper_ sets.
 */
public class ViewHelper {

    Context context;

    public static int getWidthDisplay(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpFromPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public float pxFromDp(float dp) {
        return pxFromDp(context, dp);
    }

    public float dpFromPx(float px) {
        return dpFromPx(context, px);
    }
}
