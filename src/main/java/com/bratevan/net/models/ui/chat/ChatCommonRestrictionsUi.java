/*
 * Holds what a chat restriction screen shows: which restriction applies, Android resource ids for
 * the logo, titles, action icon and buttons, and a free message text. Button visibility is derived
 * from the title resource ids, where 0, the int default, means that button is hidden. The @Parcel
 * annotation lets the Parceler wrapper read and write the protected fields directly, and
 * @ParcelConstructor marks the empty constructor it uses to create instances before filling them.
 */
package com.bratevan.net.models.ui.chat;

import com.bratevan.net.models.entities.chat.ChatRestrictionsEntity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ChatCommonRestrictionsUi {

  /**
   * May be null; the wrapper writes null as a null string and restores it as null.
   */
  protected ChatRestrictionsEntity.ChatRestrictions chatRestriction;
  protected int statusLogoDrawableResId;
  protected int closeButtonTitleResId;
  protected int actionButtonIconResId;
  protected int mainTitleResId;
  protected String mainMessageText;
  protected int actionButtonTitleResId;

  /**
   * Returns true only for a positive id, so an unset field (0) hides the button; for example an id
   * of 0x7f0f0012 is positive and shows it.
   */
  public boolean actionButtonIsVisible() {
    return actionButtonTitleResId > 0;
  }

  /**
   * Uses the same rule as the action button: a field left at 0 or set negative gives false.
   */
  public boolean closeButtonIsVisible() {
    return closeButtonTitleResId > 0;
  }

  @ParcelConstructor
  public ChatCommonRestrictionsUi() {
  }

  public ChatRestrictionsEntity.ChatRestrictions getChatRestriction() {
    return chatRestriction;
  }

  public void setChatRestriction(ChatRestrictionsEntity.ChatRestrictions chatRestriction) {
    this.chatRestriction = chatRestriction;
  }

  public int getMainTitleResId() {
    return mainTitleResId;
  }

  public void setMainTitleResId(int mainTitleResId) {
    this.mainTitleResId = mainTitleResId;
  }

  public String getMainMessageText() {
    return mainMessageText;
  }

  public void setMainMessageText(String mainMessageText) {
    this.mainMessageText = mainMessageText;
  }

  public int getActionButtonTitleResId() {
    return actionButtonTitleResId;
  }

  public void setActionButtonTitleResId(int actionButtonTitleResId) {
    this.actionButtonTitleResId = actionButtonTitleResId;
  }

  public int getCloseButtonTitleResId() {
    return closeButtonTitleResId;
  }

  public void setCloseButtonTitleResId(int closeButtonTitleResId) {
    this.closeButtonTitleResId = closeButtonTitleResId;
  }

  public int getStatusLogoDrawableResId() {
    return statusLogoDrawableResId;
  }

  public void setStatusLogoDrawableResId(int statusLogoDrawableResId) {
    this.statusLogoDrawableResId = statusLogoDrawableResId;
  }

  public int getActionButtonIconResId() {
    return actionButtonIconResId;
  }

  public void setActionButtonIconResId(int actionButtonIconResId) {
    this.actionButtonIconResId = actionButtonIconResId;
  }
}
