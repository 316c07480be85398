// Part of the stand-in for the app's backend (which can't be had): what the app's main host (AppActivity
// and its AppStore) asks at start, Member/CheckForUpdateAlert.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.TaskRegistry;

/**
 * Member/CheckForUpdateAlert: compares the client's build version (client_build_version, which every
 * request carries) with the newest version and the oldest one still supported.
 */
public final class HostHandler implements BackendHandler {

    /** The versions the server knows, per backend state; tests set them. */
    public static final class Versions {
        /** A client older than this is asked to update. */
        public String latest = "1.77";
        /** A client older than this may not skip the update. */
        public String minimum = "1.0";
        public String updateMessage = "A new version of the app is available";
    }

    private static final Map<BackendState, Versions> STATES = new WeakHashMap<>();

    public static synchronized Versions of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new Versions());
    }

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Member", "CheckForUpdateAlert", this::checkForUpdateAlert);
    }

    private JsonObject checkForUpdateAlert(BackendRequest r) {
        Versions versions = of(state);
        String client = r.text("client_build_version");
        boolean outdated = compare(client, versions.latest) < 0;
        JsonObject answer = outdated ? Answers.success(versions.updateMessage) : Answers.success();
        answer.addProperty("show_need_update_screen", outdated);
        answer.addProperty("show_skip_button", outdated && compare(client, versions.minimum) >= 0);
        return answer;
    }

    /** Dotted versions compared part by part as numbers; a missing or unreadable part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
