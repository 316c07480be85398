/*
 * Base for screens hosted by the main activity. It loads the user command on creation, keeps the
 * host activity when it is a MainActivity, runs actions held back until the next resume, and opens
 * the service-unavailable screen on timeout.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratevan.net.ActivityLifecycleProcessing;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity_;
import com.bratevan.net.utils.command.UserCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MainActivityFragmentBase extends MvpAppCompatFragment {
    protected MainActivity mainActivity;
    protected UserCommand userCommand;

    private static final String LOG_TAG = MainActivityFragmentBase.class.getSimpleName();

    /**
     * Actions waiting for the next onResume. They run in the order they were added, and each is
     * removed right after it runs, so each one runs only once.
     */
    private List<DoOnAfterResume> doOnAfterResumeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userCommand = BrateVanApplication_.getUserCommand();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (doOnAfterResumeList.size() > 0) {
            for (Iterator<DoOnAfterResume> iterator = doOnAfterResumeList.iterator(); iterator.hasNext(); ) {
                iterator.next().onAfterResume();
                iterator.remove();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Null under AppActivity, which marks the shown screen's drawer item itself.
        if (context instanceof MainActivity) mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    /**
     * Runs the action at once if the fragment is resumed and queues it otherwise. For example, an
     * action added while the fragment is paused runs in the next onResume.
     */
    public void addAfterResumeAction(DoOnAfterResume doOnAfterResume) {
        if (isResumed())
            doOnAfterResume.onAfterResume();
        else
            doOnAfterResumeList.add(doOnAfterResume);
    }

    protected void setCheckedItem(MainActivity.ScreenVariant screenVariant) {
        // Does nothing when the host is not a MainActivity.
        if (mainActivity != null) mainActivity.setCheckedItem(screenVariant);
    }

    @Override
    public void onTimeout() {
        // Uses the current activity and the application context rather than the fragment's own, so
        // the screen can open even when this fragment is not attached.
        ServiceTemporarilyUnavailableActivity_
                .intent(ActivityLifecycleProcessing.getCurrentActivity())
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .messageText(BrateVanApplication_.getInstance().getApplicationContext().getString(R.string.service_temporarily_unavailable))
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued actions that never reached a resume are dropped here.
        doOnAfterResumeList.clear();
    }

    public interface DoOnAfterResume {
        void onAfterResume();
    }
}
