package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The banner over a chat's input while a message is edited: the original text and a button that
 * stops editing. EditMessageBlockView_ inflates view_edit_message_block into it.
 */
public class EditMessageBlockView extends LinearLayout {

    protected TextView title;
    protected ImageView closeButton;

    public EditMessageBlockView(Context context) {
        super(context);
    }

    public EditMessageBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextMessage(String textMessage) {
        title.setText(textMessage);
    }

    public void setCloseClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
