package belrevia.core.utils.rest;

import android.content.Context;

import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl;
import belrevia.core.network.impl.CoreNetworkApiImpl;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.rest.api.GiftsApi;
import belrevia.core.utils.rest.api.PollsApi;
import belrevia.core.utils.rest.api.PushApi;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;
import belrevia.core.utils.rest.models.my_profile.GiftsSendModel;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The REST calls of the belrevia screens, one object for the app. It talks through the core
 * network stack (CoreNetworkApiImpl): its interceptor adds the client fields and the member's token
 * and sends each call to the backend of the host setting, so a call here only names its service,
 * task and own fields.
 */
public class RestService {

    private static volatile RestService instance;

    /** The application the network stack was built on; another one gets a new RestService. */
    private final Context application;

    private final GiftsApi giftsApi;
    private final PollsApi pollsApi;
    private final PushApi pushApi;

    /**
     * The application context behind the given one must be the app's InteropLegacyApplication,
     * which hands the network stack the token, language and install id.
     */
    public static RestService getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        RestService service = instance;
        if (service == null || service.application != appContext) {
            synchronized (RestService.class) {
                if (instance == null || instance.application != appContext) {
                    instance = new RestService(appContext, new CoreNetworkApiImpl(appContext,
                            (InteropLegacyApplication) appContext,
                            new BuildConfigDataSourceImpl()).getRetrofit());
                }
                service = instance;
            }
        }
        return service;
    }

    /**
     * The object getInstance(Context) built, which the application does when it starts; null
     * before that.
     */
    public static RestService getInstance() {
        return instance;
    }

    private RestService(Context application, Retrofit retrofit) {
        this.application = application;
        giftsApi = retrofit.create(GiftsApi.class);
        pollsApi = retrofit.create(PollsApi.class);
        pushApi = retrofit.create(PushApi.class);
    }

    private static Map<String, String> task(String service, String task) {
        Map<String, String> fields = new HashMap<>();
        fields.put("service", service);
        fields.put("task", task);
        return fields;
    }

    // ---- gifts ----

    /**
     * The gifts that can be sent, with their prices.
     */
    public Call<GiftsSendModel> getGifts() {
        return giftsApi.sendGifts(task("Gifts", "GetGiftPrices"));
    }

    /**
     * Sends the gift (its price id) to the member; isPrivate 1 pays the private price.
     */
    public Call<SendGiftModel> sendGift(int memberId, int giftId, int isPrivate) {
        return giftsApi.sendGift(task("Gifts", "SendGift"), memberId, giftId, isPrivate);
    }

    // ---- polls ----

    public Call<PollsModel> getPollsList(int page) {
        return pollsApi.getPollsList(task("Polls", "GetPollsList"), page);
    }

    public Call<PollModel> getPoll(Integer pollId, Integer skipPollId) {
        return pollsApi.getPoll(task("Polls", "GetPoll"), pollId, skipPollId);
    }

    public Call<MessageServerModel> saveAnswer(int pollId, int answerId) {
        return pollsApi.saveAnswer(task("Polls", "SaveAnswer"), pollId, answerId);
    }

    public Call<MessageServerModel> deletePollAnswer(int pollId) {
        return pollsApi.deletePollAnswer(task("Polls", "DeletePollAnswer"), pollId);
    }

    public Call<MatchMembersModel> getPollMatches(int pollId, int limit) {
        return pollsApi.getPollMatches(task("Polls", "GetPollMatches"), pollId, limit);
    }

    /**
     * The polls the member answered, portion of them from position.
     */
    public Call<PollsModel> getMemberVotedPolls(int memberId, Integer portion, int position) {
        return pollsApi.getMemberVotedPolls(task("Polls", "GetMemberVotedPolls"), memberId, portion, position);
    }

    // ---- push ----

    /**
     * Tells the server the push reached this device.
     */
    public Call<MessageServerModel> confirmPush(int pushId) {
        return pushApi.confirmPush(task("Member", "ConfirmPush"), pushId);
    }

    /**
     * Tells the server the member opened the push.
     */
    public Call<MessageServerModel> setNotificationRead(int pushId) {
        return pushApi.setNotificationRead(task("Member", "SetNotificationRead"), pushId);
    }
}
