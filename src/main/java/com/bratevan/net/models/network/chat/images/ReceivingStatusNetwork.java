package com.bratevan.net.models.network.chat.images;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * MessagesImages/GetReceivingStatus and SetReceivingStatus: "accept" when the member sees the
 * contact's images, "blocked" otherwise.
 */
public class ReceivingStatusNetwork extends NetworkBase {

    @SerializedName("receiving_status")
    private String receivingStatus;

    public String getReceivingStatus() {
        return receivingStatus;
    }
}
