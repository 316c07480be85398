/*
 * Holds the message a long press was made on and three independent flags that decide which of
 * copy, edit and delete the menu shows; the class only stores these values and computes none of
 * them.
 */
package com.bratevan.net.models.ui.chat;

/**
 * The long-press menu of one message: which of copy, edit and delete it offers.
 */
public class ChatContextMenuUi {

    /**
     * Null until setMessageUi is called; the three flags here do not depend on it.
     */
    private MessageUi messageUi;
    /**
     * All three flags start false, so a menu whose flags are never set shows no item.
     */
    private boolean visibleCopyItem;
    private boolean visibleEditItem;
    private boolean visibleDeleteItem;

    public MessageUi getMessageUi() {
        return messageUi;
    }

    public void setMessageUi(MessageUi messageUi) {
        this.messageUi = messageUi;
    }

    public boolean isVisibleCopyItem() {
        return visibleCopyItem;
    }

    public void setVisibleCopyItem(boolean visibleCopyItem) {
        this.visibleCopyItem = visibleCopyItem;
    }

    public boolean isVisibleEditItem() {
        return visibleEditItem;
    }

    public void setVisibleEditItem(boolean visibleEditItem) {
        this.visibleEditItem = visibleEditItem;
    }

    public boolean isVisibleDeleteItem() {
        return visibleDeleteItem;
    }

    public void setVisibleDeleteItem(boolean visibleDeleteItem) {
        this.visibleDeleteItem = visibleDeleteItem;
    }
}
