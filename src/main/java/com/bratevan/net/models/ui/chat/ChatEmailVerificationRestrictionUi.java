/*
 * Holds the content of a chat's e-mail verification panel as plain mutable fields with no logic.
 * Because the class is annotated for Parceler, its fields are protected rather than private, which
 * lets the Parcelable wrapper read and write them by name; renaming a field changes what that
 * wrapper handles.
 */
package com.bratevan.net.models.ui.chat;

import org.parceler.Parcel;

/**
 * The e-mail gate of a chat: its logo, title and the three parts of the server's text.
 * ChatEmailVerificationRestrictionUi$$Parcelable writes these fields.
 */
@Parcel
public class ChatEmailVerificationRestrictionUi {

    /**
     * A drawable resource id; 0, the int default, until set.
     */
    protected int statusLogoDrawableResId;
    /**
     * The title exists twice, as a string resource id and as server text; this class keeps both
     * and does not choose which one is shown.
     */
    protected int mainTitleResId;
    protected String mainTitleText;
    protected String topMessageText;
    /**
     * Each of the three message parts is null until set, and none depends on the others.
     */
    protected String middleMessageText;
    protected String bottomMessageText;

    public int getStatusLogoDrawableResId() {
        return statusLogoDrawableResId;
    }

    public void setStatusLogoDrawableResId(int statusLogoDrawableResId) {
        this.statusLogoDrawableResId = statusLogoDrawableResId;
    }

    public int getMainTitleResId() {
        return mainTitleResId;
    }

    public void setMainTitleResId(int mainTitleResId) {
        this.mainTitleResId = mainTitleResId;
    }

    public String getMainTitleText() {
        return mainTitleText;
    }

    public void setMainTitleText(String mainTitleText) {
        this.mainTitleText = mainTitleText;
    }

    public String getTopMessageText() {
        return topMessageText;
    }

    public void setTopMessageText(String topMessageText) {
        this.topMessageText = topMessageText;
    }

    public String getMiddleMessageText() {
        return middleMessageText;
    }

    public void setMiddleMessageText(String middleMessageText) {
        this.middleMessageText = middleMessageText;
    }

    public String getBottomMessageText() {
        return bottomMessageText;
    }

    public void setBottomMessageText(String bottomMessageText) {
        this.bottomMessageText = bottomMessageText;
    }
}
