package belrevia.core.utils.domain.models.my_profile.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift that can be sent, with its prices in coins: the regular one and the private one, which
 * hides the sender from other members.
 */
public class GiftSend implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("price")
    private int price;

    @Expose
    @SerializedName("private_price")
    private int privatePrice;

    public Integer getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public int getPrivatePrice() {
        return privatePrice;
    }
}
