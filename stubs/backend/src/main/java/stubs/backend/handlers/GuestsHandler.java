// Part of the stand-in for the app's backend (which can't be had): guests ("MyGuests"), gifts
// ("Gifts") and polls ("Polls").
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * The tasks of the G1 MyGuestsApi, GiftsApi and PollsApi (and of the belrevia RestService's gifts and
 * polls, which post the same service/task fields), on {@link GuestsState}. Lists are paged by page
 * (from 1) and item_per_page and say next_page; an empty first page answers alert_code "no_result"
 * with a title and message the app shows. Members in lists are the search's rows (SearchHandler.listed:
 * the names of the app's User models, location, favorite_status, like_status, received_like_status,
 * user_owner_contact, gifts_from) with online and online_ago; gifts those of Gift (sender_member_id, recipient_member_id,
 * gift_date, gift_icon, gift_title, gift_visibility, gift_order, user); polls those of PollData
 * (poll_id, poll_title, poll_photo, voted, user_answer_id; a member's voted polls add answer_title and
 * highlight) and Answer (answer_id, answer_title).
 * Sending a gift spends its price in the sender's coins; too few coins answer "unsufficient_balance".
 */
public final class GuestsHandler implements BackendHandler {

    /** Polls in a page of the new polls list. */
    private static final int POLLS_PAGE = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MyGuests", "GetListGuests", this::getListGuests)
                .on("MyGuests", "GetCountNewGuests", this::getCountNewGuests)
                .on("MyGuests", "MarkVisitsAsViewed", this::markVisitsAsViewed)
                .on("Gifts", "GetGiftPrices", this::getGiftPrices)
                .on("Gifts", "SendGift", this::sendGift)
                .on("Gifts", "ReceivedGifts", r -> giftsList(r, true))
                .on("Gifts", "SentGifts", r -> giftsList(r, false))
                .on("Gifts", "MarkGiftsAsViewed", this::markGiftsAsViewed)
                .on("Polls", "GetPollsList", this::getPollsList)
                .on("Polls", "GetPoll", this::getPoll)
                .on("Polls", "SaveAnswer", this::saveAnswer)
                .on("Polls", "DeletePollAnswer", this::deletePollAnswer)
                .on("Polls", "GetPollMatches", this::getPollMatches)
                .on("Polls", "GetMemberVotedPolls", this::getMemberVotedPolls);
    }

    private GuestsState guests() {
        return GuestsState.of(state);
    }

    // ---- MyGuests ----

    private JsonObject getListGuests(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String type = r.text("type");
        List<JsonObject> rows = new ArrayList<>();
        for (GuestsState.Visit v : guests().visitsOf(me.id)) {
            Member visitor = state.member(v.visitorId);
            if (visitor == null
                    || ("active".equals(type) && !guests().online.contains(visitor.id))
                    || ("favorite".equals(type) && !ProfileState.of(state).isFavorite(me.id, visitor.id))) {
                continue;
            }
            JsonObject row = publicUser(visitor, me);
            row.addProperty("visit_date", DATE.format(v.date));
            row.addProperty("new_visit", v.viewed ? 0 : 1);
            rows.add(row);
        }
        return page(r, rows, "guests", "No guests yet", "Members who look at your profile will show here");
    }

    private JsonObject getCountNewGuests(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int count = 0;
        for (GuestsState.Visit v : guests().visitsOf(me.id)) {
            count += v.viewed ? 0 : 1;
        }
        JsonObject answer = Answers.success();
        answer.addProperty("count", count);
        return answer;
    }

    private JsonObject markVisitsAsViewed(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        for (GuestsState.Visit v : guests().visitsOf(me.id)) {
            v.viewed = true;
        }
        return Answers.success();
    }

    // ---- Gifts ----

    private JsonObject getGiftPrices(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonArray list = new JsonArray();
        for (GuestsState.GiftType type : guests().giftTypes.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", type.id);
            o.addProperty("icon", icon(type));
            o.addProperty("price", type.price);
            o.addProperty("private_price", type.privatePrice);
            list.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("gifts", list);
        return answer;
    }

    private JsonObject sendGift(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member recipient = state.member(r.number("recipient_id", 0));
        if (recipient == null || recipient.id == me.id) {
            return Answers.userError("cant_send_gift", "The gift can't be sent to this member");
        }
        GuestsState.GiftType type = guests().giftTypes.get(r.number("gift_id", 0));
        if (type == null) {
            return Answers.userError("cant_send_gift", "This gift is not available");
        }
        boolean isPrivate = r.number("gift_private", 0) == 1;
        int price = isPrivate ? type.privatePrice : type.price;
        if (me.coins < price) {
            return Answers.userError("unsufficient_balance", "Not enough coins: the gift costs " + price
                    + ", your balance is " + me.coins);
        }
        me.coins -= price;
        GuestsState.SentGift gift = guests().addGift(type, me, recipient, isPrivate);
        JsonObject answer = Answers.success();
        // The gift as the recipient got it: its user is the sender.
        answer.add("gift", gift(gift, me, me));
        answer.addProperty("balance", me.coins);
        JsonObject account = new JsonObject();
        account.addProperty("balance", me.coins);
        answer.add("account", account);
        return answer;
    }

    private JsonObject giftsList(BackendRequest r, boolean received) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (GuestsState.SentGift g : guests().giftsOf(me.id, received)) {
            Member other = state.member(received ? g.senderId : g.recipientId);
            if (other != null) {
                rows.add(gift(g, other, me));
            }
        }
        return page(r, rows, "gifts", "No gifts yet",
                received ? "Gifts members send you will show here" : "Gifts you send will show here");
    }

    private JsonObject markGiftsAsViewed(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        for (GuestsState.SentGift g : guests().giftsOf(me.id, true)) {
            g.viewed = true;
        }
        return Answers.success();
    }

    // ---- Polls ----

    private JsonObject getPollsList(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (GuestsState.Poll poll : guests().polls.values()) {
            if (guests().answerOf(me.id, poll.id) == null) {
                rows.add(pollData(poll, me));
            }
        }
        int page = Math.max(1, r.number("page_number", 1));
        int from = Math.min(rows.size(), (page - 1) * POLLS_PAGE);
        int to = Math.min(rows.size(), from + POLLS_PAGE);
        if (rows.isEmpty()) {
            return noResult("No new polls", "You have answered every poll");
        }
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        JsonObject answer = Answers.success();
        answer.add("polls", list);
        answer.addProperty(Answers.NEXT_PAGE, to < rows.size());
        return answer;
    }

    private JsonObject getPoll(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        GuestsState.Poll poll = null;
        if (r.has("poll_id")) {
            poll = guests().polls.get(r.number("poll_id", 0));
        } else {
            // The next poll the member has not answered, after the one skipped (if any).
            List<GuestsState.Poll> open = new ArrayList<>();
            for (GuestsState.Poll p : guests().polls.values()) {
                if (guests().answerOf(me.id, p.id) == null) {
                    open.add(p);
                }
            }
            int skip = r.number("skip_poll_id", 0);
            for (int i = 0; i < open.size() && poll == null; i++) {
                if (open.get(i).id == skip) {
                    poll = open.get((i + 1) % open.size());
                }
            }
            if (poll == null && !open.isEmpty()) {
                poll = open.get(0);
            }
        }
        if (poll == null) {
            return noResult("No new polls", "You have answered every poll");
        }
        JsonObject answer = Answers.success();
        answer.add("poll_data", pollData(poll, me));
        JsonArray answers = new JsonArray();
        Integer mine = guests().answerOf(me.id, poll.id);
        for (Map.Entry<Integer, String> e : poll.answers.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("answer_id", e.getKey());
            a.addProperty("answer_title", e.getValue());
            a.addProperty("checked", mine != null && mine.equals(e.getKey()) ? 1 : 0);
            answers.add(a);
        }
        answer.add("answers", answers);
        if (mine != null && mine != 0) {
            answer.addProperty("user_answer_id", mine);
        }
        return answer;
    }

    private JsonObject saveAnswer(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        GuestsState.Poll poll = guests().polls.get(r.number("poll_id", 0));
        int answerId = r.number("answer_id", -1);
        if (poll == null || (answerId != 0 && !poll.answers.containsKey(answerId))) {
            return Answers.userError("undefined_poll", "This poll or answer does not exist");
        }
        guests().answer(me, poll.id, answerId);
        return Answers.success();
    }

    private JsonObject deletePollAnswer(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Map<Integer, Integer> answers = guests().pollAnswers.get(me.id);
        if (answers != null) {
            answers.remove(r.number("poll_id", 0));
        }
        return Answers.success();
    }

    /** The members (not me) who gave the same answer as me to the poll, newest members first. */
    private JsonObject getPollMatches(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        GuestsState.Poll poll = guests().polls.get(r.number("match_poll_id", 0));
        Integer mine = poll == null ? null : guests().answerOf(me.id, poll.id);
        if (mine == null || mine == 0) {
            return noResult("", "Answer the poll to see who answered alike");
        }
        int limit = r.number("limit", 20);
        JsonArray members = new JsonArray();
        for (Member m : state.members()) {
            if (m.id != me.id && mine.equals(guests().answerOf(m.id, poll.id)) && (limit <= 0 || members.size() < limit)) {
                members.add(publicUser(m, me));
            }
        }
        JsonObject answer = Answers.success();
        answer.addProperty("poll_title", poll.title);
        answer.addProperty("answer_title", poll.answers.get(mine));
        answer.add("members", members);
        return answer;
    }

    /** The polls the member answered (hidden ones left out), in the order of the polls. */
    private JsonObject getMemberVotedPolls(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        // member_id 0 (or none) is the signed-in member.
        int memberId = r.number("member_id", 0);
        Member member = memberId == 0 ? me : state.member(memberId);
        if (member == null) {
            return Answers.userError("undefined_member_id", "This member does not exist");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (GuestsState.Poll poll : guests().polls.values()) {
            Integer answer = guests().answerOf(member.id, poll.id);
            if (answer != null && answer != 0) {
                JsonObject row = pollData(poll, member);
                row.addProperty("answer_title", poll.answers.get(answer));
                // 1 when the viewer gave the same answer (a match shown highlighted).
                row.addProperty("highlight", answer.equals(guests().answerOf(me.id, poll.id)) && member.id != me.id ? 1 : 0);
                rows.add(row);
            }
        }
        int position = Math.max(0, r.number("position", 0));
        int portion = r.number("portion", POLLS_PAGE);
        int from = Math.min(rows.size(), position);
        int to = portion <= 0 ? rows.size() : Math.min(rows.size(), from + portion);
        if (rows.isEmpty()) {
            return noResult("No answered polls", "Polls you answer will show here");
        }
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        JsonObject answer = Answers.success();
        answer.add("polls", list);
        answer.addProperty(Answers.NEXT_PAGE, to < rows.size());
        return answer;
    }

    // ---- JSON ----

    /** The answer to a list with nothing in it: the app shows its title and message. */
    private static JsonObject noResult(String title, String message) {
        JsonObject answer = Answers.userError("no_result", message);
        answer.addProperty(Answers.ALERT_TITLE, title);
        return answer;
    }

    /** A page of rows by page (from 1) and item_per_page, or "no_result" when there are none. */
    private static JsonObject page(BackendRequest r, List<JsonObject> rows, String key, String emptyTitle, String emptyMessage) {
        if (rows.isEmpty()) {
            return noResult(emptyTitle, emptyMessage);
        }
        int perPage = Math.max(1, r.number("item_per_page", 12));
        int page = Math.max(1, r.number("page", 1));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        int to = Math.min(rows.size(), from + perPage);
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        JsonObject answer = Answers.success();
        answer.add(key, list);
        answer.addProperty(Answers.NEXT_PAGE, to < rows.size());
        return answer;
    }

    /**
     * Another member as the viewer sees them in a list: the search's row (place and the viewer's
     * relation to the member, which the G1 profile opened from the row reads), and whether online.
     */
    private JsonObject publicUser(Member m, Member viewer) {
        JsonObject o = SearchHandler.listed(state, m, viewer);
        o.addProperty("username", "member" + m.id);
        o.addProperty("role", "member");
        o.addProperty("online", guests().online.contains(m.id) ? 1 : 0);
        o.addProperty("online_ago", guests().online.contains(m.id) ? "" : "recently");
        o.addProperty("bold", 0);
        return o;
    }

    private JsonObject gift(GuestsState.SentGift g, Member other, Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("gift_id", g.id);
        o.addProperty("sender_member_id", g.senderId);
        o.addProperty("recipient_member_id", g.recipientId);
        o.addProperty("gift_date", DATE.format(g.date));
        o.addProperty("gift_icon", icon(g.type));
        o.addProperty("gift_title", g.type.title);
        o.addProperty("gift_visibility", g.isPrivate ? "private" : "public");
        o.addProperty("gift_order", g.id);
        o.add("user", publicUser(other, viewer));
        return o;
    }

    private JsonObject pollData(GuestsState.Poll poll, Member member) {
        Integer answer = guests().answerOf(member.id, poll.id);
        JsonObject o = new JsonObject();
        o.addProperty("poll_id", poll.id);
        o.addProperty("poll_title", poll.title);
        if (poll.photoFileId == 0) {
            poll.photoFileId = image("poll" + poll.id, new Color(0x3F51B5 + poll.id * 0x101010));
        }
        o.addProperty("poll_photo", state.fileUrl(poll.photoFileId));
        o.addProperty("voted", answer != null && answer != 0 ? 1 : 0);
        o.addProperty("user_answer_id", answer == null ? 0 : answer);
        return o;
    }

    private String icon(GuestsState.GiftType type) {
        if (type.iconFileId == 0) {
            type.iconFileId = image("gift" + type.id, new Color(0xE91E63 - type.id * 0x0A0A00));
        }
        return state.fileUrl(type.iconFileId);
    }

    /** A small one-colour PNG kept as a file of the state, for icons and photos the app loads. */
    private int image(String name, Color color) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return state.storeFile(new BackendRequest.Upload("image", name + ".png", "image/png", out.toByteArray()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
