/*
 * Renders one outgoing chat message like an incoming bubble, plus a delivery status: either an
 * error text, or unread or read text with a matching icon chosen from the message's viewed value.
 * bind sets the body and date first and then always runs chooseStatusMessage. That method also
 * asks the status text and the flexbox to lay out again, so the bubble fits the new status.
 */
package com.bratevan.net.ui.views.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.bratevan.net.utils.helpers.DateHelper;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.EmojiUtils;

public class BubbleOutView extends RelativeLayout {
    ImFlexBoxLayout imFlexBoxLayout;
    EmojiTextView chatMsg;
    TextView dateView;
    ImageView statusIcon;
    TextView statusTextView;
    View selectedOverlay;

    public BubbleOutView(Context context) {
        super(context);
    }

    public BubbleOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleOutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(final Message msg) {
        selectedOverlay.setVisibility(msg.isSelected() ? VISIBLE : INVISIBLE);
        if (msg.isDelete()) {
            // Cleared as well as hidden, so a reused bubble keeps no old time.
            dateView.setText("");
            dateView.setVisibility(View.GONE);
            chatMsg.setText(R.string.messages_removed_item_title);
            chatMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_deleted_message_12dp, 0, 0, 0);
            chatMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray_medium));
        } else {
            String message = msg.getText();
            setMessage(message);
            dateView.setVisibility(View.VISIBLE);
            chatMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            chatMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            dateView.setText(DateHelper.timeDate(msg.getDate(), "yyyy-MM-dd'T'HH:mm:ssz"));
            dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(msg.isEdited() ? R.mipmap.ic_edited_message_10dp : 0, 0, 0, 0);
        }
        chooseStatusMessage(msg);
    }

    /**
     * Can be called on its own to refresh the status without rebinding the text; it reads only
     * isDelete, isError and getViewed.
     */
    public void chooseStatusMessage(com.bratevan.net.mvp.models.messages.Message msg) {
        if (msg.isDelete()) {
            statusTextView.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
            if (msg.isError()) {
                statusTextView.setText(R.string.messages_out_status_error);
                // INVISIBLE, not GONE, keeps the icon's space in the layout while the error text
                // shows.
                statusIcon.setVisibility(View.INVISIBLE);
            } else {
                statusIcon.setVisibility(View.VISIBLE);
                // Both -1 and 0 mean unread and 1 means read. Any other value matches no case, so
                // the text and image stay as a previous bind left them, though the icon is made
                // visible.
                switch (msg.getViewed()) {
                    case -1:
                    case 0:
                        statusTextView.setText(R.string.messages_out_status_unread);
                        statusIcon.setImageResource(R.mipmap.ic_email_unread);
                        break;
                    case 1:
                        statusTextView.setText(R.string.messages_out_status_read);
                        statusIcon.setImageResource(R.mipmap.ic_email_read);
                        break;
                }
            }
        }
        // The status text changes length between states, so both it and the message's flexbox are
        // asked to measure again.
        statusTextView.requestLayout();
        imFlexBoxLayout.requestLayout();
    }

    /**
     * Same three-way emoji sizing as incoming bubbles: a single emoji alone, two or more alone, or
     * text mixed with anything else.
     */
    private void setMessage(String message) {
        if (EmojiUtils.isOnlyEmojis(message)) {
            if (EmojiUtils.emojisCount(message) > 1) {
                chatMsg.setEmojiSizeRes(R.dimen.emoji_size_only_few, true);
            } else {
                chatMsg.setEmojiSizeRes(R.dimen.emoji_size_only_one, true);
            }
        } else {
            chatMsg.setEmojiSizeRes(R.dimen.emoji_size_with_string, true);
        }
        chatMsg.setText(message);
    }
}
