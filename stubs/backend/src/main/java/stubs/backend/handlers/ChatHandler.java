// Part of the stand-in for the app's backend (which can't be had): the chat ("Messages", "MessagesImages").
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * The chat between two members, on {@link ChatState}: G2 ChatApiService / ChatImagesApiService /
 * ChatUploadImageApiService / ReadyPhrasesApiService (GetHintSuggested) and G1 MessagesApi
 * (GetRandomSuggested) call these tasks. Messages carry
 * the names of the app's message models (msg_id, sender_id, recipient_id, msg_type "image_media",
 * msg_status "edit"/"delete", text, image{...}, date, viewed, edit_timeout); GetMessages answers with the
 * chat's status (chat_status msg_chat_full_access, msg_chat_email_verified, msg_chat_only_read_buy,
 * msg_chat_buy_abonement) as ChatState's rules give it. MemberProfile/SendVerificationEmail mails the
 * member's verification link. User/GetOnlineStatus (the contact's state in the chat's toolbar) is
 * registered here unless a profile handler has it.
 */
public final class ChatHandler implements BackendHandler {

    /** Seconds an outgoing message stays editable. */
    private static final int EDIT_TIMEOUT = 3600;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Messages", "GetMessages", this::getMessages);
        tasks.on("Messages", "SendMessage", this::sendMessage);
        tasks.on("Messages", "EditMessage", this::editMessage);
        tasks.on("Messages", "DeleteMessage", this::deleteMessage);
        tasks.on("Messages", "MarkMessagesAsRead", this::markMessagesAsRead);
        tasks.on("Messages", "MarkAllMessagesAsRead", this::markAllMessagesAsRead);
        tasks.on("Messages", "StartTypingMessage", r -> typing(r, true));
        tasks.on("Messages", "StopTypingMessage", r -> typing(r, false));
        tasks.on("Messages", "GetRandomSuggested", this::getRandomSuggested);
        tasks.on("Messages", "GetHintSuggested", this::getRandomSuggested);
        tasks.on("MessagesImages", "CheckExists", this::checkExists);
        tasks.on("MessagesImages", "GetReceivingStatus", this::getReceivingStatus);
        tasks.on("MessagesImages", "SetReceivingStatus", this::setReceivingStatus);
        tasks.on("MemberProfile", "SendVerificationEmail", this::sendVerificationEmail);
        // The chat shows the contact's online state (User/GetProfile is ProfileHandler's).
        if (!tasks.has("User", "GetOnlineStatus")) {
            tasks.on("User", "GetOnlineStatus", this::getOnlineStatus);
        }
    }

    private ChatState chat() {
        return ChatState.of(state);
    }

    // ---- Messages ----

    private JsonObject getMessages(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        Member contact = state.member(r.number("contact_member_id", 0));
        if (contact == null) {
            return Answers.userError("undefined_contact", "This member does not exist");
        }
        int last = r.number("last_message_id", 0);
        int limit = Math.max(1, r.number("limit", 20));
        List<ChatState.Msg> older = new ArrayList<>();
        for (ChatState.Msg m : chat().between(me.id, contact.id)) {
            if (last <= 0 || m.id < last) {
                older.add(m);
            }
        }
        int from = Math.max(0, older.size() - limit);
        JsonArray messages = new JsonArray();
        for (ChatState.Msg m : older.subList(from, older.size())) {
            messages.add(message(m));
        }
        JsonObject answer = Answers.success();
        status(answer, me);
        answer.add("messages", messages);
        answer.addProperty("next_page", from > 0);
        return answer;
    }

    private JsonObject sendMessage(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int recipientId = r.number("recipient_id", r.number("member_id", 0));
        if (state.member(recipientId) == null || recipientId == me.id) {
            return Answers.userError("undefined_recipient", "This member does not exist");
        }
        JsonObject refused = refusal(me);
        if (refused != null) {
            return refused;
        }
        ChatState.Msg m;
        int suggestedId = r.number("suggested_id", 0);
        if ("image_media".equals(r.text("msg_type")) || !r.files().isEmpty()) {
            ChatState.Image image = r.number("image_id", 0) > 0 ? chat().image(r.number("image_id", 0)) : upload(r);
            if (image == null) {
                return Answers.userError("image_not_found", "The image could not be read");
            }
            m = chat().add(me.id, recipientId, "");
            m.type = "image_media";
            m.fileId = image.fileId;
            m.width = image.width;
            m.height = image.height;
        } else if (suggestedId > 0) {
            String phrase = chat().readyPhrases.get(suggestedId);
            if (phrase == null) {
                return Answers.userError("undefined_suggested", "This phrase is not available");
            }
            m = chat().add(me.id, recipientId, phrase);
        } else {
            if (r.text("text").isEmpty()) {
                return Answers.userError("empty_message", "The message is empty");
            }
            m = chat().add(me.id, recipientId, r.field("text"));
        }
        chat().typing.remove(me.id + ">" + recipientId);
        JsonObject answer = Answers.success();
        status(answer, me);
        answer.add("message", message(m));
        return answer;
    }

    private JsonObject editMessage(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        ChatState.Msg m = chat().message(r.number("message_id", 0));
        JsonObject refused = ownMessage(me, m);
        if (refused != null) {
            return refused;
        }
        if (r.text("text").isEmpty()) {
            return Answers.userError("empty_message", "The message is empty");
        }
        m.text = r.field("text");
        m.status = "edit";
        JsonObject answer = Answers.success();
        answer.add("message", message(m));
        return answer;
    }

    private JsonObject deleteMessage(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        ChatState.Msg m = chat().message(r.number("message_id", 0));
        JsonObject refused = ownMessage(me, m);
        if (refused != null) {
            return refused;
        }
        m.text = "";
        m.status = "delete";
        JsonObject answer = Answers.success();
        answer.add("message", message(m));
        return answer;
    }

    private JsonObject markMessagesAsRead(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int contactId = r.number("contact_member_id", 0);
        for (ChatState.Msg m : chat().between(me.id, contactId)) {
            markRead(m, me);
        }
        return counters(me);
    }

    private JsonObject markAllMessagesAsRead(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        for (ChatState.Msg m : chat().messages) {
            markRead(m, me);
        }
        return counters(me);
    }

    private JsonObject typing(BackendRequest r, boolean started) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String key = me.id + ">" + r.number("contact_member_id", 0);
        if (started) {
            chat().typing.add(key);
        } else {
            chat().typing.remove(key);
        }
        return Answers.success();
    }

    /** A random phrase of the server's list (G1 SuggestedMessagesModel, G2 ReadyPhraseNetwork). */
    private JsonObject getRandomSuggested(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        List<Integer> ids = new ArrayList<>(chat().readyPhrases.keySet());
        int id = ids.get((int) (Math.random() * ids.size()));
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", String.valueOf(id));
        phrase.addProperty("text", chat().readyPhrases.get(id));
        JsonObject answer = Answers.success();
        answer.add("suggested_message", phrase);
        return answer;
    }

    // ---- MessagesImages ----

    private JsonObject checkExists(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        ChatState.Image image = chat().imageByMd5(r.text("md5"));
        JsonObject answer = Answers.success();
        answer.addProperty("exists", image != null);
        answer.addProperty("image_id", image == null ? 0 : image.id);
        return answer;
    }

    private JsonObject getReceivingStatus(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        return receivingStatus(me.id, r.number("recipient_id", 0));
    }

    private JsonObject setReceivingStatus(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        int contactId = r.number("recipient_id", 0);
        chat().receivingStatus.put(me.id + ">" + contactId, r.number("status", 1) == 1 ? 1 : 0);
        return receivingStatus(me.id, contactId);
    }

    // ---- MemberProfile ----

    /** Sends the verification link to the member's address (type "new": a first verification). */
    private JsonObject sendVerificationEmail(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        if (me.email == null || me.email.isEmpty()) {
            return Answers.userError("email_notfound", "There is no e-mail address in your profile");
        }
        state.sendMail(me.email, "verify_email", "Confirm your e-mail: /verify?a_m=" + me.id + "&hash=" + me.authHash);
        JsonObject answer = Answers.success("A confirmation letter was sent to " + me.email);
        answer.addProperty("email", me.email);
        return answer;
    }

    // ---- User (the contact) ----

    private JsonObject getOnlineStatus(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        if (state.member(r.number("user_id", 0)) == null) {
            return Answers.userError("undefined_user", "This member does not exist");
        }
        JsonObject answer = Answers.success();
        answer.addProperty("online", 1);
        answer.addProperty("online_ago", "online");
        return answer;
    }

    // ---- helpers ----

    /** The rules that close the chat for this member, as GetMessages reports them. */
    private void status(JsonObject answer, Member me) {
        JsonObject unlock = new JsonObject();
        String status;
        String description = "";
        if (chat().unverifiedEmail.contains(me.id)) {
            status = "msg_chat_email_verified";
            description = "Confirm your e-mail " + me.email + " to write messages";
            answer.addProperty("chat_status_description_part_1", "We sent a letter to");
            answer.addProperty("chat_status_description_part_2", me.email);
            answer.addProperty("chat_status_description_part_3", "Open the link in it to write messages.");
        } else if (chat().subscribersOnly.contains(me.id) && !chat().subscribed.contains(me.id)) {
            status = "msg_chat_only_read_buy";
            description = "Messages can be written with a subscription";
            unlock.addProperty("need_abonement", true);
        } else if (chat().coinsPrice.containsKey(me.id) && !chat().subscribed.contains(me.id)) {
            status = "msg_chat_buy_abonement";
            description = "Open the chat with a subscription or for coins";
            unlock.addProperty("need_abonement", true);
            unlock.addProperty("pay_coins", chat().coinsPrice.get(me.id));
        } else {
            status = "msg_chat_full_access";
        }
        answer.addProperty("chat_status", status);
        answer.addProperty("chat_status_description", description);
        answer.addProperty("filter_type", "");
        answer.add("unlock_ways", unlock);
    }

    private JsonObject refusal(Member me) {
        if (chat().unverifiedEmail.contains(me.id)) {
            return Answers.userError("email_not_verified", "Confirm your e-mail to write messages");
        }
        if ((chat().subscribersOnly.contains(me.id) || chat().coinsPrice.containsKey(me.id)) && !chat().subscribed.contains(me.id)) {
            return Answers.userError("need_abonement", "Messages can be written with a subscription");
        }
        return null;
    }

    private static JsonObject ownMessage(Member me, ChatState.Msg m) {
        if (m == null || "delete".equals(m.status)) {
            return Answers.userError("message_not_found", "This message does not exist");
        }
        if (m.senderId != me.id) {
            return Answers.userError("not_message_owner", "Only your own messages can be changed");
        }
        return null;
    }

    private static void markRead(ChatState.Msg m, Member me) {
        if (m.recipientId == me.id && !m.viewed) {
            m.viewed = true;
            m.viewedDate = OffsetDateTime.now().withNano(0);
        }
    }

    private JsonObject counters(Member me) {
        int unread = 0;
        for (ChatState.Msg m : chat().messages) {
            if (m.recipientId == me.id && !m.viewed && !"delete".equals(m.status)) {
                unread++;
            }
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("new_messages_total", unread);
        JsonObject answer = Answers.success();
        answer.add("counters", counters);
        return answer;
    }

    private JsonObject receivingStatus(int memberId, int contactId) {
        Integer status = chat().receivingStatus.get(memberId + ">" + contactId);
        JsonObject answer = Answers.success();
        answer.addProperty("receiving_status", status == null || status == 1 ? "accept" : "blocked");
        return answer;
    }

    /** Stores the request's uploaded image (any file part), keyed by its MD5. */
    private ChatState.Image upload(BackendRequest r) {
        if (r.files().isEmpty()) {
            return null;
        }
        BackendRequest.Upload file = r.files().values().iterator().next();
        int width = 0;
        int height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes()));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
            // Not an image the JDK reads; kept with unknown size.
        }
        return chat().addImage(state.storeFile(file), md5(file.bytes()), width, height);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject message(ChatState.Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_id", m.id);
        o.addProperty("sender_id", m.senderId);
        o.addProperty("recipient_id", m.recipientId);
        o.addProperty("msg_type", m.type);
        o.addProperty("msg_status", m.status);
        o.addProperty("text", m.text);
        o.addProperty("date", DATE.format(m.date));
        o.addProperty("viewed", m.viewed ? 1 : 0);
        if (m.viewedDate != null) {
            o.addProperty("viewed_date", DATE.format(m.viewedDate));
        }
        long age = java.time.Duration.between(m.date, OffsetDateTime.now()).getSeconds();
        o.addProperty("edit_timeout", "delete".equals(m.status) ? 0 : (int) Math.max(0, EDIT_TIMEOUT - age));
        if ("image_media".equals(m.type)) {
            Integer receiving = chat().receivingStatus.get(m.recipientId + ">" + m.senderId);
            JsonObject image = new JsonObject();
            image.addProperty("width", m.width);
            image.addProperty("height", m.height);
            image.addProperty("thumb_500_width", Math.min(500, m.width));
            image.addProperty("thumb_500_height", m.width <= 500 || m.width == 0 ? m.height : m.height * 500 / m.width);
            image.addProperty("use_cache", 1);
            image.addProperty("receiving_status", receiving == null || receiving == 1 ? "accept" : "blocked");
            image.addProperty("url", state.fileUrl(m.fileId));
            o.add("image", image);
        }
        return o;
    }
}
