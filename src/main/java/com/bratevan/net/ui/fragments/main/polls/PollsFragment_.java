/*
 * Subclass of PollsFragment that inflates fragment_polls, finds the tab bar and container by id,
 * and adds the options menu and state saving. onCreate runs init_ with its own
 * OnViewChangedNotifier active. init_ registers this object, restores tabPosition and
 * showQuickPolls from the saved Bundle and turns on the options menu, all before the parent
 * onCreate runs. After the view is created, onViewChanged assigns the views and calls ready to
 * build the tabs.
 */
package com.bratevan.net.ui.fragments.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollsFragment_ extends PollsFragment
    implements HasViews, OnViewChangedListener
    {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_ and the parent onCreate, and then the previous
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (T) (contentView_ == null? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_polls only when the parent returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_polls, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.tabLayout = null;
        this.containerFragment = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring here, before super.onCreate, lets the parent's onCreate and the later
        // readyTabs see the saved tab and the pending quick-polls flag.
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PollsFragment_.FragmentBuilder_ builder() {
        return new PollsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        containerFragment = ((FrameLayout) hasViews.internalFindViewById(R.id.container_fragment));
        // ready builds the tabs on tabLayout, so it runs only after the lookups.
        ready();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds the polls menu items before the parent adds its own.
        menuInflater.inflate(R.menu.polls_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The quick_polls item starts quick polls, either now or deferred until onResume. Any
        // other item goes to the parent.
        if (item.getItemId() == R.id.quick_polls) {
            quickPollsButtonAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back by restoreSavedInstanceState_. The parent's onSaveInstanceState
        // stores the child fragments in the same Bundle.
        outState.putInt("tabPosition", tabPosition);
        outState.putBoolean("showQuickPolls", showQuickPolls);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A fresh start keeps the field defaults: the new-polls tab, with no pending quick polls.
        if (savedInstanceState == null) {
            return;
        }
        tabPosition = savedInstanceState.getInt("tabPosition");
        showQuickPolls = savedInstanceState.getBoolean("showQuickPolls");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PollsFragment_.FragmentBuilder_, PollsFragment> {


        @Override
        public PollsFragment build() {
            PollsFragment_ fragment_ = new PollsFragment_();
            // args holds whatever arguments were set on the builder before build.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
