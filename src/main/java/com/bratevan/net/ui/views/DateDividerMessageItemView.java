/*
 * Shows a single date string in dateDividerText.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DateDividerMessageItemView extends RelativeLayout {
    /**
     * Stays null until the subclass assigns it after inflating view_date_divider_message_item, so
     * bind() works only on an inflated instance.
     */
    TextView dateDividerText;

    public DateDividerMessageItemView(Context context) {
        super(context);
    }

    public DateDividerMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateDividerMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateDividerMessageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(String date) {
        dateDividerText.setText(date);
    }
}
