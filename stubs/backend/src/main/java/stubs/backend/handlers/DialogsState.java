// Part of the stand-in for the app's backend (which can't be had): the dialogs list's own state.
package stubs.backend.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The dialogs a member took off the list (User/SwitchContactStatus change_type "delete"): each is
 * kept with the last message it had, so a newer message brings the dialog back. The messages
 * themselves are ChatState's. One per BackendState; tests reach it through {@link #of}.
 */
public final class DialogsState {

    private static final Map<BackendState, DialogsState> STATES = new WeakHashMap<>();

    /** "member>contact" -> the id of the last message when the member deleted the dialog. */
    private final Map<String, Integer> hidden = new HashMap<>();

    private DialogsState() {
    }

    public static DialogsState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new DialogsState());
        }
    }

    /** Deletes the dialog from the member's list (hide) or brings it back. */
    public synchronized void setHidden(int memberId, int contactId, int lastMessageId, boolean hide) {
        if (hide) {
            hidden.put(memberId + ">" + contactId, lastMessageId);
        } else {
            hidden.remove(memberId + ">" + contactId);
        }
    }

    /** Whether the dialog, whose newest message is lastMessageId, is off the member's list. */
    public synchronized boolean isHidden(int memberId, int contactId, int lastMessageId) {
        Integer at = hidden.get(memberId + ">" + contactId);
        return at != null && lastMessageId <= at;
    }
}
