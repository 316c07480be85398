package com.bratevan.net.models.ui.chat;

/**
 * A read-only chat: the text of the warning that replaces the input.
 */
public class ChatOnlyReadRestrictionUi {

    private String mainMessageText;

    public String getMainMessageText() {
        return mainMessageText;
    }

    public void setMainMessageText(String mainMessageText) {
        this.mainMessageText = mainMessageText;
    }
}
