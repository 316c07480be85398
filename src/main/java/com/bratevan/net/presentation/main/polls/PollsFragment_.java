/*
 * Subclasses PollsFragment to wire its view lifecycle through AndroidAnnotations. onCreate
 * registers this fragment on its own notifier, onCreateView inflates fragment_polls unless the
 * parent already returned a view, and onViewCreated fires the notifier. That makes onViewChanged
 * bind the toolbar, tabs and container, then call setupViews. The needsUpdate flag survives
 * recreation under the "showQuickPolls" key, and the options menu comes from polls_menu. Instances
 * come from builder(), which hands the builder's argument bundle to the new fragment.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollsFragment_ extends PollsFragment implements HasViews, OnViewChangedListener {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The builder is typed to the parent class, but build always creates this subclass, so the
     * lifecycle wiring below is in place before the fragment is used.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PollsFragment> {

        @Override
        public PollsFragment build() {
            PollsFragment_ fragment_ = new PollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Belongs to this fragment only: it holds the listener registered during onCreate and is fired
     * once per view creation from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view kept from onCreateView. It is null before inflation and after onDestroyView, and
     * internalFindViewById returns null during those periods.
     */
    private View contentView_;

    @Override
    public View internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    private void setupFragment(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just swapped to
        // viewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreState(savedInstanceState);
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected would be
        // invoked for this fragment.
        setHasOptionsMenu(true);
    }

    private void restoreState(Bundle savedInstanceState_) {
        // On a fresh start the bundle is null and needsUpdate keeps its default value. Otherwise
        // the flag is read back under the key that onSaveInstanceState writes, and getBoolean
        // yields false if that key is missing.
        if (savedInstanceState_ == null) {
            return;
        }
        needsUpdate = savedInstanceState_.getBoolean("showQuickPolls");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a field ends up null if its id is
        // absent from the inflated layout. setupViews then runs with whatever was found.
        toolbarView = (CustomToolbarView) hasViews.internalFindViewById(R.id.toolbar);
        tabsView = (ComposeView) hasViews.internalFindViewById(R.id.tab_layout);
        containerFrame = (FrameLayout) hasViews.internalFindViewById(R.id.container_fragment);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that registration inside setupFragment lands
        // on this fragment's notifier. It is put back afterwards so that other components are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so needsUpdate is already restored when the parent's
        // onCreate runs.
        setupFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Items from polls_menu are added before the parent callback, so the parent sees them in
        // the menu.
        menuInflater.inflate(R.menu.polls_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent takes precedence. The layout is inflated only as a
        // fallback, with attachToRoot false as fragment views require.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_polls, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and bound views after the parent's teardown, so the fragment holds no
        // reference to the old hierarchy while it has no view.
        contentView_ = null;
        toolbarView = null;
        tabsView = null;
        containerFrame = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the quick_polls item is consumed here, by requesting a refresh and returning true.
        // Any other item falls through to the parent.
        if (menuItem.getItemId() == R.id.quick_polls) {
            requestRefresh();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("showQuickPolls", needsUpdate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated. By then contentView_ is set, so the lookups in
        // onViewChanged can resolve.
        viewChangedNotifier_.notifyViewChanged(this);
    }

}
