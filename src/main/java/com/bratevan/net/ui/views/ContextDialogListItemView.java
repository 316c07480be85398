package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

/**
 * One row of a context menu dialog: its text (context_menu_list_item).
 */
@EViewGroup
public class ContextDialogListItemView extends FrameLayout {

    TextView itemText;

    public ContextDialogListItemView(Context context) {
        super(context);
    }
}
