package belrevia.feature.chat_list.impl.data

import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.feature.chat_list.impl.data.models.ContactsNetwork
import belrevia.feature.chat_list.impl.data.models.CountersNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The calls of the dialogs list; the service and task fields choose the server's action.
 */
interface ChatListApiService {

    /**
     * [unread] 1 keeps only the dialogs with unread messages.
     */
    @FormUrlEncoded
    @POST("/")
    fun getListContacts(
        @Field("service") service: String = "Contacts",
        @Field("task") task: String = "GetListContacts",
        @Field("type") type: String,
        @Field("unread") unread: Int,
        @Field("page") page: Int,
        @Field("item_per_page") itemPerPage: Int
    ): Single<ContactsNetwork>

    @FormUrlEncoded
    @POST("/")
    fun markAllMessagesAsRead(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "MarkAllMessagesAsRead"
    ): Single<CountersNetwork>

    /**
     * [action] "add" or "remove"; [changeType] "favorite", "delete" (the dialog off the list) ...
     */
    @FormUrlEncoded
    @POST("/")
    fun switchContactStatus(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("change_type") changeType: String
    ): Single<StatusResponseNetwork>
}
