package com.bratevan.net.mvp.events;

/**
 * Asks the main screen (and screens listening with it) to reload or go somewhere.
 */
public class MainActivityEvent {

    public enum EventMain {
        UPDATE_USER,
        UPDATE_USER_WITHOUT_REQUEST,
        UPDATE_ABONEMENT,
        UPDATE_COINS,
        UPDATE_ADS,
        UPDATE_ADS_WITHOUT_REQUEST,
        UPDATE_COUNTERS_WITHOUT_REQUEST,
        RECOVERY_CONNECTION,
        GO_TO_MY_PHOTOS,
        GO_TO_POLLS
    }

    private final EventMain eventMain;

    public MainActivityEvent(EventMain eventMain) {
        this.eventMain = eventMain;
    }

    public EventMain getEventMain() {
        return eventMain;
    }
}
