package com.bratevan.net.models.entities.chat.images;

/**
 * Whether the member sees a contact's chat images (receiving_status "accept") or only blurred
 * thumbnails.
 */
public class ImageMessagesAccessStatusEntity {

    private Access access;

    public enum Access {
        ALLOWED,
        DENIED
    }

    public ImageMessagesAccessStatusEntity() {
    }

    public ImageMessagesAccessStatusEntity(Access access) {
        this.access = access;
    }

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }
}
