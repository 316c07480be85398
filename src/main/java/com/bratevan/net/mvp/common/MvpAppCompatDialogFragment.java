package com.bratevan.net.mvp.common;

import android.os.Bundle;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.utils.command.UserCommand;

/**
 * Base of the G1 dialog fragments: a Moxy dialog (its presenters follow the dialog's life) that
 * takes the signed-in member from the application in onCreate.
 */
public abstract class MvpAppCompatDialogFragment
        extends belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment {

    protected UserCommand userCommand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCommand = BrateVanApplication.getUserCommand();
    }

    /**
     * A dialog keeps its content when a request times out; the member can try again.
     */
    public void onTimeout() {
    }
}
