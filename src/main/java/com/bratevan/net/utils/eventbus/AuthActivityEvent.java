package com.bratevan.net.utils.eventbus;

import org.json.JSONObject;

/**
 * Posted on the EventBus to the auth screen. REGISTRATION carries social network data that should
 * open the registration form.
 */
public class AuthActivityEvent {

    public enum Event {
        REGISTRATION
    }

    private final Event event;
    private final JSONObject data;

    public AuthActivityEvent(Event event, JSONObject data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public JSONObject getData() {
        return data;
    }
}
