// Part of the stand-in for the app's backend (which can't be had): what members think of each other.
package stubs.backend.handlers;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * Likes, favourites and blocks between members, where members live, the reasons a member can be
 * reported for and the reports sent. One per BackendState; ProfileHandler works on it under the
 * state's lock, tests reach it through {@link #of}.
 */
public final class ProfileState {

    /** Likes a member may send a day; the next one is refused until the day ends. */
    public static final int FREE_LIKES_PER_DAY = 50;

    /** What unlocking more likes for the day gives (likes) and costs (coins): the offer of a refused like. */
    public static final int UNLOCK_LIKES = 10;
    public static final int UNLOCK_LIKES_PRICE = 20;

    /** Where a member lives: the region (id and name) and the city. */
    public record Place(int regionId, String region, String city) {

        /** As the app's profile models read it: location {region_id, region_name, city}. */
        public JsonObject json() {
            JsonObject location = new JsonObject();
            location.addProperty("region_id", regionId);
            location.addProperty("region_name", region);
            location.addProperty("city", city);
            return location;
        }
    }

    /** A report about a member (User/SendComplain). */
    public record Complaint(int fromId, int aboutId, int reasonId, String phoneCode, String phone,
                            String email, String message) {
    }

    private static final Map<BackendState, ProfileState> STATES = new WeakHashMap<>();

    /** The server's list of reasons, by id: the app shows them in this order and sends the id back. */
    public final Map<Integer, String> reasons = new LinkedHashMap<>();
    public final Map<Integer, Place> places = new HashMap<>();
    public final List<Complaint> complaints = new ArrayList<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocked = new HashMap<>();
    private final Map<Integer, List<LocalDate>> likeDays = new HashMap<>();
    private final Map<Integer, Set<Integer>> skips = new HashMap<>();

    private ProfileState() {
        reasons.put(1, "Fake profile");
        reasons.put(2, "Insulting behaviour");
        reasons.put(3, "Spam or advertising");
        reasons.put(4, "Obscene photos");
        reasons.put(5, "Under age");
    }

    public static ProfileState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new ProfileState());
        }
    }

    public synchronized void setPlace(int memberId, int regionId, String region, String city) {
        places.put(memberId, new Place(regionId, region, city));
    }

    /** Where the member lives; an empty place (no region, no city) for a member who gave none. */
    public synchronized Place place(int memberId) {
        return places.getOrDefault(memberId, new Place(0, "", ""));
    }

    public synchronized boolean likes(int fromId, int toId) {
        return likes.getOrDefault(fromId, Set.of()).contains(toId);
    }

    /** False when the member used up the day's free likes. */
    public synchronized boolean like(int fromId, int toId) {
        if (likes(fromId, toId)) {
            return true;
        }
        List<LocalDate> days = likeDays.computeIfAbsent(fromId, k -> new ArrayList<>());
        LocalDate today = LocalDate.now();
        days.removeIf(d -> !d.equals(today));
        if (days.size() >= FREE_LIKES_PER_DAY) {
            return false;
        }
        days.add(today);
        likes.computeIfAbsent(fromId, k -> new LinkedHashSet<>()).add(toId);
        return true;
    }

    /** A skip (a "not" in the sympathy game): the member is not offered to fromId again. */
    public synchronized void skip(int fromId, int toId) {
        unlike(fromId, toId);
        skips.computeIfAbsent(fromId, k -> new LinkedHashSet<>()).add(toId);
    }

    /** Whether fromId liked or skipped toId already. */
    public synchronized boolean voted(int fromId, int toId) {
        return likes(fromId, toId) || skips.getOrDefault(fromId, Set.of()).contains(toId);
    }

    /** Gives the member count more likes today (bought when the free ones are used up). */
    public synchronized void unlockLikes(int memberId, int count) {
        List<LocalDate> days = likeDays.computeIfAbsent(memberId, k -> new ArrayList<>());
        days.subList(0, Math.min(count, days.size())).clear();
    }

    public synchronized void unlike(int fromId, int toId) {
        likes.getOrDefault(fromId, new LinkedHashSet<>()).remove(toId);
    }

    public synchronized boolean isFavorite(int ownerId, int memberId) {
        return favorites.getOrDefault(ownerId, Set.of()).contains(memberId);
    }

    public synchronized void setFavorite(int ownerId, int memberId, boolean favorite) {
        Set<Integer> set = favorites.computeIfAbsent(ownerId, k -> new LinkedHashSet<>());
        if (favorite) {
            set.add(memberId);
        } else {
            set.remove(memberId);
        }
    }

    /** Whether ownerId put memberId on the ignore list. */
    public synchronized boolean isBlocked(int ownerId, int memberId) {
        return blocked.getOrDefault(ownerId, Set.of()).contains(memberId);
    }

    /** Blocking takes the member out of the favourites. */
    public synchronized void setBlocked(int ownerId, int memberId, boolean block) {
        Set<Integer> set = blocked.computeIfAbsent(ownerId, k -> new LinkedHashSet<>());
        if (block) {
            set.add(memberId);
            setFavorite(ownerId, memberId, false);
        } else {
            set.remove(memberId);
        }
    }

    /** "favorite", "ignore" or "inbox": the contact type ownerId keeps memberId under. */
    public synchronized String contactType(int ownerId, int memberId) {
        if (isBlocked(ownerId, memberId)) {
            return "ignore";
        }
        return isFavorite(ownerId, memberId) ? "favorite" : "inbox";
    }

    public synchronized List<Complaint> complaints() {
        return new ArrayList<>(complaints);
    }
}
