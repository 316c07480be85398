package com.renmetix.kancher.datedividermessage;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The margins of a header view, which the decoration leaves around it.
 */
public class DimensionCalculator {

    /**
     * Puts the view's margins into margins (all 0 when its layout params carry none).
     */
    public void initMargins(Rect margins, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
