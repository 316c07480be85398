package com.bratevan.net.mvp.events;

/**
 * Something a member's profile screen shows has changed elsewhere: the full-screen gallery opened
 * from it moved to another photo (UPDATE_POSITION_PHOTO), so the profile's own carousel follows.
 * id tells whose screen the event is for; position is the photo now shown.
 */
public class ProfileEvent {

    public enum EventProfile {
        UPDATE_POSITION_PHOTO
    }

    private final EventProfile eventProfile;
    private final String id;
    private final int position;

    public ProfileEvent(EventProfile eventProfile, String id, int position) {
        this.eventProfile = eventProfile;
        this.id = id;
        this.position = position;
    }

    public EventProfile getEventProfile() {
        return eventProfile;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
