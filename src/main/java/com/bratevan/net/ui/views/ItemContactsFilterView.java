/*
 * One entry in a contacts filter list: bind copies a selectable model's value into the name text
 * and sets its selected state from the check flag.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevan.net.mvp.models.SelectableModelBase;

public class ItemContactsFilterView extends RelativeLayout {

    TextView itemNameText;

    public ItemContactsFilterView(Context context) {
        super(context);
    }

    public ItemContactsFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemContactsFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemContactsFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * itemNameText must be assigned before bind runs. setSelected lets selector drawables and
     * colours on the text show the check state.
     */
    public void bind(SelectableModelBase selectableModel, boolean isChecked) {
        itemNameText.setText(selectableModel.getValue());
        itemNameText.setSelected(isChecked);
    }
}
