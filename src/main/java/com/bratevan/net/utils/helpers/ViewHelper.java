package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Sizes of the display and conversions between dp and px. ViewHelper_ is its bean.
 */
@EBean
public class ViewHelper {

    @RootContext
    Context context;

    /**
     * The display's width in px.
     */
    public static int getWidthDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * dp to px at the display's density; 4 dp at density 2 gives 8 px.
     */
    public static float pxFromDp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A dimension resource in whole px.
     */
    public static int getPixelSizeById(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
