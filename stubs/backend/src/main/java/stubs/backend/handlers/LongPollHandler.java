// Part of the stand-in for the app's backend (which can't be had): the long poll of the in-app notifications.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * User/Longpoll: the member's events that the other parts' state records (messages to the member,
 * likes, gifts, visits, the contacts' typing and reading), each once, with the member's new-events
 * counters and the banner the app shows (inner_notification); profile_changed when the member's coins,
 * subscription or paid services change (a purchase, spending coins, a reward), so the app loads the
 * profile again. The first poll of a member reports
 * what the member has not viewed yet; later polls what happened since. A poll with nothing to
 * report is held until something happens or HOLD_MS pass, then answers an empty list.
 * User/ConfirmLongpoll (id): the events up to id reached the device and are not sent again.
 * RemoteDebug/SaveLog (log): an error the app met, kept for tests.
 */
public final class LongPollHandler implements BackendHandler {

    static final long HOLD_MS = 10_000;
    private static final long STEP_MS = 200;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** One member's events: sent ones stay until confirmed. */
    static final class Feed {
        int nextId = 1;
        final List<JsonObject> pending = new ArrayList<>();
        final Set<String> seen = new HashSet<>();
        final Set<GuestsState.Visit> seenVisits = Collections.newSetFromMap(new IdentityHashMap<>());
        final Set<Integer> typing = new HashSet<>();
        /** The member's coins, subscription and paid services at the last scan. */
        List<Object> paid;
        boolean started;
    }

    /** What this part keeps per backend state. */
    public static final class LongPollState {
        final Map<Integer, Feed> feeds = new LinkedHashMap<>();
        /** The logs RemoteDebug/SaveLog received. */
        public final List<String> debugLogs = new ArrayList<>();
    }

    private static final Map<BackendState, LongPollState> STATES = new WeakHashMap<>();

