// Part of the stand-in for the app's backend (which can't be had): its in-memory state.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Members, tokens, devices and what the server "sent". BackendServer runs each task while holding this
 * object's lock, so handlers may read and change it freely; tests call the synchronized methods.
 */
public final class BackendState {

    /** A mail the server sent (password recovery, ...), kept so tests can read it. */
    public record Mail(String to, String kind, String text) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Guest device info by client_udid: what SaveGuest* tasks stored. */
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private final Map<Integer, BackendRequest.Upload> files = new LinkedHashMap<>();
    private int nextMemberId = 1001;
    private int nextFileId = 1;
    private volatile String baseUrl = "";

    // ---- members ----

    /** A new member with the given sign-in data; the caller fills the rest. */
    public synchronized Member addMember(String email, String password, String name, int gender) {
        Member m = new Member(nextMemberId++);
        m.email = email;
        m.password = password;
        m.name = name;
        m.gender = gender;
        // As the app's links and pushes carry it: the member's number, '-', then the secret.
        m.authHash = m.id + "-" + newSecret();
        members.put(m.id, m);
        return m;
    }

    public synchronized Member member(int id) {
        return members.get(id);
    }

    public synchronized Collection<Member> members() {
        return new ArrayList<>(members.values());
    }

    /** By e-mail, ignoring case; null when none. */
    public synchronized Member memberByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.email != null && m.email.equalsIgnoreCase(email.trim())) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberBySocial(String network, String socialId) {
        for (Member m : members.values()) {
            if (socialId != null && socialId.equals(m.socialIds.get(network))) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberByAuthHash(String hash) {
        for (Member m : members.values()) {
            if (hash != null && hash.equals(m.authHash)) {
                return m;
            }
        }
        return null;
    }

    // ---- tokens ----

    /** Signs the member in from the device: a new token, and the device is remembered. */
    public synchronized String signIn(Member m, String udid) {
        String token = newSecret();
        tokens.put(token, m.id);
        if (udid != null && !udid.isEmpty()) {
            m.udid = udid;
        }
        return token;
    }

    /** The member the token belongs to, or null for a missing or unknown token. */
    public synchronized Member memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    // ---- devices, mails, files ----

    /** The stored info of a device (guest or not), created empty on first use. */
    public synchronized Map<String, String> device(String udid) {
        return devices.computeIfAbsent(udid == null ? "" : udid, k -> new LinkedHashMap<>());
    }

    public synchronized void sendMail(String to, String kind, String text) {
        mails.add(new Mail(to, kind, text));
    }

    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    /** Keeps an uploaded file; it is served at {@link #fileUrl}. */
    public synchronized int storeFile(BackendRequest.Upload upload) {
        int id = nextFileId++;
        files.put(id, upload);
        return id;
    }

    public synchronized BackendRequest.Upload file(int id) {
        return files.get(id);
    }

    public String fileUrl(int fileId) {
        return baseUrl + "/files/" + fileId;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }
}
