// Part of the stand-in for the app's backend (which can't be had): guests, gifts and polls, in memory.
package stubs.backend.handlers;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.BackendState;
import stubs.backend.Member;

/**
 * Visits between members (MyGuests), the gift catalogue and the gifts sent (Gifts), the polls and
 * the members' answers (Polls). One per BackendState; GuestsHandler works on it under the state's
 * lock, tests and other handlers reach it through {@link #of}. Coins are the member's own
 * ({@link Member#coins}).
 */
public final class GuestsState {

    /** One member looking at another's profile; the latest visit of a visitor is the one listed. */
    public static final class Visit {
        public final int visitorId;
        public final int hostId;
        public final OffsetDateTime date = OffsetDateTime.now().withNano(0);
        public boolean viewed;

        Visit(int visitorId, int hostId) {
            this.visitorId = visitorId;
            this.hostId = hostId;
        }
    }

    /** A gift of the catalogue: prices in coins, the private one hides the sender from others. */
    public static final class GiftType {
        public final int id;
        public final String title;
        public final int price;
        public final int privatePrice;
        /** The icon's file id (BackendState.storeFile), 0 until first listed. */
        public int iconFileId;

        GiftType(int id, String title, int price, int privatePrice) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.privatePrice = privatePrice;
        }
    }

    /** A gift one member sent another. */
    public static final class SentGift {
        public final int id;
        public final GiftType type;
        public final int senderId;
        public final int recipientId;
        public final boolean isPrivate;
        public final OffsetDateTime date = OffsetDateTime.now().withNano(0);
        public boolean viewed;

        SentGift(int id, GiftType type, int senderId, int recipientId, boolean isPrivate) {
            this.id = id;
            this.type = type;
            this.senderId = senderId;
            this.recipientId = recipientId;
            this.isPrivate = isPrivate;
        }
    }

    /** A poll: a question with its answers (answer id -> title). */
    public static final class Poll {
        public final int id;
        public final String title;
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        /** The photo's file id (BackendState.storeFile), 0 until first listed. */
        public int photoFileId;

        Poll(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static final Map<BackendState, GuestsState> STATES = new WeakHashMap<>();

    public static synchronized GuestsState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new GuestsState());
    }

    public final List<Visit> visits = new ArrayList<>();
    /** Members shown online ("active" guests). */
    public final Set<Integer> online = new LinkedHashSet<>();
    public final Map<Integer, GiftType> giftTypes = new LinkedHashMap<>();
    public final List<SentGift> gifts = new ArrayList<>();
    public final Map<Integer, Poll> polls = new LinkedHashMap<>();
    /** Member id -> poll id -> answer id; answer 0 means the member hid the poll. */
    public final Map<Integer, Map<Integer, Integer>> pollAnswers = new LinkedHashMap<>();
    private int nextGiftId = 1;

    private GuestsState() {
        addGiftType(1, "Rose", 10, 25);
        addGiftType(2, "Teddy bear", 30, 60);
        addGiftType(3, "Diamond ring", 100, 150);
        addPoll(1, "Where would you go on a first date?", "A cafe", "A walk in the park", "The cinema");
        addPoll(2, "Cats or dogs?", "Cats", "Dogs", "Both");
        addPoll(3, "Your ideal weekend?", "At home", "Outdoors", "With friends");
    }

    // ---- guests ----

    /** The visitor looked at the host's profile (a new, unviewed visit). */
    public synchronized Visit visit(Member visitor, Member host) {
        visits.removeIf(v -> v.visitorId == visitor.id && v.hostId == host.id);
        Visit v = new Visit(visitor.id, host.id);
        visits.add(v);
        return v;
    }

    /** The host's visits, newest first. */
    public synchronized List<Visit> visitsOf(int hostId) {
        List<Visit> list = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            if (visits.get(i).hostId == hostId) {
                list.add(visits.get(i));
            }
        }
        return list;
    }

    // ---- gifts ----

    public synchronized GiftType addGiftType(int id, String title, int price, int privatePrice) {
        GiftType type = new GiftType(id, title, price, privatePrice);
        giftTypes.put(id, type);
        return type;
    }

    public synchronized SentGift addGift(GiftType type, Member sender, Member recipient, boolean isPrivate) {
        SentGift gift = new SentGift(nextGiftId++, type, sender.id, recipient.id, isPrivate);
        gifts.add(gift);
        return gift;
    }

    /** Received (by recipient) or sent (by sender) gifts of the member, newest first. */
    public synchronized List<SentGift> giftsOf(int memberId, boolean received) {
        List<SentGift> list = new ArrayList<>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            SentGift g = gifts.get(i);
            if ((received ? g.recipientId : g.senderId) == memberId) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- polls ----

    /** A poll whose answers get the ids 1, 2, ... in the given order. */
    public synchronized Poll addPoll(int id, String title, String... answers) {
        Poll poll = new Poll(id, title);
        for (int i = 0; i < answers.length; i++) {
            poll.answers.put(i + 1, answers[i]);
        }
        polls.put(id, poll);
        return poll;
    }

    /** The member's answer to the poll (0 hides it). */
    public synchronized void answer(Member member, int pollId, int answerId) {
        pollAnswers.computeIfAbsent(member.id, k -> new LinkedHashMap<>()).put(pollId, answerId);
    }

    /** The member's answer, or null when the member has not answered (nor hidden) the poll. */
    public synchronized Integer answerOf(int memberId, int pollId) {
        Map<Integer, Integer> answers = pollAnswers.get(memberId);
        return answers == null ? null : answers.get(pollId);
    }
}