    public static synchronized LongPollState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new LongPollState());
    }

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("User", "Longpoll", this::poll)
                .on("User", "ConfirmLongpoll", this::confirm)
                .on("RemoteDebug", "SaveLog", this::saveLog);
    }

    private JsonObject poll(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Feed feed = of(state).feeds.computeIfAbsent(me.id, k -> new Feed());
        long until = System.currentTimeMillis() + HOLD_MS;
        scan(me, feed);
        while (feed.pending.isEmpty() && System.currentTimeMillis() < until) {
            try {
                // The server runs tasks holding the state's lock: waiting on it lets the other tasks run.
                if (Thread.holdsLock(state)) {
                    state.wait(STEP_MS);
                } else {
                    Thread.sleep(STEP_MS);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            scan(me, feed);
        }
        JsonArray events = new JsonArray();
        feed.pending.forEach(e -> events.add(e.deepCopy()));
        JsonObject answer = Answers.success();
        answer.add("events", events);
        return answer;
    }

    private JsonObject confirm(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int id = r.number("id", 0);
        Feed feed = of(state).feeds.get(me.id);
        if (feed != null) {
            feed.pending.removeIf(e -> e.get("id").getAsInt() <= id);
        }
        return Answers.success();
    }

    private JsonObject saveLog(BackendRequest r) {
        of(state).debugLogs.add(r.text("log"));
        return Answers.success();
    }

    /** Adds the events of what changed since the member's last scan. */
    private void scan(Member me, Feed feed) {
        ChatState chat = ChatState.of(state);
        GuestsState guests = GuestsState.of(state);
        ProfileState profile = ProfileState.of(state);
        LikesState likes = LikesState.of(state);
        Map<Integer, Boolean> readBy = new LinkedHashMap<>();
        for (ChatState.Msg m : new ArrayList<>(chat.messages)) {
            if (m.recipientId == me.id && feed.seen.add("m" + m.id) && !m.viewed) {
                Member sender = state.member(m.senderId);
                JsonObject e = event(feed, "message", m.senderId, banner("message", sender,
                        "image_media".equals(m.type) ? "Photo" : m.text));
                e.add("message", message(m));
                e.add("member", member(sender));
                e.add("counters", counters(me));
                feed.pending.add(e);
            } else if (m.senderId == me.id && m.viewed && feed.seen.add("r" + m.id) && feed.started) {
                readBy.put(m.recipientId, true);
            }
        }
        readBy.keySet().forEach(id -> feed.pending.add(event(feed, "messages_read", id, null)));
        for (Member other : state.members()) {
            if (other.id != me.id && profile.likes(other.id, me.id) && feed.seen.add("l" + other.id)
                    && !likes.viewed(me.id, other.id)) {
                boolean match = profile.likes(me.id, other.id);
                JsonObject e = event(feed, "like", other.id, banner(match ? "like_match" : "like", other,
                        match ? other.name + " likes you too" : other.name + " likes you"));
                e.addProperty("is_match", match ? 1 : 0);
                e.add("counters", counters(me));
                feed.pending.add(e);
            }
        }
        for (GuestsState.SentGift g : new ArrayList<>(guests.gifts)) {
            if (g.recipientId == me.id && feed.seen.add("g" + g.id) && !g.viewed) {
                Member sender = state.member(g.senderId);
                JsonObject e = event(feed, "gift", g.senderId, banner("gift", sender, name(sender) + " sent you a gift"));
                e.addProperty("gift_id", g.id);
                e.add("counters", counters(me));
                feed.pending.add(e);
            }
        }
        for (GuestsState.Visit v : new ArrayList<>(guests.visits)) {
            if (v.hostId == me.id && feed.seenVisits.add(v) && !v.viewed) {
                Member visitor = state.member(v.visitorId);
                JsonObject e = event(feed, "visit", v.visitorId, banner("visit", visitor, name(visitor) + " viewed your profile"));
                e.add("counters", counters(me));
                feed.pending.add(e);
            }
        }
        Set<Integer> typingNow = new HashSet<>();
        for (String pair : chat.typing) {
            String[] ids = pair.split(">");
            if (Integer.parseInt(ids[1]) == me.id) {
                typingNow.add(Integer.parseInt(ids[0]));
            }
        }
        for (Integer id : typingNow) {
            if (feed.typing.add(id)) {
                feed.pending.add(event(feed, "start_typing", id, null));
            }
        }
        for (Iterator<Integer> it = feed.typing.iterator(); it.hasNext(); ) {
            Integer id = it.next();
            if (!typingNow.contains(id)) {
                it.remove();
                feed.pending.add(event(feed, "stop_typing", id, null));
            }
        }
        List<Object> paid = Arrays.asList(me.coins, me.abonement, PaymentsState.of(state).paidTill.get(me.id),
                me.profile.get("bold"), me.profile.get("invisible"), me.profile.get("search_position"));
        if (feed.started && !paid.equals(feed.paid)) {
            feed.pending.add(event(feed, "profile_changed", me.id, null));
        }
        feed.paid = paid;
        feed.started = true;
    }

    private static JsonObject event(Feed feed, String type, int userId, JsonObject banner) {
        JsonObject e = new JsonObject();
        e.addProperty("id", feed.nextId++);
        e.addProperty("event_type", type);
        e.addProperty("user_id", userId);
        e.addProperty("show_inner_notification", banner == null ? 0 : 1);
        if (banner != null) {
            e.add("inner_notification", banner);
        }
        return e;
    }

    private static JsonObject banner(String type, Member from, String text) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("username", name(from));
        b.addProperty("text", text);
        if (from != null) {
            b.addProperty("member_id", from.id);
            b.addProperty("gender", from.gender);
            if (from.mainPhoto != null) {
                b.addProperty("picture_url", from.mainPhoto.url);
            }
        }
        return b;
    }

    private static String name(Member m) {
        return m == null || m.name == null ? "" : m.name;
    }

    private static JsonObject message(ChatState.Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_id", m.id);
        o.addProperty("sender_id", m.senderId);
        o.addProperty("recipient_id", m.recipientId);
        o.addProperty("msg_type", m.type);
        o.addProperty("msg_status", m.status);
        o.addProperty("text", m.text);
        o.addProperty("date", DATE.format(m.date));
        o.addProperty("viewed", m.viewed ? 1 : 0);
        return o;
    }

    /** Another member as the app's User reads it, without what only the member may see. */
    private static JsonObject member(Member m) {
        JsonObject o = new JsonObject();
        if (m != null) {
            o.addProperty("member_id", m.id);
            o.addProperty("name", m.name);
            o.add("gender", MemberJson.gender(m.gender));
            if (m.mainPhoto != null) {
                o.add("main_photo", MemberJson.photo(m.mainPhoto, m));
            }
        }
        return o;
    }

    /** The member's new-events counters, as the app's Counters reads them. */
    private JsonObject counters(Member me) {
        int messages = 0;
        for (ChatState.Msg m : ChatState.of(state).messages) {
            if (m.recipientId == me.id && !m.viewed && !"delete".equals(m.status)) {
                messages++;
            }
        }
        int gifts = 0;
        for (GuestsState.SentGift g : GuestsState.of(state).gifts) {
            if (g.recipientId == me.id && !g.viewed) {
                gifts++;
            }
        }
        int visits = 0;
        for (GuestsState.Visit v : GuestsState.of(state).visitsOf(me.id)) {
            if (!v.viewed) {
                visits++;
            }
        }
        int likes = 0;
        for (Member other : state.members()) {
            if (other.id != me.id && ProfileState.of(state).likes(other.id, me.id)
                    && !LikesState.of(state).viewed(me.id, other.id)) {
                likes++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("new_messages_total", messages);
        c.addProperty("new_gifts", gifts);
        c.addProperty("new_visits", visits);
        c.addProperty("new_likes", likes);
        return c;
    }
}
