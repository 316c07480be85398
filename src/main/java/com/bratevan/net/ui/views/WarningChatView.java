package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * The bar that replaces a read-only chat's input: the server's warning, and a buy button shown only
 * when the whole bar leads to the subscription (a click listener is set on it).
 * WarningChatView_ inflates view_warning_chat into it.
 */
public class WarningChatView extends LinearLayout {

    protected IconButton buyAbonementButton;
    protected TextView warningTextView;

    public WarningChatView(Context context) {
        super(context);
    }

    public WarningChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initViews() {
        buyAbonementButton.setVisibility(GONE);
    }

    public void setText(String text) {
        warningTextView.setText(text);
    }

    public void setText(@StringRes int textResId) {
        warningTextView.setText(textResId);
    }

    /**
     * The buy button shows only while the bar is clickable (it leads to the subscription).
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        if (buyAbonementButton != null) {
            buyAbonementButton.setVisibility(listener != null ? VISIBLE : GONE);
            buyAbonementButton.setOnClickListener(listener);
        }
    }
}
