// Part of the stand-in for the app's backend (which can't be had): one app area's service/task handlers.
package stubs.backend;

/**
 * One class per app area (Member, MemberProfile, Messages, ...). A public class with a no-argument
 * constructor in package {@code stubs.backend.handlers} is found and registered by BackendServer on its
 * own; others can be added with {@link BackendServer#addHandler}.
 */
public interface BackendHandler {

    /** Registers this area's "Service/Task" functions; the state is the server's in-memory state. */
    void register(TaskRegistry tasks, BackendState state);
}
