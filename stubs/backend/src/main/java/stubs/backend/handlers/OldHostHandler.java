// Part of the stand-in for the app's backend (which can't be had): the whole-service answers (service
// down, client outdated) that the old splash and hosts react to.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.TaskRegistry;

/**
 * A guard before every task: service_temporarily_unavailable while the service is down, and
 * client_version_outdated for a client (client_build_version) below the oldest served version.
 */
public final class OldHostHandler implements BackendHandler {

    static final String SERVICE_DOWN = "service_temporarily_unavailable";
    static final String CLIENT_OUTDATED = "client_version_outdated";

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.guard(this::outage);
    }

    private JsonObject outage(BackendRequest r) {
        OldHostState service = OldHostState.of(state);
        if (service.serviceDown) {
            return Answers.systemError(SERVICE_DOWN, "The service is temporarily unavailable");
        }
        String client = r.field("client_build_version");
        if (service.minServedVersion != null && client != null
                && HostHandler.compare(client, service.minServedVersion) < 0) {
            return Answers.systemError(CLIENT_OUTDATED, "This version of the app is no longer supported");
        }
        return null;
    }
}
