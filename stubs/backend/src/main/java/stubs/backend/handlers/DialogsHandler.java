// Part of the stand-in for the app's backend (which can't be had): the contacts / dialogs list ("Contacts").
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * Contacts/GetListContacts (G1 ContactApi, G3 ChatListApiService): the members the signed-in member has
 * messages with, from ChatState's messages, newest dialog first. Fields: type "all" | "favorites" |
 * "active" (a message in the last week) | "online", unread 1 (only dialogs with unread messages),
 * page (from 1), item_per_page. Each contact: total_messages, unread_messages, last_message (the
 * chat's message names), is_typing, user (MemberJson plus city, user_owner_contact, is_support,
 * is_bold (the highlight MakeBold keeps in the member's profile), is_verified). Blocked members and
 * deleted dialogs (DialogsState) are left out. An empty list answers "no_result" with the title and
 * text the app shows instead.
 */
public final class DialogsHandler implements BackendHandler {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final int ACTIVE_DAYS = 7;

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Contacts", "GetListContacts", this::getListContacts);
    }

    /** One dialog of the list as it is counted for the member. */
    private record Dialog(Member contact, ChatState.Msg last, int total, int unread) {
    }

    private JsonObject getListContacts(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        String type = r.text("type").isEmpty() ? "all" : r.text("type");
        boolean unreadOnly = r.number("unread", 0) == 1;
        int page = Math.max(1, r.number("page", 1));
        int perPage = Math.max(1, r.number("item_per_page", 20));

        List<Dialog> dialogs = new ArrayList<>();
        for (Member contact : state.members()) {
            if (contact.id == me.id || ProfileState.of(state).isBlocked(me.id, contact.id)) {
                continue;
            }
            Dialog dialog = dialog(me, contact);
            if (dialog == null || DialogsState.of(state).isHidden(me.id, contact.id, dialog.last.id)) {
                continue;
            }
            if (unreadOnly && dialog.unread == 0) {
                continue;
            }
            boolean passes = switch (type) {
                case "favorites" -> ProfileState.of(state).isFavorite(me.id, contact.id);
                case "active" -> dialog.last.date.isAfter(OffsetDateTime.now().minusDays(ACTIVE_DAYS));
                default -> true; // "all", and "online": every member of the stand-in is online
            };
            if (passes) {
                dialogs.add(dialog);
            }
        }
        if (dialogs.isEmpty()) {
            JsonObject empty = Answers.userError("no_result", unreadOnly
                    ? "All your messages are read."
                    : "Write to a member you like, and your dialog will be here.");
            empty.addProperty(Answers.ALERT_TITLE, unreadOnly ? "No new messages" : "No messages yet");
            return empty;
        }
        dialogs.sort(Comparator.comparingInt((Dialog d) -> d.last.id).reversed());

        int from = Math.min(dialogs.size(), (page - 1) * perPage);
        int to = Math.min(dialogs.size(), from + perPage);
        JsonArray contacts = new JsonArray();
        for (Dialog dialog : dialogs.subList(from, to)) {
            contacts.add(contact(me, dialog, from + contacts.size()));
        }
        JsonObject answer = Answers.success();
        answer.add("contacts", contacts);
        answer.addProperty(Answers.NEXT_PAGE, to < dialogs.size());
        return answer;
    }

    /** The dialog with the contact, null without any message between them. */
    private Dialog dialog(Member me, Member contact) {
        List<ChatState.Msg> messages = ChatState.of(state).between(me.id, contact.id);
        if (messages.isEmpty()) {
            return null;
        }
        int unread = 0;
        for (ChatState.Msg m : messages) {
            if (m.recipientId == me.id && !m.viewed && !"delete".equals(m.status)) {
                unread++;
            }
        }
        return new Dialog(contact, messages.get(messages.size() - 1), messages.size(), unread);
    }

    private JsonObject contact(Member me, Dialog dialog, int order) {
        Member c = dialog.contact;
        JsonObject user = MemberJson.user(c);
        user.remove("email");
        user.addProperty("city", ProfileState.of(state).place(c.id).city());
        user.addProperty("user_owner_contact", ProfileState.of(state).contactType(me.id, c.id));
        user.addProperty("is_support", 0);
        user.addProperty("is_bold", user.has("bold") ? user.get("bold").getAsInt() : 0);
        user.addProperty("is_verified", 0);

        ChatState.Msg last = dialog.last;
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", last.id);
        message.addProperty("sender_id", last.senderId);
        message.addProperty("recipient_id", last.recipientId);
        message.addProperty("msg_type", last.type);
        message.addProperty("msg_status", last.status);
        message.addProperty("text", last.text);
        message.addProperty("date", DATE.format(last.date));
        message.addProperty("viewed", last.viewed ? 1 : 0);

        JsonObject o = new JsonObject();
        o.addProperty("contact_status", 0);
        o.addProperty("order", order);
        o.addProperty("total_messages", dialog.total);
        o.addProperty("unread_messages", dialog.unread);
        o.addProperty("is_typing", ChatState.of(state).typing.contains(c.id + ">" + me.id) ? 1 : 0);
        o.add("last_message", message);
        o.add("user", user);
        return o;
    }
}
