/*
 * A GridView that reports each measure pass to an optional callback and, when its height is
 * WRAP_CONTENT, measures tall enough to hold all its rows.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Позволяет использовать GridView внутри {@link android.widget.ScrollView}
 */

public class CustomGridView extends GridView {
    private CustomGridViewEvents customGridViewEvents;

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomGridViewEvents(CustomGridViewEvents customGridViewEvents) {
        this.customGridViewEvents = customGridViewEvents;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
            // largest size that fits. AT_MOST with that size lets the grid grow to all rows
            // instead of scrolling.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        if (customGridViewEvents != null){
            customGridViewEvents.onMeasureGridView();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface CustomGridViewEvents {
        void onMeasureGridView();
    }
}
