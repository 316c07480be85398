/*
 * Renders one incoming text message bubble. bind sets the selection overlay, the post time and the
 * message text, with an emoji size chosen from the text's content. It also adds an edited marker
 * to the date and swaps the text for the deleted title when needed. The view fields are filled by
 * the subclass after inflation, so bind must come after that.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.EmojiUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_bubble_in)
public class MessageInItemView extends ConstraintLayout {

    @ViewById(R.id.msg_layout)
    ImFlexBoxLayout imFlexBoxLayout;
    @ViewById(R.id.chat_msg)
    EmojiTextView chatMsg;
    @ViewById(R.id.message_is_deleted_title_text)
    TextView messageIsDeletedTitleText;
    @ViewById(R.id.date_view)
    TextView dateView;
    @ViewById(R.id.selected_overlay)
    View selectedOverlay;

    public MessageInItemView(Context context) {
        super(context);
        init();
    }

    public MessageInItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageInItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Spacing comes from top and bottom padding rather than margins. The params are full width and
     * content height.
     */
    private void init() {
        final Constraints.LayoutParams constraintLayoutParams = new Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int paddingMessage = getResources().getDimensionPixelSize(R.dimen.view_margin_micro_h);
        setPadding(0, paddingMessage, 0, paddingMessage);

        setLayoutParams(constraintLayoutParams);
    }

    public void bind(MessageUi item) {
        selectedOverlay.setVisibility(item.isSelectOverlayVisible() ? VISIBLE : INVISIBLE);
        dateView.setText(item.getPostTimeText());
        setMessage(item.getMessageText());
        markAsEditedOrNot(item.isEditedMessage());
        markAsDeletedOrNot(item.isDeletedTitleVisible());
    }

    private void markAsDeletedOrNot(boolean isDeletedTitleVisible) {
        messageIsDeletedTitleText.setVisibility(isDeletedTitleVisible ? VISIBLE : GONE);
        chatMsg.setVisibility(isDeletedTitleVisible ? GONE : VISIBLE);
        // Tells the flex box which child id is its main part, matching whichever child was just
        // made visible.
        imFlexBoxLayout.setViewPartMain(isDeletedTitleVisible ? messageIsDeletedTitleText.getId() : chatMsg.getId());
    }

    private void markAsEditedOrNot(boolean isEditedMessage) {
        // A resource id of 0 leaves that drawable slot empty, so an unedited message shows no icon
        // at the start of the date.
        dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(isEditedMessage ? R.mipmap.ic_edited_message_10dp : 0, 0, 0, 0);
    }

    /**
     * Example: a single emoji alone uses the one-emoji size, and two or more emojis alone use the
     * few-emoji size. Any other character in the text drops it to the text-with-emoji size.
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
