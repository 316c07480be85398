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

    public static int getHeightDisplay(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the theme's action bar (actionBarSize), 0 when the theme has none.
     */
    public static int getActionBarHeight(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return android.util.TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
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
        return getToolbarTitle(context.getString(com.bratevan.net.R.string.app_name), count);
    }

    /**
     * "Title (3)" for a positive count, the title alone otherwise.
     */
    public static String getToolbarTitle(String title, int count) {
        return count > 0 ? title + " (" + count + ")" : title;
    }

    /**
     * A dimension resource in whole px; 0 (no resource, as EasyLineItemDecoration's callers pass for
     * no padding) is 0 px.
     */
    public static int getPixelSizeById(Context context, int dimenId) {
        return dimenId == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * The sum of several dimension resources, in whole px (a margin plus a radius plus a margin...).
     */
    public static int getPixelSizeById(Context context, int... dimenIds) {
        int sum = 0;
        for (int dimenId : dimenIds) {
            sum += context.getResources().getDimensionPixelSize(dimenId);
        }
        return sum;
    }
}
