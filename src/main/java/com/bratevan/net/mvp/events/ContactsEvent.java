package com.bratevan.net.mvp.events;

/**
 * A change to the contacts list: a contact's unread counter is reset, or all messages are read.
 */
public class ContactsEvent {

    public enum TypeEvent {
        RESET_COUNTER_UNREAD_MESSAGES,
        ALL_MESSAGES_IS_VIEWED
    }

    private final TypeEvent typeEvent;
    private final int memberId;

    public ContactsEvent(TypeEvent typeEvent, int memberId) {
        this.typeEvent = typeEvent;
        this.memberId = memberId;
    }

    public TypeEvent getTypeEvent() {
        return typeEvent;
    }

    public int getMemberId() {
        return memberId;
    }
}
