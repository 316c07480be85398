/*
 * Declares two Retrofit calls that both POST form-encoded fields to the root path, so they differ
 * only in their fields; sendGift adds the recipient id, gift id and private flag as integer fields
 * alongside the caller's map.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.models.my_profile.GiftsSendModel;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftsApi {
    @POST("/")
    @FormUrlEncoded
    Call<GiftsSendModel> sendGifts(@FieldMap Map<String, String> fields);

    @POST("/")
    @FormUrlEncoded
    Call<SendGiftModel> sendGift(@FieldMap Map<String, String> fields,
                                 @Field("recipient_id") int uid,
                                 @Field("gift_id") int giftId,
                                 @Field("gift_private") int isPrivate);
}
