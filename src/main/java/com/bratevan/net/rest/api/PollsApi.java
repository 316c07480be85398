/*
 * Declares Retrofit calls for member polls: a paged poll list, a single poll, saving or deleting
 * an answer, members matched on a poll and the polls a member has voted in. Each posts the
 * caller's map plus the listed fields to the shared path.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.memberpolls.MatchMembersModel;
import com.bratevan.net.mvp.models.memberpolls.MemberVotedPollsModel;
import com.bratevan.net.mvp.models.memberpolls.PollModel;
import com.bratevan.net.mvp.models.memberpolls.PollsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PollsApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<PollsModel> taskGetPollsList(@FieldMap Map<String, String> uriParam, @Field("page_number") int pageNumber );

    /**
     * poll_id and skip_poll_id are boxed, so either can be left out by passing null; with both
     * null, only the map entries are sent.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<PollModel> taskGetPoll(@FieldMap Map<String, String> uriParam, @Field("poll_id") Integer pollId, @Field("skip_poll_id") Integer skipPollId );


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveAnswer(@FieldMap Map<String, String> uriParam, @Field("poll_id") int pollId, @Field("answer_id") int answerId );

    /**
     * The poll id goes out under the name match_poll_id, not poll_id as in the neighbouring calls.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MatchMembersModel> taskGetPollMatches(@FieldMap Map<String, String> uriParam, @Field("match_poll_id") int pollId, @Field("limit") int limit );

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskDeletePollAnswer(@FieldMap Map<String, String> uriParam, @Field("poll_id") int pollId );

    /**
     * portion is a nullable Integer and is omitted when null, while member_id and position are
     * primitives and always sent.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MemberVotedPollsModel> taskGetMemberVotedPolls(@FieldMap Map<String, String> uriParam, @Field("member_id") int member_id, @Field("portion") Integer portion,  @Field("position") int position );
}
