package com.bratevan.net.mvp.models.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of Gifts/ReceivedGifts or Gifts/SentGifts; each gift's user is the other member.
 */
public class GiftsModel extends MessageServerModel {

    @Expose
    @SerializedName("gifts")
    private List<Gift> gifts;

    /**
     * Never null: an answer without the key gives an empty page.
     */
    public List<Gift> getGifts() {
        return gifts != null ? gifts : new ArrayList<>();
    }
}
