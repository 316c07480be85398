// Part of the stand-in for the app's backend (which can't be had): the update check and the
// whole-service answers (service down, client outdated) the old splash and hosts react to.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.TaskRegistry;

/**
 * Member/CheckForUpdateAlert compares the client's client_build_version with the versions in
 * {@link OldHostState}; a guard answers every task with service_temporarily_unavailable while the
 * service is down, and with client_version_outdated for a client below the oldest served version.
 */
public final class OldHostHandler implements BackendHandler {

    static final String SERVICE_DOWN = "service_temporarily_unavailable";
    static final String CLIENT_OUTDATED = "client_version_outdated";

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.guard(this::outage)
                .on("Member", "CheckForUpdateAlert", this::checkForUpdateAlert);
    }

    private JsonObject outage(BackendRequest r) {
        OldHostState versions = OldHostState.of(state);
        if (versions.serviceDown) {
            return Answers.systemError(SERVICE_DOWN, "The service is temporarily unavailable");
        }
        String client = r.field("client_build_version");
        if (versions.minServedVersion != null && client != null
                && OldHostState.compareVersions(client, versions.minServedVersion) < 0) {
            return Answers.systemError(CLIENT_OUTDATED, "This version of the app is no longer supported");
        }
        return null;
    }

    /**
     * An older client than the latest is offered the update; below the required version it may not
     * skip it. A client that sends no version is offered nothing.
     */
    private JsonObject checkForUpdateAlert(BackendRequest r) {
        OldHostState versions = OldHostState.of(state);
        String client = r.field("client_build_version");
        boolean outdated = client != null && versions.latestVersion != null
                && OldHostState.compareVersions(client, versions.latestVersion) < 0;
        boolean required = outdated && versions.requiredVersion != null
                && OldHostState.compareVersions(client, versions.requiredVersion) < 0;
        JsonObject answer = Answers.success(outdated ? "A new version of the app is available" : "");
        answer.addProperty("show_need_update_screen", outdated);
        answer.addProperty("show_skip_button", outdated && !required);
        return answer;
    }
}
