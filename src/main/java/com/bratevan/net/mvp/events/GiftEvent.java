package com.bratevan.net.mvp.events;

/**
 * A gift from a member arrived (TYPE_NEW) or was seen (TYPE_READ).
 */
public class GiftEvent {

    public enum TypeEvent {
        TYPE_NEW,
        TYPE_READ
    }

    private final TypeEvent typeEvent;
    private final int initiatorId;

    public GiftEvent(TypeEvent typeEvent, int initiatorId) {
        this.typeEvent = typeEvent;
        this.initiatorId = initiatorId;
    }

    public TypeEvent getTypeEvent() {
        return typeEvent;
    }

    public int getInitiatorId() {
        return initiatorId;
    }
}
