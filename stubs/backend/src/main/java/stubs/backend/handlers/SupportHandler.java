// Part of the stand-in for the app's backend (which can't be had): messages to support and the app's rating.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * The help screens and the rating dialogs, on {@link SupportState}: G1 RestService (UserApi,
 * MemberProfileApi) and the G3 InquiryApiService call these tasks.
 * User/PrepareMsgToSupport answers subjects [{id, title, sub_subject}], member_phone (the phone of
 * the member's last message), country_phone_codes [{item_id, name, phone_code, flag_url,
 * selected}] and the member's earlier messages, inquiries [{id, subject_id, subject, message,
 * answer}], newest first.
 */
public final class SupportHandler implements BackendHandler {

    /** The shortest message the help form sends (its send button waits for as many). */
    public static final int MIN_MESSAGE_LENGTH = 15;

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("User", "PrepareMsgToSupport", this::prepare)
                .on("User", "SendMsgToSupport", this::sendMsg)
                .on("User", "SendMessageToSupport", this::sendReview)
                .on("MemberProfile", "SaveReviewFeedback", this::saveReviewFeedback);
    }

    private SupportState support() {
        return SupportState.of(state);
    }

    private JsonObject prepare(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        JsonArray subjects = new JsonArray();
        for (SupportState.Subject s : support().subjects.values()) {
            subjects.add(subject(s));
        }
        answer.add("subjects", subjects);
        JsonArray codes = new JsonArray();
        String[][] countries = {{"1", "Israel", "+972"}, {"2", "United States", "+1"}, {"3", "United Kingdom", "+44"}};
        for (String[] c : countries) {
            JsonObject o = new JsonObject();
            o.addProperty("item_id", Integer.parseInt(c[0]));
            o.addProperty("name", c[1]);
            o.addProperty("phone_code", c[2]);
            o.addProperty("flag_url", "");
            o.addProperty("selected", c[0].equals("1") ? 1 : 0);
            codes.add(o);
        }
        answer.add("country_phone_codes", codes);
        String phone = "";
        JsonArray inquiries = new JsonArray();
        for (SupportState.Message m : support().inbox()) {
            if (m.fromId() != me.id) {
                continue;
            }
            if (m.phone() != null && !m.phone().isEmpty()) {
                phone = m.phone();
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id());
            if (m.subjectId() != null) {
                o.addProperty("subject_id", m.subjectId());
                o.addProperty("subject", support().subject(m.subjectId()).title());
            }
            o.addProperty("message", m.text());
            o.addProperty("answer", m.answer());
            inquiries.add(o);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = inquiries.size() - 1; i >= 0; i--) {
            newestFirst.add(inquiries.get(i));
        }
        answer.addProperty("member_phone", phone);
        answer.add("inquiries", newestFirst);
        return answer;
    }

    private JsonObject subject(SupportState.Subject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id());
        o.addProperty("title", s.title());
        JsonArray subs = new JsonArray();
        for (SupportState.Subject sub : s.subSubjects()) {
            subs.add(subject(sub));
        }
        o.add("sub_subject", subs);
        return o;
    }

    /** message, subject_id (sub_subject_id when the subject has them), phone_code, phone_number, email. */
    private JsonObject sendMsg(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        // A sub-subject's id alone (the G3 form) stands for its subject and itself.
        int subjectId = r.number("subject_id", 0);
        SupportState.Subject subject = support().subjects.get(subjectId);
        Integer subSubject = r.has("sub_subject_id") ? r.number("sub_subject_id", 0) : null;
        if (subject == null) {
            subject = support().parentOf(subjectId);
            subSubject = subjectId;
        }
        if (subject == null || subject.subSubjects().isEmpty() != (subSubject == null)
                || subSubject != null && !subject.subSubjects().contains(support().subject(subSubject))) {
            return titled(Answers.userError("invalid_subject", "Choose the subject of your message"));
        }
        String email = r.text("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return titled(Answers.userError("invalid_email", "Enter a valid e-mail address"));
        }
        if (r.text("message").length() < MIN_MESSAGE_LENGTH) {
            return titled(Answers.userError("message_too_short",
                    "Describe your question in at least " + MIN_MESSAGE_LENGTH + " characters"));
        }
        support().receive(me.id, subject.id(), subSubject, r.field("phone_code"), r.field("phone_number"),
                email.isEmpty() ? me.email : email, r.text("message"));
        return Answers.success("Thank you, your message was sent");
    }

    /** message: the review form's text. */
    private JsonObject sendReview(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        if (r.text("message").isEmpty()) {
            return titled(Answers.userError("empty_message", "Write your message"));
        }
        support().receive(me.id, null, null, null, null, me.email, r.text("message"));
        return Answers.success("Thank you for your review");
    }

    /** review_alert_id, status ("done" or "later"), rating (1..5, with "done"). */
    private JsonObject saveReviewFeedback(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String status = r.text("status");
        if (!status.equals("done") && !status.equals("later")) {
            return Answers.userError("invalid_status", "Unknown answer to the review");
        }
        Integer rating = r.has("rating") ? r.number("rating", 0) : null;
        if (status.equals("done") && (rating == null || rating < 1 || rating > 5)) {
            return Answers.userError("invalid_rating", "Choose from one to five stars");
        }
        support().saveFeedback(new SupportState.Feedback(me.id, r.number("review_alert_id", 0), status, rating));
        return Answers.success();
    }

    private static JsonObject titled(JsonObject answer) {
        answer.addProperty(Answers.ALERT_TITLE, "Message not sent");
        return answer;
    }
}
