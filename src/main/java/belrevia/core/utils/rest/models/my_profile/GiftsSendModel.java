/*
 * Gson response model that maps the JSON array under "gifts" to a list of GiftSend objects,
 * returned by getGiftSends, alongside the fields of MessageServerModel. If the key is absent, the
 * field stays null.
 */
package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

/**
 * Models for gifts
 */

public class GiftsSendModel extends MessageServerModel{

  @Expose
  @SerializedName("gifts") private List<GiftSend> giftSends;

  public List getGiftSends() {
    return giftSends;
  }

}
