package com.bratevan.net.presentation.common;

/**
 * Base of the G2 dialog fragments: a Moxy dialog (its presenters follow the dialog's life). A
 * timeout shows nothing in a dialog, as in the G1 fragments; the dialog stays for a retry.
 */
public abstract class MvpAppCompatDialogFragment
        extends belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment {

    public void onTimeout() {
        // A dialog keeps its content; the member can try again.
    }
}
