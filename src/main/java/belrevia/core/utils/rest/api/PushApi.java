package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * What the app tells the server about a push it got: delivered, or opened by the member.
 */
public interface PushApi {
    @POST("/")
    @FormUrlEncoded
    Call<MessageServerModel> confirmPush(@FieldMap Map<String, String> fields,
                                         @Field("push_id") int pushId);

    @POST("/")
    @FormUrlEncoded
    Call<MessageServerModel> setNotificationRead(@FieldMap Map<String, String> fields,
                                                 @Field("push_id") int pushId);
}
