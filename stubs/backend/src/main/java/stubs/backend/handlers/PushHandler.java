// Part of the stand-in for the app's backend (which can't be had): what the app reports about pushes and the Wi-Fi it uses.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * Member/ConfirmPush and Member/SetNotificationRead (push_id: a push reached the device, the member
 * opened it; guests may send them), MemberProfile/UpdateMobileBSSID (bssid: the Wi-Fi access point
 * the member's device joined, kept with the device).
 */
public final class PushHandler implements BackendHandler {

    /** A report about one push, from the device client_udid. */
    public record PushReport(String udid, int pushId) {
    }

    /** What this part keeps per backend state. */
    public static final class PushState {
        public final List<PushReport> delivered = new ArrayList<>();
        public final List<PushReport> read = new ArrayList<>();
    }

    private static final Map<BackendState, PushState> STATES = new WeakHashMap<>();

    public static synchronized PushState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new PushState());
    }

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Member", "ConfirmPush", r -> report(r, of(state).delivered))
                .on("Member", "SetNotificationRead", r -> report(r, of(state).read))
                .on("MemberProfile", "UpdateMobileBSSID", this::updateBssid);
    }

    private JsonObject report(BackendRequest r, List<PushReport> list) {
        int pushId = r.number("push_id", 0);
        if (pushId <= 0) {
            return Answers.systemError("invalid_push_id", "push_id is required");
        }
        synchronized (of(state)) {
            list.add(new PushReport(r.udid(), pushId));
        }
        return Answers.success();
    }

    private JsonObject updateBssid(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        if (r.text("bssid").isEmpty()) {
            return Answers.systemError("invalid_bssid", "bssid is required");
        }
        state.device(r.udid()).put("bssid", r.text("bssid"));
        return Answers.success();
    }
}
