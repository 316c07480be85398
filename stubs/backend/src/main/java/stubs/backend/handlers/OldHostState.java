// Part of the stand-in for the app's backend (which can't be had): whether the whole service answers
// (service down, client version no longer served), which the old hosts' calls react to.
package stubs.backend.handlers;

import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * Whether the server is up and which app versions it still answers. One per BackendState;
 * OldHostHandler reads it, tests set it through {@link #of}. The update offer itself is
 * HostHandler's (Member/CheckForUpdateAlert).
 */
public final class OldHostState {

    private static final Map<BackendState, OldHostState> STATES = new WeakHashMap<>();

    /** Below it the server no longer answers the client: every task says client_version_outdated. */
    public volatile String minServedVersion;
    /** While true every task answers service_temporarily_unavailable. */
    public volatile boolean serviceDown;

    public static OldHostState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new OldHostState());
        }
    }
}
