// Part of the stand-in for the app's backend (which can't be had): the support inbox and the ratings members give.
package stubs.backend.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The subjects a message to support can have, the messages members sent to support (the inbox)
 * and the answers to the server's review alerts. One per BackendState; SupportHandler works on it
 * under the state's lock, tests reach it through {@link #of}.
 */
public final class SupportState {

    /** A subject of a message to support; a subject with sub-subjects asks for one of them. */
    public record Subject(int id, String title, List<Subject> subSubjects) {
    }

    /**
     * A message in the support inbox: from the help form (User/SendMsgToSupport, with a subject and
     * the member's contacts) or from the review form (User/SendMessageToSupport, the text alone).
     */
    public record Message(int id, int fromId, Integer subjectId, Integer subSubjectId, String phoneCode,
                          String phone, String email, String text, String answer) {
    }

    /** An answer to a review alert (MemberProfile/SaveReviewFeedback): "done" with a rating, or "later". */
    public record Feedback(int memberId, int reviewAlertId, String status, Integer rating) {
    }

    private static final Map<BackendState, SupportState> STATES = new WeakHashMap<>();

    public final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    private final List<Message> inbox = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();

    private SupportState() {
        subjects.put(1, new Subject(1, "Payments", List.of(
                new Subject(11, "Subscription", List.of()),
                new Subject(12, "Coins", List.of()))));
        subjects.put(2, new Subject(2, "My profile", List.of()));
        subjects.put(3, new Subject(3, "Technical problem", List.of()));
    }

    public static SupportState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new SupportState());
        }
    }

    /** The subject or sub-subject with this id, or null. */
    public synchronized Subject subject(int id) {
        for (Subject s : subjects.values()) {
            if (s.id() == id) {
                return s;
            }
            for (Subject sub : s.subSubjects()) {
                if (sub.id() == id) {
                    return sub;
                }
            }
        }
        return null;
    }

    /** The subject whose sub-subject has this id, or null. */
    public synchronized Subject parentOf(int subSubjectId) {
        for (Subject s : subjects.values()) {
            for (Subject sub : s.subSubjects()) {
                if (sub.id() == subSubjectId) {
                    return s;
                }
            }
        }
        return null;
    }

    public synchronized Message receive(int fromId, Integer subjectId, Integer subSubjectId, String phoneCode,
                                        String phone, String email, String text) {
        Message m = new Message(inbox.size() + 1, fromId, subjectId, subSubjectId, phoneCode, phone, email, text, "");
        inbox.add(m);
        return m;
    }

    /** Support answers a message; the member sees the answer with the message. */
    public synchronized void answer(int messageId, String answer) {
        Message m = inbox.get(messageId - 1);
        inbox.set(messageId - 1, new Message(m.id(), m.fromId(), m.subjectId(), m.subSubjectId(), m.phoneCode(),
                m.phone(), m.email(), m.text(), answer));
    }

    public synchronized List<Message> inbox() {
        return new ArrayList<>(inbox);
    }

    public synchronized void saveFeedback(Feedback f) {
        feedback.add(f);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }
}
