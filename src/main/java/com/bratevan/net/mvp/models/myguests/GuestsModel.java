package com.bratevan.net.mvp.models.myguests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of MyGuests/GetListGuests: the members who visited my profile, newest visit first.
 */
public class GuestsModel extends MessageServerModel {

    @Expose
    @SerializedName("guests")
    private List<User> guests;

    /**
     * Never null: an answer without the key gives an empty page.
     */
    public List<User> getGuests() {
        return guests != null ? guests : new ArrayList<>();
    }
}
