package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bratevan.net.R;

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
     * The status bar's height in px from the system dimension; 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The app's name as a toolbar title, with the count of what is new beside it.
     */
    public static String getToolbarTitle(Context context, int count) {
        return getToolbarTitle(context.getString(R.string.app_name), count);
    }

    /**
     * "Title (3)" for a positive count, the title alone otherwise.
     */
    public static String getToolbarTitle(String title, int count) {
        return count > 0 ? title + " (" + count + ")" : title;
    }
}
