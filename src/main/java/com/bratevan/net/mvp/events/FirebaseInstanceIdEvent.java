package com.bratevan.net.mvp.events;

/**
 * Posted on the EventBus when the push token becomes known, so a guest's device hash can be sent.
 */
public class FirebaseInstanceIdEvent {

    private final String token;

    public FirebaseInstanceIdEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
