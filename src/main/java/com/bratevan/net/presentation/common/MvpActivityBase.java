package com.bratevan.net.presentation.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.R;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.presentation.common.moxybase.MvpAppCompatActivity;

/**
 * Base of the G2 activities: a Moxy activity (its presenters follow the activity's life) with the
 * signed-in member, the keyboard helpers, and the answers every screen gives to a request that
 * timed out and to a member the server no longer knows.
 */
public abstract class MvpActivityBase extends MvpAppCompatActivity {

    /**
     * Set in onCreate; subclasses read it after super.onCreate.
     */
    protected UserCommand userCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCommand = BrateVanApplication.getUserCommand();
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /** A request is running; screens with a progress view show it. */
    public void onShowProgress() {
    }

    public void onHideProgress() {
    }

    /** A request failed with the server's message; screens that show errors override this. */
    public void onShowError(String message) {
    }

    public void onHideError() {
    }

    /**
     * A request timed out: the member is told the service is unavailable for now; the screen stays
     * for a retry.
     */
    public void onTimeout() {
        Toast.makeText(this, R.string.service_temporarily_unavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * The server no longer knows the member: forget the member, go back to the app's start.
     */
    public void onLogout() {
        BrateVanApplication.logout();
        finish();
    }
}
