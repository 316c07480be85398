/*
 * Hosts the polls screen: a two-tab bar whose selection is sent to PollsPresenter. The presenter
 * calls back onShowNewPolls or onShowAnsweredPolls to put the matching child fragment into
 * container_fragment. Each child is created once and kept in a field, and across recreation it is
 * saved into and restored from the child FragmentManager. tabPosition records the selected tab and
 * is selected again when readyTabs rebuilds the tabs. Quick polls open PollDetailsActivity_ only
 * while the fragment is resumed and visible; otherwise the request waits in showQuickPolls until
 * onResume.
 */
package com.bratevan.net.ui.fragments.main.polls;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.mvp.presenters.polls.PollsPresenter;
import com.bratevan.net.mvp.views.polls.PollsView;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.PollDetailsActivity_;
import com.bratevan.net.ui.fragments.main.MainActivityFragmentBase;

import java.util.Objects;

public class PollsFragment extends MainActivityFragmentBase implements PollsView {

    private static final String LOG_TAG = PollsFragment.class.getSimpleName();

    private static final int TAB_INDEX_NEW_POLLS = 0;
    private static final int TAB_INDEX_ANSWERED_POLLS = 1;
    private static final String FRAGMENT_TAG_NEW_POLLS = "new_polls";
    private static final String FRAGMENT_TAG_ANSWERED_POLLS = "answered_polls";
    TabLayout tabLayout;
    FrameLayout containerFragment;
    int tabPosition = TAB_INDEX_NEW_POLLS;
    boolean showQuickPolls;
    @InjectPresenter
    PollsPresenter pollsPresenter;
    private NewPollsFragment newPollsFragment;
    private AnsweredPollsFragment answeredPollsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(LOG_TAG, "tab " + tabPosition);

        // On recreation, reuses the child fragments the manager kept instead of creating new ones.
        // On a fresh start, opens PollDetailsActivity_ right away.
        if (savedInstanceState != null) {
            newPollsFragment = (NewPollsFragment) getChildFragmentManager()
                    .getFragment(savedInstanceState, "newPollsFragment");
            answeredPollsFragment = (AnsweredPollsFragment) getChildFragmentManager()
                    .getFragment(savedInstanceState, "answeredPollsFragment");
        } else {
            PollDetailsActivity_.intent(this).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setCheckedItem(MainActivity.ScreenVariant.POLLS);
        Objects.requireNonNull(getActivity()).setTitle(R.string.drawer_polls_item);

        // Handles a quick-polls request that arrived while the fragment was not resumed or not
        // visible. The flag is cleared first, so the request fires once.
        if (showQuickPolls) {
            showQuickPolls = false;
            startQuickPolls();
        }
    }

    void ready() {
        readyTabs();
    }

    void quickPollsButtonAction() {
        startQuickPolls();
    }

    public void startQuickPolls() {
        if (isResumed() && isVisible()) {
            PollDetailsActivity_.intent(this).start();
        } else {
            showQuickPolls = true;
        }
    }

    /**
     * Expects tabLayout to be set. The listener is added before the tabs, so the selections made
     * below reach the presenter.
     */
    void readyTabs() {
        Log.e(LOG_TAG, "readyTabs " + tabPosition);
        final TabLayout.Tab answeredPollsTab = tabLayout.newTab()
                .setText(R.string.polls_tabs_item_answered_polls);
        final TabLayout.Tab newPollsTab = tabLayout.newTab()
                .setText(R.string.polls_tabs_item_new_polls);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case TAB_INDEX_NEW_POLLS:
                        pollsPresenter.showNewPolls();
                        break;
                    case TAB_INDEX_ANSWERED_POLLS:
                        pollsPresenter.showAnsweredPolls();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Copied first because adding the first tab to an empty TabLayout selects it. That fires
        // onTabSelected and sets tabPosition to 0, so a saved 1 would otherwise be lost.
        final int savedTabPosition = tabPosition;
        tabLayout.addTab(newPollsTab, TAB_INDEX_NEW_POLLS);
        tabLayout.addTab(answeredPollsTab, TAB_INDEX_ANSWERED_POLLS);
        // Selecting the saved tab fires onTabSelected, which asks the presenter for that tab's
        // fragment. For index 0 the addTab above has already done this, so this call only reaches
        // the empty onTabReselected.
        Objects.requireNonNull(tabLayout.getTabAt(savedTabPosition)).select();

        Log.e(LOG_TAG, "readyTabs1 " + tabPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a child that is currently added is stored. The other comes back null in onCreate
        // and is created fresh when its tab is shown.
        if (newPollsFragment != null && newPollsFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "newPollsFragment", newPollsFragment);
        }
        if (answeredPollsFragment != null && answeredPollsFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "answeredPollsFragment", answeredPollsFragment);
        }
    }

    @Override
    public void onShowAnsweredPolls() {
        // Keeps one instance, so switching back shows the same fragment. Each switch replaces the
        // container content and adds a back stack entry.
        if (answeredPollsFragment == null) {
            answeredPollsFragment = new AnsweredPollsFragment_();
        }

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_fragment, answeredPollsFragment, FRAGMENT_TAG_ANSWERED_POLLS)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onShowNewPolls() {
        // Same reuse rule as onShowAnsweredPolls, for the new-polls child.
        if (newPollsFragment == null) {
            newPollsFragment = new NewPollsFragment_();
        }

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_fragment, newPollsFragment, FRAGMENT_TAG_NEW_POLLS)
                .addToBackStack(null)
                .commit();
    }
}
