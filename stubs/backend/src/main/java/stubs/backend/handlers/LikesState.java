// Part of the stand-in for the app's backend (which can't be had): who saw which likes, and the paid ways back.
package stubs.backend.handlers;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The likes a member has seen in the likes lists, and the members a player paid to see again in
 * the sympathy game. One per BackendState; LikesHandler works on it under the state's lock, tests
 * reach it through {@link #of}. The likes themselves are {@link ProfileState}'s.
 */
public final class LikesState {

    /** Coins that going back to the member voted on last costs in the sympathy game. */
    public static final int GO_BACK_PRICE = 5;

    private static final Map<BackendState, LikesState> STATES = new WeakHashMap<>();

    private final Map<Integer, Set<Integer>> viewedLikes = new HashMap<>();
    private final Map<Integer, Set<Integer>> paidBack = new HashMap<>();

    private LikesState() {
    }

    public static LikesState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new LikesState());
        }
    }

    /** Whether memberId saw the like of likerId in a likes list. */
    public synchronized boolean viewed(int memberId, int likerId) {
        return viewedLikes.getOrDefault(memberId, Set.of()).contains(likerId);
    }

    public synchronized void markViewed(int memberId, Iterable<Integer> likerIds) {
        Set<Integer> set = viewedLikes.computeIfAbsent(memberId, k -> new LinkedHashSet<>());
        likerIds.forEach(set::add);
    }

    public synchronized void paidBack(int playerId, int memberId) {
        paidBack.computeIfAbsent(playerId, k -> new LinkedHashSet<>()).add(memberId);
    }

    public synchronized boolean hasPaidBack(int playerId, int memberId) {
        return paidBack.getOrDefault(playerId, Set.of()).contains(memberId);
    }
}
