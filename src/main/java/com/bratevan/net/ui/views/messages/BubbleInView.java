/*
 * Renders one incoming chat message: its text with emoji sizing, its time, an edited marker and a
 * selection overlay, or a placeholder when the message is deleted. A subclass assigns the view
 * fields after inflation, and bind must run only after that. Both branches reset chatMsg's colour
 * and start drawable, so a reused bubble keeps neither from its previous message.
 */
package com.bratevan.net.ui.views.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.bratevan.net.utils.helpers.DateHelper;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.EmojiUtils;

public class BubbleInView extends RelativeLayout {
    ImFlexBoxLayout imFlexBoxLayout;
    EmojiTextView chatMsg;
    TextView dateView;
    View selectedOverlay;

    public BubbleInView(Context context) {
        super(context);
    }

    public BubbleInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleInView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(final Message msg) {
        // INVISIBLE rather than GONE keeps the overlay's space, so selecting a message doesn't
        // change the bubble's layout.
        selectedOverlay.setVisibility(msg.isSelected() ? VISIBLE : INVISIBLE);
        if (msg.isDelete()) {
            dateView.setVisibility(View.GONE);
            chatMsg.setText(R.string.messages_removed_item_title);
            chatMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_deleted_message_12dp, 0, 0, 0);
            chatMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray_medium));
        } else {
            dateView.setVisibility(View.VISIBLE);
            chatMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            chatMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            String message = msg.getText();
            setMessage(message);
            // The raw date is passed to DateHelper together with the pattern of the stored
            // timestamp.
            dateView.setText(DateHelper.timeDate(msg.getDate(), "yyyy-MM-dd'T'HH:mm:ssz"));
            // A drawable id of zero clears the start icon, so only edited messages show it.
            dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(msg.isEdited() ? R.mipmap.ic_edited_message_10dp : 0, 0, 0, 0);
        }
    }

    private void setMessage(String message) {
        // Text with anything besides emoji gets the with-string size; two or more emoji alone get
        // the only-few size; a single emoji alone gets the only-one size.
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
