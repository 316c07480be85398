/*
 * An immutable event pairing the recipient's member id with the sent Gift; both are final and set
 * once by the constructor, which checks neither of them.
 */
package com.bratevan.net.mvp.events;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;

/**
 * I sent the member memberId this gift.
 */
public class SendGiftEvent {

    private final int memberId;
    private final Gift gift;

    public SendGiftEvent(int memberId, Gift gift) {
        this.memberId = memberId;
        this.gift = gift;
    }

    public int getMemberId() {
        return memberId;
    }

    public Gift getGift() {
        return gift;
    }
}
