/*
 * Shows a chat restriction screen filled from a ChatCommonRestrictionsUi model and forwards its
 * two button clicks to a listener. ChatRestrictionsFragment_ supplies the model and views,
 * connects the clicks to close and action, and calls ready once the views are found.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.presentation.common.MvpFragmentBase;
import com.bratevan.net.ui.views.IconButton;

public class ChatRestrictionsFragment  extends MvpFragmentBase implements ChatRestrictionsView {

    private static final String LOG_TAG = ChatRestrictionsFragment.class.getSimpleName();
    ChatCommonRestrictionsUi chatRestrictionsUi;

    ImageView statusLogoImage;

    TextView titleText;

    TextView messageText;

    IconButton actionButton;

    AppCompatButton closeButton;

    private OnClickButtons onClickButtons;

    /**
     * Requires chatRestrictionsUi and all five view fields to be set; a button the model marks as
     * hidden is set to GONE instead of being filled.
     */
    void ready() {
        statusLogoImage.setImageResource(chatRestrictionsUi.getStatusLogoDrawableResId());
        titleText.setText(chatRestrictionsUi.getMainTitleResId());
        messageText.setText(chatRestrictionsUi.getMainMessageText());

        if(chatRestrictionsUi.actionButtonIsVisible()) {
            actionButton.setText(chatRestrictionsUi.getActionButtonTitleResId());
            actionButton.setIcon(chatRestrictionsUi.getActionButtonIconResId());
        } else {
            actionButton.setVisibility(View.GONE);
        }

        if(chatRestrictionsUi.closeButtonIsVisible()) {
            closeButton.setText(chatRestrictionsUi.getCloseButtonTitleResId());
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks are dropped while no listener is set; action below follows the same rule.
     */
    void close() {
        if(onClickButtons != null) {
            onClickButtons.onCloseClick();
        }
    }

    void action() {
        if(onClickButtons != null) {
            onClickButtons.onFuncClick();
        }
    }

    public void setOnClickButtons(OnClickButtons onClickButtons) {
        this.onClickButtons = onClickButtons;
    }

    /**
     * Receives the close-button click through close and the action-button click through action.
     */
    public interface OnClickButtons {
        void onCloseClick();
        void onFuncClick();
    }
}
