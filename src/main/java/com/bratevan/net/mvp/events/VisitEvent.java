package com.bratevan.net.mvp.events;

/**
 * The member initiatorId visited my profile.
 */
public class VisitEvent {

    private final int initiatorId;

    public VisitEvent(int initiatorId) {
        this.initiatorId = initiatorId;
    }

    public int getInitiatorId() {
        return initiatorId;
    }
}
