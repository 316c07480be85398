package com.bratevan.net.mvp.events;

/**
 * Something changed in my own profile that the lists showing me must follow (MAKE_BOLD: my profile
 * became highlighted).
 */
public class MyProfileEvent {

    public enum Event {
        MAKE_BOLD
    }

    private final Event event;

    public MyProfileEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
