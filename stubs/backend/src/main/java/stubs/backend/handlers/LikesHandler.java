// Part of the stand-in for the app's backend (which can't be had): likes lists, the sympathy game and coins.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * The sympathy game and the likes lists, on {@link ProfileState}'s likes and skips (LikeOrNot/SetLike
 * and DeleteLike are ProfileHandler's) and {@link LikesState}: G1 RestService (LikeOrNotApi) and the G3
 * GameOfSympathyApiService / LikesApiService / MemberSpendCoinsApiService call these tasks.
 * <ul>
 * <li>LikeOrNot/GetVoteProfileRandom: the next members of look_gender (the other gender when absent or 0),
 * none the player voted on, blocked, or holds already (rest_member_id, comma-separated), aged
 * age_from..age_to when sent (0: no limit); "members" with received_like_status "like" for those who liked the
 * player. Nobody left: no_result.</li>
 * <li>LikeOrNot/GetVoteProfile: one of them, member_id, under "user".</li>
 * <li>LikeOrNot/IsAllowPreviousProfile: a subscriber goes back for free, anyone else for
 * {@link LikesState#GO_BACK_PRICE} coins ("game_go_back").</li>
 * <li>LikeOrNot/GetLikesList: type liked_me, i_like or common_likes, item_per_page, page (from 1);
 * "likes_list" with is_new for likes not seen yet. Who liked the player is for subscribers only: anyone
 * else gets need_abonement with the likers' "photos_array".</li>
 * <li>LikeOrNot/MarkLikesAsViewed: the likes of type are seen.</li>
 * <li>MemberSpendCoins/SpendCoins: paid_service "unlock_likes" (today's likes grow by the offer of a
 * refused like) or "game_go_back" (member_id); not_enough_coins when the balance is short.</li>
 * </ul>
 */
public final class LikesHandler implements BackendHandler {

    public static final int PORTION = 10;
    public static final String LIKED_ME = "liked_me";
    public static final String I_LIKE = "i_like";
    public static final String COMMON_LIKES = "common_likes";

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("LikeOrNot", "GetVoteProfileRandom", this::voteProfiles)
                .on("LikeOrNot", "GetVoteProfile", this::voteProfile)
                .on("LikeOrNot", "IsAllowPreviousProfile", this::allowPrevious)
                .on("LikeOrNot", "GetLikesList", this::likesList)
                .on("LikeOrNot", "MarkLikesAsViewed", this::markViewed)
                .on("MemberSpendCoins", "SpendCoins", this::spendCoins);
    }

    private ProfileState profiles() {
        return ProfileState.of(state);
    }

    private LikesState likes() {
        return LikesState.of(state);
    }

    private JsonObject voteProfiles(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int lookGender = r.number("look_gender", 0);
        if (lookGender == 0) lookGender = me.gender == Member.MALE ? Member.FEMALE : Member.MALE;
        int ageFrom = r.number("age_from", 0);
        int ageTo = r.number("age_to", 0);
        Set<String> held = new HashSet<>(List.of(r.text("rest_member_id").split(",")));
        List<Member> found = new ArrayList<>();
        for (Member m : state.members()) {
            Integer age = m.age();
            if (m.id != me.id && !m.off && m.gender == lookGender && !held.contains(String.valueOf(m.id))
                    && !profiles().voted(me.id, m.id) && !blockedBetween(me, m)
                    && (ageFrom <= 0 || age == null || age >= ageFrom) && (ageTo <= 0 || age == null || age <= ageTo)) {
                found.add(m);
            }
        }
        if (found.isEmpty()) {
            JsonObject answer = Answers.userError("no_result", "You have seen everyone for now. Come back later");
            answer.addProperty(Answers.ALERT_TITLE, "No more members");
            return answer;
        }
        JsonArray members = new JsonArray();
        for (Member m : found.subList(0, Math.min(PORTION, found.size()))) {
            members.add(member(m, me));
        }
        JsonObject answer = Answers.success();
        answer.add("members", members);
        answer.addProperty(Answers.NEXT_PAGE, found.size() > PORTION);
        return answer;
    }

    private JsonObject voteProfile(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("member_id", 0));
        if (m == null || m.off || blockedBetween(me, m)) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        JsonObject answer = Answers.success();
        answer.add("user", member(m, me));
        return answer;
    }

    private JsonObject allowPrevious(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int memberId = r.number("member_id", 0);
        if (state.member(memberId) == null) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        JsonObject answer = Answers.success();
        answer.addProperty("allow", me.abonement || likes().hasPaidBack(me.id, memberId));
        answer.addProperty("price", LikesState.GO_BACK_PRICE);
        answer.addProperty("need_abonement", false);
        return answer;
    }

    private JsonObject likesList(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String type = r.has("type") ? r.text("type") : LIKED_ME;
        if (!List.of(LIKED_ME, I_LIKE, COMMON_LIKES).contains(type)) {
            return Answers.userError("invalid_type", "Unknown list");
        }
        List<Member> found = listed(me, type);
        if (LIKED_ME.equals(type) && !me.abonement && !found.isEmpty()) {
            JsonObject answer = Answers.userError("need_abonement",
                    found.size() + " members liked you. See who they are with a subscription");
            JsonArray photos = new JsonArray();
            for (Member m : found) {
                if (m.mainPhoto != null) {
                    photos.add(m.mainPhoto.url);
                }
            }
            answer.add("photos_array", photos);
            return answer;
        }
        if (found.isEmpty()) {
            JsonObject answer = Answers.userError("no_result", LIKED_ME.equals(type)
                    ? "Nobody has liked you yet" : I_LIKE.equals(type) ? "You have liked nobody yet" : "No mutual likes yet");
            answer.addProperty(Answers.ALERT_TITLE, "Nothing here yet");
            return answer;
        }
        int perPage = Math.max(1, r.number("item_per_page", 12));
        int from = Math.max(0, r.number("page", 1) - 1) * perPage;
        JsonArray list = new JsonArray();
        for (Member m : found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()))) {
            JsonObject o = member(m, me);
            o.addProperty("is_new", !I_LIKE.equals(type) && !likes().viewed(me.id, m.id));
            list.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("likes_list", list);
        answer.addProperty(Answers.NEXT_PAGE, found.size() > from + perPage);
        return answer;
    }

    private JsonObject markViewed(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        List<Integer> ids = new ArrayList<>();
        for (Member m : listed(me, r.has("type") ? r.text("type") : LIKED_ME)) {
            ids.add(m.id);
        }
        likes().markViewed(me.id, ids);
        return Answers.success();
    }

    private JsonObject spendCoins(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String service = r.text("paid_service");
        int price;
        switch (service) {
            case "unlock_likes" -> price = ProfileState.UNLOCK_LIKES_PRICE;
            case "game_go_back" -> {
                if (state.member(r.number("member_id", 0)) == null) {
                    return Answers.userError("user_not_found", "This member does not exist");
                }
                price = LikesState.GO_BACK_PRICE;
            }
            default -> {
                return Answers.userError("invalid_service", "Unknown paid service");
            }
        }
        if (me.coins < price) {
            return Answers.userError("not_enough_coins", "You need " + price + " coins, you have " + me.coins);
        }
        me.coins -= price;
        if ("unlock_likes".equals(service)) {
            profiles().unlockLikes(me.id, ProfileState.UNLOCK_LIKES);
        } else {
            likes().paidBack(me.id, r.number("member_id", 0));
        }
        JsonObject answer = Answers.success();
        answer.addProperty("balance", me.coins);
        return answer;
    }

    /** The members of a likes list of me, newest member first. */
    private List<Member> listed(Member me, String type) {
        List<Member> found = new ArrayList<>();
        for (Member m : state.members()) {
            boolean theyLike = profiles().likes(m.id, me.id);
            boolean iLike = profiles().likes(me.id, m.id);
            boolean in = switch (type) {
                case I_LIKE -> iLike;
                case COMMON_LIKES -> iLike && theyLike;
                default -> theyLike;
            };
            if (m.id != me.id && !m.off && in && !blockedBetween(me, m)) {
                found.add(0, m);
            }
        }
        return found;
    }

    private boolean blockedBetween(Member a, Member b) {
        return profiles().isBlocked(a.id, b.id) || profiles().isBlocked(b.id, a.id);
    }

    /** Another member as the game and the likes lists show them. */
    private JsonObject member(Member m, Member viewer) {
        JsonObject o = MemberJson.user(m);
        o.remove("email");
        o.remove("dob");
        o.remove("balance");
        o.remove("abonement_status");
        o.add("location", profiles().place(m.id).json());
        o.addProperty("like_status", profiles().likes(viewer.id, m.id) ? "like" : "");
        o.addProperty("received_like_status", profiles().likes(m.id, viewer.id) ? "like" : "not_vote");
        return o;
    }
}
