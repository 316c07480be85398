/*
 * Base activity that keeps shared app objects and lets callers put off work until the activity is
 * resumed. onCreate applies the configuration's layout direction to the window and takes the user
 * preferences, persistent preferences and user command from BrateVanApplication. onResume sets the
 * resume flag, then runs and drops each queued DoOnAfterResume action. addAfterResumeAction runs
 * an action at once when the flag is set and queues it otherwise, and onPause clears the flag. The
 * options menu is kept so visibilityMenu can show or hide all its items, and the wanted visibility
 * is applied again each time the menu is prepared.
 */
package com.bratevan.net.mvp.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bratevan.net.ActivityLifecycleProcessing;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.services.GeoLocationService_;
import com.bratevan.net.ui.activities.MainActivity_;
import com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity_;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MvpAppCompatActivity extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatActivity {
    private static final String LOG_TAG = MvpAppCompatActivity.class.getSimpleName();

    /**
     * Actions queued by addAfterResumeAction while the activity is not resumed; onResume runs them
     * in the order they were added.
     */
    private List<DoOnAfterResume> doOnAfterResumeList = new ArrayList<>();

    protected UserCommand userCommand;

    public UserPreferences_ userPreferences;
    public PersistentDataPreferences_ persistentDataPreferences;
    /**
     * True between onResume and onPause. onResume sets it before calling super, so code running
     * inside super.onResume already sees the activity as resumed.
     */
    protected boolean resume;

    /**
     * Wanted visibility of all menu items. It is kept so that a call made before the menu exists
     * still takes effect when onPrepareOptionsMenu runs.
     */
    protected boolean visibilityMenu = true;
    protected Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(LOG_TAG, "onCreate " + this.getClass().getSimpleName()
                + " direction "
                + getResources().getConfiguration().getLayoutDirection());

        // Makes the whole window follow the configuration's layout direction, and makes text
        // direction follow the locale.
        getWindow().getDecorView().setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
        getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);

        // These shared objects come from the application, so they stay null until onCreate has
        // run.
        userPreferences = BrateVanApplication.getUserPreferences();
        persistentDataPreferences = BrateVanApplication.getPersistentDataPreferences();
        userCommand = BrateVanApplication.getUserCommand();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Log.e(LOG_TAG, "attachBaseContext " + this.getClass().getSimpleName());
    }


    @Override
    protected void onResume() {
        resume = true;
        super.onResume();
        if (doOnAfterResumeList.size() > 0) {
            // Each action is removed right after it runs, so it runs only once; an action that
            // throws is never removed and runs again on the next resume. Because resume is already
            // true, an action added during this loop runs at once instead of being appended, so
            // the iterator is not disturbed.
            Iterator<DoOnAfterResume> iterator = doOnAfterResumeList.iterator();
            while (iterator.hasNext()) {
                DoOnAfterResume action = iterator.next();
                action.onAfterResume();
                iterator.remove();
            }
        }
    }

    @Override
    protected void onPause() {
        resume = false;
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        // Applies the stored visibility each time the menu is prepared, so the items keep that
        // visibility after the menu is invalidated.
        visibilityMenu(visibilityMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores the flag even when no menu exists yet. Passing false hides every item of the current
     * menu.
     */
    @SuppressWarnings("SameParameterValue")
    protected void visibilityMenu(boolean visible) {
        visibilityMenu = visible;
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(visible);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 together with RESULT_OK schedules one run of GeoLocationService_;
        // any other result is ignored.
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK) {
            GeoLocationService_.scheduleOneExecute(this);
        }
    }

    public boolean isResume() {
        return resume;
    }

    /**
     * Runs the action synchronously when resumed, and otherwise queues it. For example, an action
     * added after onPause waits until the next onResume.
     */
    public void addAfterResumeAction(DoOnAfterResume action) {
        if (isResume()) {
            action.onAfterResume();
        } else {
            doOnAfterResumeList.add(action);
        }
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        //open keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = MvpAppCompatActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view's window token, so nothing happens when no view has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    public void onSuccessSignIn() {
        // Starts MainActivity_ with login set, in a new task that clears the current one, so the
        // screens open before it leave the back stack.
        MainActivity_.intent(MvpAppCompatActivity.this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).login(true).start();
    }

    public void onTimeout() {
        // Starts the screen from the activity that ActivityLifecycleProcessing reports as current,
        // not from this one, with its message taken from application resources.
        ServiceTemporarilyUnavailableActivity_.intent(ActivityLifecycleProcessing.getCurrentActivity())
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .messageText(BrateVanApplication_.getInstance().getApplicationContext().getString(R.string.service_temporarily_unavailable))
                .start();
    }

    /**
     * Callback for work that must run while the activity is resumed; it is handed to
     * addAfterResumeAction.
     */
    public interface DoOnAfterResume{
        void onAfterResume();
    }
}
