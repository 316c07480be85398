package com.bratevan.net.data.main.profile

import com.bratevan.net.models.network.main.profile.SimilarUsersNetwork
import com.bratevan.net.models.network.main.profile.UnreadMessagesCountNetwork
import com.bratevan.net.models.network.main.profile.UserStatusNetwork
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.GetUserVotedPollsNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Another member's profile and what I do with it, as the G1 UserApi, SimilarMembersApi and
 * PollsApi name the tasks and fields; the service and task fields have defaults so callers omit
 * them. A null field is left out of the form.
 */
interface ProfileApiService {

    /**
     * type: "full" or "short". Without a user id the member is found by name.
     */
    @FormUrlEncoded
    @POST("/")
    fun getProfile(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetProfile",
        @Field("user_id") userId: Int?,
        @Field("user_name") username: String?,
        @Field("profile_output_type") type: String
    ): Observable<GetProfileNetwork>

    @FormUrlEncoded
    @POST("/")
    fun getUnreadMessagesCount(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetCountUnreadMessagesByMember",
        @Field("user_id") userId: Int
    ): Observable<UnreadMessagesCountNetwork>

    @FormUrlEncoded
    @POST("/")
    fun addToFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String = "add",
        @Field("change_type") changeType: String = "favorite"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun removeFromFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String = "remove",
        @Field("change_type") changeType: String = "favorite"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun blockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String = "add",
        @Field("change_type") changeType: String = "ignore"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun unblockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String = "remove",
        @Field("change_type") changeType: String = "ignore"
    ): Observable<UserStatusNetwork>

    /**
     * offset: how many polls were loaded before; limit: how many to load now.
     */
    @FormUrlEncoded
    @POST("/")
    fun getUserVotedPolls(
        @Field("service") service: String = "Polls",
        @Field("task") task: String = "GetMemberVotedPolls",
        @Field("member_id") userId: Int,
        @Field("portion") limit: Int,
        @Field("position") offset: Int
    ): Observable<GetUserVotedPollsNetwork>

    @FormUrlEncoded
    @POST("/")
    fun getSimilarUsers(
        @Field("service") service: String = "SimilarMembers",
        @Field("task") task: String = "GetSimilarMembers",
        @Field("member_id") userId: Int,
        @Field("limit") limit: Int
    ): Observable<SimilarUsersNetwork>
}
