package com.bratevan.net.mvp.events;

import com.bratevan.net.mvp.models.photo.Photo;

/**
 * How an upload of UploadPhotoService goes: a photo added to the uploads (ADD), its progress
 * (UPDATE), finished with an answer to show on it (DONE), dropped (REMOVE), or a photo that could
 * not be read (ERROR, without a photo).
 */
public class UploadPhotoEvent {

    public enum TypeEvent {
        ADD, UPDATE, DONE, REMOVE, ERROR
    }

    private final Photo photo;
    private final TypeEvent state;
    private final int progress;

    /** A new upload. */
    public UploadPhotoEvent(Photo photo) {
        this(photo, TypeEvent.ADD, 0);
    }

    /** progress is a percentage. */
    public UploadPhotoEvent(Photo photo, int progress) {
        this(photo, TypeEvent.UPDATE, progress);
    }

    /** The upload finished; the photo carries the server's answer (an error message on it). */
    public UploadPhotoEvent(Photo photo, boolean finished) {
        this(photo, TypeEvent.DONE, 100);
    }

    public UploadPhotoEvent(Photo photo, TypeEvent state) {
        this(photo, state, 0);
    }

    public UploadPhotoEvent(TypeEvent state) {
        this(null, state, 0);
    }

    private UploadPhotoEvent(Photo photo, TypeEvent state, int progress) {
        this.photo = photo;
        this.state = state;
        this.progress = progress;
    }

    public Photo getPhoto() {
        return photo;
    }

    public TypeEvent getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }
}
