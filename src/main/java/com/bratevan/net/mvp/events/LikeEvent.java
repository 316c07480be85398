package com.bratevan.net.mvp.events;

/**
 * A like: the member liked memberId (likeStatus "like"), or a member (initiatorId) liked me, or the
 * like lists must all be reloaded (UPDATE_ALL).
 */
public class LikeEvent {

    public enum Type {
        LIKE,
        INCOMING,
        UPDATE_ALL
    }

    private final Type type;
    private String likeStatus;
    private int memberId;
    private int initiatorId;

    public LikeEvent(String likeStatus, int memberId) {
        this.type = Type.LIKE;
        this.likeStatus = likeStatus;
        this.memberId = memberId;
    }

    public LikeEvent(Type type, int initiatorId) {
        this.type = type;
        this.initiatorId = initiatorId;
    }

    public Type getType() {
        return type;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getInitiatorId() {
        return initiatorId;
    }
}
