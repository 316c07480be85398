package com.bratevan.net.mvp.views;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

import java.util.List;

/**
 * No strategy annotation, so every command here appends and replays.
 */
public interface SendGiftView extends ParentMvpView {
    void sendGift(SendGiftModel sendGiftModel);

    void updateCoins();

    void getGiftPrices(List<GiftSend> content);

    /** The server refused the gift (or the gifts list) with a message for the member. */
    void showErrorDialog(String message);

    void onGiftsEmpty();
}
