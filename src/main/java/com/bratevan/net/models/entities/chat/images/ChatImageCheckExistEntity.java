package com.bratevan.net.models.entities.chat.images;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to MessagesImages/CheckExists: whether the server already holds this image (by MD5) and
 * its id, so it is sent again without uploading.
 */
public class ChatImageCheckExistEntity extends EntityBase {

    private boolean imageExists;
    private int imageId;

    public boolean isImageExists() {
        return imageExists;
    }

    public void setImageExists(boolean imageExists) {
        this.imageExists = imageExists;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
