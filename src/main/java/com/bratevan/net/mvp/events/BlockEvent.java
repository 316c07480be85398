package com.bratevan.net.mvp.events;

/**
 * A member was blocked (added to the ignore list); screens that show that member drop or update it.
 */
public class BlockEvent {

    /**
     * The screen the block came from, so that screen can treat it as its own action.
     */
    public enum RecipientScreen {
        DEFAULT,
        MEMBER_LIST
    }

    private final int memberId;
    private final RecipientScreen recipientScreen;

    public BlockEvent(int memberId) {
        this(memberId, RecipientScreen.DEFAULT);
    }

    public BlockEvent(int memberId, RecipientScreen recipientScreen) {
        this.memberId = memberId;
        this.recipientScreen = recipientScreen;
    }

    public int getMemberId() {
        return memberId;
    }

    public RecipientScreen getRecipientScreen() {
        return recipientScreen;
    }
}
