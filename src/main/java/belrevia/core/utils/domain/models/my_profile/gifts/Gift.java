/*
 * Holds one gift record as Gson reads it from the API, each field bound by its serialized name.
 * The getters return the stored values unchanged, with no defaults except those User adds for the
 * nested member.
 */
package belrevia.core.utils.domain.models.my_profile.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;

import java.io.Serializable;

/**
 * A gift one member sent another; user is the other member (the recipient of a gift I sent).
 * gift_visibility is "public" or "private".
 */
public class Gift implements Serializable {

    /**
     * The ids and order are boxed Integers, so a field the answer leaves out stays null instead of
     * becoming 0. Callers must check for null before unboxing one into an int.
     */
    @Expose
    @SerializedName("sender_member_id")
    private Integer senderMemberId;

    @Expose
    @SerializedName("recipient_member_id")
    private Integer recipientMemberId;

    @Expose
    @SerializedName("gift_date")
    private String giftDate;

    @Expose
    @SerializedName("gift_icon")
    private String giftIcon;

    @Expose
    @SerializedName("gift_title")
    private String giftTitle;

    @Expose
    @SerializedName("gift_visibility")
    private String giftVisibility;

    @Expose
    @SerializedName("gift_order")
    private Integer giftOrder;

    /**
     * Gson fills the nested member object into a User, whose getters supply the empty location and
     * contact fallbacks.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public Integer getSenderMemberId() {
        return senderMemberId;
    }

    public Integer getRecipientMemberId() {
        return recipientMemberId;
    }

    public String getGiftDate() {
        return giftDate;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftVisibility() {
        return giftVisibility;
    }

    public Integer getGiftOrder() {
        return giftOrder;
    }

    public User getUser() {
        return user;
    }
}
