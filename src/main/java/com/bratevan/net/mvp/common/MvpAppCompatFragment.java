/*
 * Base fragment that takes the shared user command from the application in onCreate, and offers
 * keyboard helpers and a sign-in redirect to MainActivity_. The keyboard helpers go through the
 * host activity and do nothing while getActivity returns null.
 */
package com.bratevan.net.mvp.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.ui.activities.MainActivity_;
import com.bratevan.net.utils.command.UserCommand;

public abstract class MvpAppCompatFragment extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatFragment {
    private static final String LOG_TAG = MvpAppCompatFragment.class.getSimpleName();

    protected UserCommand userCommand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCommand = BrateVanApplication.getUserCommand();
    }

    public void onSuccessSignIn() {
        // Starts MainActivity_ with login set, in a fresh task that clears the existing one, using
        // the fragment as the launch context.
        MainActivity_.intent(MvpAppCompatFragment.this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).login(true).start();
    }

    public void showKeyboard(View view) {
        if (getActivity() != null) {
            view.requestFocus();
            //open keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the keyboard to show for this view instead of toggling it, so a keyboard that
            // is already open stays open.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Unlike the activity's hideKeyboard, this leaves focus on the view after the
                // keyboard is hidden.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Subclasses override this to react to a timeout; the base version does nothing.
     */
    public void onTimeout() {
        // not implement
    }

}
