package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Polls service. Like GiftsApi every call posts form fields to the root path; the fields map
 * carries service and task, and a null Integer field is left out.
 */
public interface PollsApi {

    @POST("/")
    @FormUrlEncoded
    Call<PollsModel> getPollsList(@FieldMap Map<String, String> fields,
                                  @Field("page_number") int pageNumber);

    /**
     * pollId asks for that poll; without it the next poll I have not answered comes, after
     * skipPollId when that is given.
     */
    @POST("/")
    @FormUrlEncoded
    Call<PollModel> getPoll(@FieldMap Map<String, String> fields,
                            @Field("poll_id") Integer pollId,
                            @Field("skip_poll_id") Integer skipPollId);

    /**
     * Answer 0 hides the poll.
     */
    @POST("/")
    @FormUrlEncoded
    Call<MessageServerModel> saveAnswer(@FieldMap Map<String, String> fields,
                                        @Field("poll_id") int pollId,
                                        @Field("answer_id") int answerId);

    @POST("/")
    @FormUrlEncoded
    Call<MessageServerModel> deletePollAnswer(@FieldMap Map<String, String> fields,
                                              @Field("poll_id") int pollId);

    @POST("/")
    @FormUrlEncoded
    Call<MatchMembersModel> getPollMatches(@FieldMap Map<String, String> fields,
                                           @Field("match_poll_id") int pollId,
                                           @Field("limit") int limit);

    @POST("/")
    @FormUrlEncoded
    Call<PollsModel> getMemberVotedPolls(@FieldMap Map<String, String> fields,
                                         @Field("member_id") int memberId,
                                         @Field("portion") Integer portion,
                                         @Field("position") int position);
}
