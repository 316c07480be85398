// Part of the stand-in for the app's backend (which can't be had): the chat's in-memory state.
package stubs.backend.handlers;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * Messages between members, read marks, typing, image receiving settings and the rules that close a
 * chat (unverified e-mail, subscribers only). One per BackendState; ChatHandler works on it under the
 * state's lock, tests reach it through {@link #of}.
 */
public final class ChatState {

    /** A stored message. status: "" | "edit" | "delete"; type: "" | "image_media". */
    public static final class Msg {
        public final int id;
        public final int senderId;
        public final int recipientId;
        public String type = "";
        public String status = "";
        public String text;
        /** The uploaded image's file id (BackendState.storeFile), 0 for text. */
        public int fileId;
        public int width;
        public int height;
        public final OffsetDateTime date = OffsetDateTime.now().withNano(0);
        public boolean viewed;
        public OffsetDateTime viewedDate;

        Msg(int id, int senderId, int recipientId) {
            this.id = id;
            this.senderId = senderId;
            this.recipientId = recipientId;
        }
    }

    /** A stored chat image, found again by its MD5 (MessagesImages/CheckExists). */
    public static final class Image {
        public final int id;
        public final int fileId;
        public final String md5;
        public final int width;
        public final int height;

        Image(int id, int fileId, String md5, int width, int height) {
            this.id = id;
            this.fileId = fileId;
            this.md5 = md5;
            this.width = width;
            this.height = height;
        }
    }

    private static final Map<BackendState, ChatState> STATES = new WeakHashMap<>();

    public final List<Msg> messages = new ArrayList<>();
    public final List<Image> images = new ArrayList<>();
    /** The ready phrases GetRandomSuggested picks from: id -> text. */
    public final Map<Integer, String> readyPhrases = new HashMap<>();
    /** Members whose e-mail is not verified: their chats answer msg_chat_email_verified. */
    public final Set<Integer> unverifiedEmail = new HashSet<>();
    /** Members who may only read until they subscribe: msg_chat_only_read_buy. */
    public final Set<Integer> subscribersOnly = new HashSet<>();
    /** Members who open a chat with a subscription or for this many coins: msg_chat_buy_abonement. */
    public final Map<Integer, Integer> coinsPrice = new HashMap<>();
    /** Members who have a subscription (only a test sets one; the billing stand-in answers unpaid). */
    public final Set<Integer> subscribed = new HashSet<>();
    /** "typist>contact" pairs whose typing started and did not stop yet. */
    public final Set<String> typing = new HashSet<>();
    /** "member>contact" -> 1 accept / 0 blocked: whether member receives contact's images. */
    public final Map<String, Integer> receivingStatus = new HashMap<>();
    private int nextMessageId = 1;
    private int nextImageId = 1;

    private ChatState() {
        readyPhrases.put(1, "Hi! How are you?");
        readyPhrases.put(2, "Hello, nice profile! Shall we chat?");
        readyPhrases.put(3, "Hi, what are you up to this weekend?");
    }

    public static ChatState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new ChatState());
        }
    }

    public synchronized Msg add(int senderId, int recipientId, String text) {
        Msg m = new Msg(nextMessageId++, senderId, recipientId);
        m.text = text;
        messages.add(m);
        return m;
    }

    public synchronized Msg message(int id) {
        for (Msg m : messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The messages between the two members, oldest first. */
    public synchronized List<Msg> between(int a, int b) {
        List<Msg> found = new ArrayList<>();
        for (Msg m : messages) {
            if ((m.senderId == a && m.recipientId == b) || (m.senderId == b && m.recipientId == a)) {
                found.add(m);
            }
        }
        return found;
    }

    public synchronized Image addImage(int fileId, String md5, int width, int height) {
        Image image = new Image(nextImageId++, fileId, md5, width, height);
        images.add(image);
        return image;
    }

    public synchronized Image imageByMd5(String md5) {
        for (Image i : images) {
            if (md5 != null && md5.equalsIgnoreCase(i.md5)) {
                return i;
            }
        }
        return null;
    }

    public synchronized Image image(int id) {
        for (Image i : images) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }
}
