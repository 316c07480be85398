/*
 * Carries one typing notice from another member: the member's id and whether they began or
 * stopped. Both values are set once at construction and only read afterwards.
 */
package com.bratevan.net.mvp.events;

/**
 * The member initiatorMemberId started or stopped typing to me.
 */
public class TypingMessageEvent {

    public enum State {
        START_TYPING,
        STOP_TYPING
    }

    private final int initiatorMemberId;
    private final State state;

    public TypingMessageEvent(int initiatorMemberId, State state) {
        this.initiatorMemberId = initiatorMemberId;
        this.state = state;
    }

    public int getInitiatorMemberId() {
        return initiatorMemberId;
    }

    public State getState() {
        return state;
    }
}
