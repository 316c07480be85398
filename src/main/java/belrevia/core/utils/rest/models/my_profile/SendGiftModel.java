package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.rest.MessageServerModel;

/**
 * The answer to Gifts/SendGift: the gift as the recipient got it and my account after paying.
 */
public class SendGiftModel extends MessageServerModel {

    /** My account after the payment: the balance in coins. */
    public static class Account {
        @Expose
        @SerializedName("balance")
        private int balance;

        public int getBalance() {
            return balance;
        }
    }

    @Expose
    @SerializedName("gift")
    private Gift gift;

    @Expose
    @SerializedName("account")
    private Account account;

    public Gift getGift() {
        return gift;
    }

    public Account getAccount() {
        return account;
    }
}
