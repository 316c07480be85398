// Part of the stand-in for the app's backend (which can't be had): another member's profile and what one does with it.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * A member's profile as another member sees it, on {@link ProfileState}: G1 RestService (UserApi,
 * LikeOrNotApi, SimilarMembersApi) and the G3 ProfileApiService / LikeOrNotApiService /
 * UserComplaintApiService call these tasks. A profile is the member in MemberJson's names plus the
 * viewer's relation to it: like_status ("like", "" or "cant_like" for oneself), received_like_status,
 * user_owner_contact ("favorite", "inbox", "ignore"), location {region_id, region_name, city},
 * share_to_friend {subject, message}, profile_template {type: "full" or "short", as asked}. Blocks work
 * both ways: the blocker gets user_is_ignoring, the blocked member you_have_been_ignored.
 */
public final class ProfileHandler implements BackendHandler {

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("User", "GetProfile", this::getProfile)
                .on("User", "SwitchContactStatus", this::switchContactStatus)
                .on("User", "GetCountUnreadMessagesByMember", this::countUnread)
                .on("User", "GetComplainList", this::complainList)
                .on("User", "PrepareMsgToComplain", this::prepareComplain)
                .on("User", "SendComplain", this::sendComplain)
                .on("LikeOrNot", "SetLike", this::setLike)
                .on("LikeOrNot", "DeleteLike", this::deleteLike)
                .on("SimilarMembers", "GetSimilarMembers", this::similarMembers);
    }

    private ProfileState profiles() {
        return ProfileState.of(state);
    }

    /** user_id, or user_name when there is no id; profile_output_type "full" or "short". */
    private JsonObject getProfile(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("user_id", 0));
        if (m == null && r.has("user_name")) {
            for (Member each : state.members()) {
                if (r.text("user_name").equalsIgnoreCase(each.name)) {
                    m = each;
                }
            }
        }
        if (m == null) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        if (m.off) {
            return titled(Answers.userError("user_is_inactive", m.name + " has turned the profile off"),
                    "Profile is off");
        }
        if (profiles().isBlocked(me.id, m.id)) {
            return titled(Answers.userError("user_is_ignoring", "You have blocked " + m.name),
                    "Member blocked");
        }
        if (profiles().isBlocked(m.id, me.id)) {
            return titled(Answers.userError("you_have_been_ignored", m.name + " has blocked you"),
                    "You are blocked");
        }
        JsonObject answer = Answers.success();
        answer.add("user", profile(m, me, !"short".equals(r.text("profile_output_type"))));
        return answer;
    }

    /** The member as the viewer sees it. */
    private JsonObject profile(Member m, Member viewer, boolean full) {
        ProfileState p = profiles();
        JsonObject o = MemberJson.user(m);
        o.remove("email");
        o.addProperty("online_ago", "online");
        o.add("location", p.place(m.id).json());
        o.addProperty("like_status", m.id == viewer.id ? "cant_like" : p.likes(viewer.id, m.id) ? "like" : "");
        o.addProperty("received_like_status", p.likes(m.id, viewer.id) ? "like" : "");
        o.addProperty("user_owner_contact", p.contactType(viewer.id, m.id));
        // As the app's User reads them: the template an object {type}, can_send_gift 1 or 0.
        JsonObject template = new JsonObject();
        template.addProperty("type", full ? "full" : "short");
        o.add("profile_template", template);
        o.addProperty("can_send_gift", m.id != viewer.id ? 1 : 0);
        o.add("gifts_from", new JsonArray());
        o.addProperty("profile_verified", 0);
        JsonObject share = new JsonObject();
        share.addProperty("subject", "Have a look at " + m.name);
        share.addProperty("message", m.name + " is here too, member ID " + m.id);
        o.add("share_to_friend", share);
        return o;
    }

    /** user_id, action "add"/"remove", change_type "favorite"/"ignore". */
    private JsonObject switchContactStatus(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("user_id", 0));
        if (m == null || m.id == me.id) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        boolean add = "add".equals(r.text("action"));
        if (!add && !"remove".equals(r.text("action"))) {
            return Answers.userError("invalid_action", "Unknown action");
        }
        switch (r.text("change_type")) {
            case "favorite" -> {
                if (add && profiles().isBlocked(me.id, m.id)) {
                    return Answers.userError("user_is_ignoring", "Unblock " + m.name + " first");
                }
                profiles().setFavorite(me.id, m.id, add);
            }
            case "ignore" -> profiles().setBlocked(me.id, m.id, add);
            // The dialog off the member's list (DialogsState) until a newer message; "remove" brings it back.
            case "delete" -> {
                java.util.List<ChatState.Msg> messages = ChatState.of(state).between(me.id, m.id);
                int lastId = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id;
                DialogsState.of(state).setHidden(me.id, m.id, lastId, add);
            }
            default -> {
                return Answers.userError("invalid_change_type", "Unknown contact type");
            }
        }
        JsonObject answer = Answers.success();
        answer.addProperty("user_id", m.id);
        answer.addProperty("user_owner_contact", profiles().contactType(me.id, m.id));
        return answer;
    }

    /** The member's (user_id) messages to me that I have not read. */
    private JsonObject countUnread(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int from = r.number("user_id", 0);
        int unread = 0;
        for (ChatState.Msg msg : ChatState.of(state).between(from, me.id)) {
            if (msg.senderId == from && !msg.viewed && !"delete".equals(msg.status)) {
                unread++;
            }
        }
        JsonObject answer = Answers.success();
        answer.addProperty("user_id", from);
        answer.addProperty("unread_messages", unread);
        return answer;
    }

    private JsonArray reasons() {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : profiles().reasons.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("title", e.getValue());
            list.add(o);
        }
        return list;
    }

    private JsonObject complainList(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.add("complain_list", reasons());
        return answer;
    }

    /** The reasons, the phone codes to choose from and the phone the member gave before. */
    private JsonObject prepareComplain(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.add("complain_list", reasons());
        JsonArray codes = new JsonArray();
        String[][] countries = {{"IL", "Israel", "+972"}, {"US", "United States", "+1"}, {"GB", "United Kingdom", "+44"}};
        for (String[] c : countries) {
            JsonObject o = new JsonObject();
            o.addProperty("code", c[0]);
            o.addProperty("name", c[1]);
            o.addProperty("phone_code", c[2]);
            o.addProperty("flag_url", "");
            o.addProperty("selected", c[0].equals("IL") ? 1 : 0);
            codes.add(o);
        }
        answer.add("country_phone_codes", codes);
        String phone = "";
        for (ProfileState.Complaint c : profiles().complaints()) {
            if (c.fromId() == me.id && c.phone() != null) {
                phone = c.phone();
            }
        }
        answer.addProperty("member_phone", phone);
        return answer;
    }

    /** user_id, complain_id from the list; the G3 form adds phone_code, phone_number, email, message. */
    private JsonObject sendComplain(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("user_id", 0));
        if (m == null || m.id == me.id) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        int reason = r.number("complain_id", 0);
        if (!profiles().reasons.containsKey(reason)) {
            return Answers.userError("invalid_complain", "Choose the reason of the complaint");
        }
        if (r.has("phone_number") && r.text("phone_number").isBlank()) {
            return Answers.userError("invalid_phone", "Enter your phone number");
        }
        profiles().complaints.add(new ProfileState.Complaint(me.id, m.id, reason, r.field("phone_code"),
                r.field("phone_number"), r.field("email"), r.field("message")));
        return Answers.success("Thank you, your complaint was sent");
    }

    /** recipient_id, like_result 1 (a like; a like back makes a match) or 0 (a skip). */
    private JsonObject setLike(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("recipient_id", 0));
        if (m == null || m.id == me.id) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        if (profiles().isBlocked(m.id, me.id) || profiles().isBlocked(me.id, m.id)) {
            return Answers.userError("cant_like", "You can't like " + m.name);
        }
        if (r.number("like_result", 1) == 0) {
            profiles().skip(me.id, m.id);
            JsonObject answer = Answers.success();
            answer.addProperty("recipient_id", m.id);
            answer.addProperty("like_status", "dislike");
            return answer;
        }
        if (!profiles().like(me.id, m.id)) {
            JsonObject answer = Answers.userError("likes_limit", "You have used today's free likes");
            answer.addProperty("like_status", "lock");
            JsonObject offer = new JsonObject();
            offer.addProperty("likes", ProfileState.UNLOCK_LIKES);
            offer.addProperty("price", ProfileState.UNLOCK_LIKES_PRICE);
            answer.add("unlock_likes", offer);
            return answer;
        }
        JsonObject answer = Answers.success();
        answer.addProperty("recipient_id", m.id);
        answer.addProperty("like_status", "like");
        answer.addProperty("is_match", profiles().likes(m.id, me.id));
        return answer;
    }

    private JsonObject deleteLike(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        profiles().unlike(me.id, r.number("recipient_id", 0));
        return Answers.success();
    }

    /** Up to limit other members of the member's gender, neither of us blocking them. */
    private JsonObject similarMembers(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member m = state.member(r.number("member_id", 0));
        if (m == null) {
            return Answers.userError("user_not_found", "This member does not exist");
        }
        int limit = Math.max(0, r.number("limit", 6));
        JsonArray list = new JsonArray();
        for (Member each : state.members()) {
            if (list.size() >= limit) {
                break;
            }
            if (each.id != m.id && each.id != me.id && !each.off && each.gender == m.gender
                    && !profiles().isBlocked(me.id, each.id) && !profiles().isBlocked(each.id, me.id)) {
                list.add(profile(each, me, false));
            }
        }
        JsonObject answer = Answers.success();
        answer.add("similar_members", list);
        return answer;
    }

    private static JsonObject titled(JsonObject answer, String title) {
        answer.addProperty(Answers.ALERT_TITLE, title);
        return answer;
    }
}
