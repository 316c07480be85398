/*
 * Holds the values a chat toolbar shows for the other user: title and online text, icon resource
 * ids, online, favorite and gender flags, and a Photo for the avatar. It is a plain mutable holder
 * with one getter and setter per field and no checks, so ints start at 0, booleans at false and
 * the strings and Photo at null until set.
 */
package com.bratevan.net.models.ui.chat;

import com.bratevan.net.mvp.models.photo.Photo;

public class ToolbarUserDataUi {

  private int verifiedIconResId;
  private int onlineIconResId;
  private String titleToolbar;
  private String onlineText;
  private boolean online;
  private boolean favorite;
  /**
   * Holds a Photo object, not a URL string, despite the field name.
   */
  private Photo avatarUrl;
  private boolean isMale;

  public int getVerifiedIconResId() {
    return verifiedIconResId;
  }

  public void setVerifiedIconResId(int verifiedIconResId) {
    this.verifiedIconResId = verifiedIconResId;
  }

  public int getOnlineIconResId() {
    return onlineIconResId;
  }

  public void setOnlineIconResId(int onlineIconResId) {
    this.onlineIconResId = onlineIconResId;
  }

  public String getTitleToolbar() {
    return titleToolbar;
  }

  public void setTitleToolbar(String titleToolbar) {
    this.titleToolbar = titleToolbar;
  }

  public String getOnlineText() {
    return onlineText;
  }

  public void setOnlineText(String onlineText) {
    this.onlineText = onlineText;
  }

  public boolean isOnline() {
    return online;
  }

  public void setOnline(boolean online) {
    this.online = online;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public Photo getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(Photo avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public boolean isMale() {
    return isMale;
  }

  /**
   * The setter takes male while the field is isMale; both refer to the same flag read by isMale().
   */
  public void setMale(boolean male) {
    isMale = male;
  }
}
