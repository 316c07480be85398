/*
 * The host screen for polls. A Compose tab row reports the selected index to the presenter, which
 * calls showNewPolls or showAnsweredPolls to swap the child fragment in the container.
 * refreshPolls opens the poll details screen with no poll data. If the fragment is not resumed and
 * visible at that moment, it records needsUpdate and does the refresh on the next onResume. The
 * references to the child fragments survive recreation through saved instance state.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.polls.PollsPresenter;
import com.bratevan.net.mvp.views.polls.PollsView;
import com.bratevan.net.presentation.main.MainActivityFragmentBase;
import com.bratevan.net.presentation.main.Screens;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import kotlin.Unit;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;

@EFragment
@OptionsMenu
public class PollsFragment extends MainActivityFragmentBase implements PollsView {

    private NewPollsFragment newPollsFragment;

    private AnsweredPollsFragment answeredPollsFragment;

    private Router router;

    PollsPresenter presenter;

    /**
     * True after a fresh creation and whenever a refresh is requested while the screen is hidden.
     * onResume consumes it.
     */
    boolean needsUpdate;

    CustomToolbarView toolbarView;

    FrameLayout containerFrame;

    ComposeView tabsView;

    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        router = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getRouter();

        // On recreation, the child fragment references are restored from the bundle. A fresh start
        // instead sets needsUpdate, so the first onResume opens the details screen.
        if (bundle != null) {

            newPollsFragment = (NewPollsFragment) getChildFragmentManager().getFragment(bundle, "newPollsFragment");
            answeredPollsFragment = (AnsweredPollsFragment) getChildFragmentManager().getFragment(bundle, "answeredPollsFragment");

        } else {
            needsUpdate = true;
        }
    }

    void setupViews() {

        setupToolbar();
        setupTabs();
    }

    void setupTabs() {
        // Renders the tabs into tabsView and reports each selection to onTabSelected by index.
        PollsTabLayoutKt.pollsTabLayout(tabsView, this::onTabSelected);
    }

    /**
     * Index 0 selects new polls and index 1 selects answered polls; any other index is ignored. It
     * returns null to satisfy the Kotlin Unit return type.
     */
    private Unit onTabSelected(Integer tabIndex) {
        switch (tabIndex) {
            case 0:
                presenter.onNewPollsTabSelected();
                break;
            case 1:
                presenter.onAnsweredPollsTabSelected();
                break;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsUpdate) {
            // The flag is cleared before refreshing, so refreshPolls can set it again if the
            // screen is still not visible.
            needsUpdate = false;

            refreshPolls();
        }
    }

    void requestRefresh() {
        refreshPolls();
    }

    // Defers navigation until the fragment is resumed and visible
    public void refreshPolls() {

        if (isResumed() && isVisible()) {
            // Navigation is posted to the main looper, so it runs after the current call returns
            // rather than inside it.
            new Handler(Looper.getMainLooper()).post(this::openPollsScreen);
        } else {
            needsUpdate = true;
        }
    }

    private void openPollsScreen() {
        // Passes null poll data and false, so the details screen starts without a poll.
        router.navigateTo(
                Screens.INSTANCE.pollDetailsScreen(
                        null,
                        false
                )
        );
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Only fragments added to the manager are saved, because putFragment rejects fragments
        // that are not in it.
        if (newPollsFragment != null && newPollsFragment.isAdded()) {
            getChildFragmentManager().putFragment(bundle, "newPollsFragment", newPollsFragment);
        }
        if (answeredPollsFragment != null && answeredPollsFragment.isAdded()) {
            getChildFragmentManager().putFragment(bundle, "answeredPollsFragment", answeredPollsFragment);
        }
    }

    @Override
    public CustomToolbarView getToolbarView() {

        return toolbarView;
    }

    @Override
    public void showNewPolls() {

        // The same instance is kept and reused on later tab switches.
        if (newPollsFragment == null) {
            newPollsFragment = new NewPollsFragment_();
        }

        // Each switch replaces the container contents and adds an entry to the child back stack.
        getChildFragmentManager().beginTransaction()
                .replace(il.co.dateland.R.id.container_fragment, newPollsFragment,"new_polls")
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void showAnsweredPolls() {

        if (answeredPollsFragment == null) {
            answeredPollsFragment = new AnsweredPollsFragment_();
        }

        getChildFragmentManager().beginTransaction()
                .replace(il.co.dateland.R.id.container_fragment, answeredPollsFragment,"answered_polls")
                .addToBackStack(null)
                .commit();

    }
}
