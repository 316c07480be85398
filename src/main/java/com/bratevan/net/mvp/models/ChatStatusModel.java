/*
 * Holds what the panel of a closed chat shows. Callers fill it through the setters and read it
 * through the getters. The Parceler @Parcel annotation lets it be wrapped into an Android
 * Parcelable and passed between components.
 */
package com.bratevan.net.mvp.models;

import com.bratevan.net.mvp.models.messages.MessagePermissionModel;
import org.parceler.Parcel;

/**
 * The panel of a closed G1 chat: its logo, title, buttons and the server's permission answer.
 */
@Parcel
public class ChatStatusModel {

     String title;
     String someData;
     /**
      * A drawable resource id. It stays 0 until set, because int fields start at zero, so 0 means
      * no logo was chosen.
      */
     int statusLogoDrawableId;
     String funcButtonLabel;
     /**
      * Also a drawable resource id, with 0 when unset; it is kept apart from the logo so the
      * button can change its icon on its own.
      */
     int funcButtonDrawableId;
     String closeButtonLabel;
     /**
      * The server's permission answer for this chat, attached by the caller. It is null until
      * setMessagePermissionModel is called.
      */
     MessagePermissionModel messagePermissionModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSomeData() {
        return someData;
    }

    public void setSomeData(String someData) {
        this.someData = someData;
    }

    public int getStatusLogoDrawableId() {
        return statusLogoDrawableId;
    }

    public void setStatusLogoDrawableId(int statusLogoDrawableId) {
        this.statusLogoDrawableId = statusLogoDrawableId;
    }

    public String getFuncButtonLabel() {
        return funcButtonLabel;
    }

    public void setFuncButtonLabel(String funcButtonLabel) {
        this.funcButtonLabel = funcButtonLabel;
    }

    public int getFuncButtonDrawableId() {
        return funcButtonDrawableId;
    }

    public void setFuncButtonDrawableId(int funcButtonDrawableId) {
        this.funcButtonDrawableId = funcButtonDrawableId;
    }

    public String getCloseButtonLabel() {
        return closeButtonLabel;
    }

    public void setCloseButtonLabel(String closeButtonLabel) {
        this.closeButtonLabel = closeButtonLabel;
    }

    public MessagePermissionModel getMessagePermissionModel() {
        return messagePermissionModel;
    }

    public void setMessagePermissionModel(MessagePermissionModel messagePermissionModel) {
        this.messagePermissionModel = messagePermissionModel;
    }
}
