// Part of the stand-in for the app's backend (which can't be had): what the old hosts' calls read
// (the versions the server serves, whether the service is up).
package stubs.backend.handlers;

import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The app versions the server serves and whether it is up. One per BackendState; OldHostHandler
 * reads it under the state's lock, tests set it through {@link #of}.
 */
public final class OldHostState {

    private static final Map<BackendState, OldHostState> STATES = new WeakHashMap<>();

    /** The newest version; an older client is offered the update. Null: no update is offered. */
    public volatile String latestVersion;
    /** Below it the update is required (no skip). Null: every version may skip. */
    public volatile String requiredVersion;
    /** Below it the server no longer answers the client: every task says client_version_outdated. */
    public volatile String minServedVersion;
    /** While true every task answers service_temporarily_unavailable. */
    public volatile boolean serviceDown;

    public static OldHostState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new OldHostState());
        }
    }

    /** Dotted versions compared number by number ("1.9" < "1.77" < "2"); a missing part counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
