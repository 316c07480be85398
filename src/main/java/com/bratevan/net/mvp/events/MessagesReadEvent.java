/*
 * An immutable event carrying one id, fixed at construction: the member who read the messages.
 */
package com.bratevan.net.mvp.events;

/**
 * The member initiatorMemberId read my messages.
 */
public class MessagesReadEvent {

    private final int initiatorMemberId;

    public MessagesReadEvent(int initiatorMemberId) {
        this.initiatorMemberId = initiatorMemberId;
    }

    public int getInitiatorMemberId() {
        return initiatorMemberId;
    }
}
