/*
 * Builds one filter row from its own layout and XML attributes. The constructor inflates
 * view_item_filter into this view, reads the title, and shows either the switch or the value text,
 * never both. Callers then set or read the value text, or take the switch through getSwitchCompat.
 * Both dividers go through applyDivider, which sets visibility and start margin together. The
 * defaults are no top divider and a short bottom one.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import il.co.dateland.R;

/**
 * A row of a filter screen: its title and either the chosen value (the row opens the choice) or a
 * switch; dividers above and below.
 */
public class ItemFilterView extends LinearLayout {

    /** How far a divider runs: not at all, from the text on, or across the whole row. */
    public enum TypeDivider {
        /**
         * Short and Full both show the divider; they differ only in its start margin.
         */
        None, Short, Full
    }

    private final TextView titleText;
    private final TextView valueText;
    private final SwitchCompat switchCompat;
    private final View dividerTop;
    private final View dividerBottom;

    public ItemFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this view makes the layout's children this view's own children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_item_filter, this, true);
        titleText = findViewById(R.id.item_filter_title);
        valueText = findViewById(R.id.item_filter_value);
        switchCompat = findViewById(R.id.item_filter_switch);
        dividerTop = findViewById(R.id.item_filter_divider_top);
        dividerBottom = findViewById(R.id.item_filter_divider_bottom);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemFilterView);
        try {
            titleText.setText(a.getString(R.styleable.ItemFilterView_itemFilterTitle));
            boolean withSwitch = a.getBoolean(R.styleable.ItemFilterView_itemFilterSwitch, false);
            switchCompat.setVisibility(withSwitch ? VISIBLE : GONE);
            valueText.setVisibility(withSwitch ? GONE : VISIBLE);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
        setTypeDividerTop(TypeDivider.None);
        setTypeDividerBottom(TypeDivider.Short);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    public void setValue(int textRes) {
        valueText.setText(textRes);
    }

    public String getValue() {
        // Reads whatever the value text shows, whether it was set from a String or from a resource
        // id.
        return valueText.getText().toString();
    }

    public SwitchCompat getSwitchCompat() {
        return switchCompat;
    }

    public void setTypeDividerTop(TypeDivider type) {
        applyDivider(dividerTop, type);
    }

    public void setTypeDividerBottom(TypeDivider type) {
        applyDivider(dividerBottom, type);
    }

    private void applyDivider(View divider, TypeDivider type) {
        divider.setVisibility(type == TypeDivider.None ? GONE : VISIBLE);
        // The cast needs the divider's layout params to carry margins. setLayoutParams below then
        // applies the changed margin.
        MarginLayoutParams params = (MarginLayoutParams) divider.getLayoutParams();
        // Only Short is indented, by my_profile_block_padding. None and Full reset the margin to
        // 0, so switching a divider from Short to Full removes the indent.
        params.setMarginStart(type == TypeDivider.Short
                ? getResources().getDimensionPixelSize(R.dimen.my_profile_block_padding) : 0);
        divider.setLayoutParams(params);
    }
}
