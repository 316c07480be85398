/*
 * Subclass of MembersListFragment that fills in its helpers, arguments, saved state, views and
 * options menu through AndroidAnnotations hooks. onCreate makes this instance's notifier the
 * current one while init_ builds the preferences and helpers, reads the deep-linking argument and
 * restores saved fields, then calls injectReady. Once the view exists, onViewCreated fires the
 * notifier, so onViewChanged looks up the views and calls the parent's ready hooks. onDestroyView
 * drops every view reference, and the nested builder packs the deep-linking model into the
 * argument bundle that injectFragmentArguments_ reads back.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;
import com.bratevan.net.ui.views.filterchip.FilterChipBar;
import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class MembersListFragment_ extends MembersListFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Same key string as the literal "mode" extra that onActivityResult reads from the search
     * filter result.
     */
    public static final String MODE_EXTRA = "mode";
    public static final String DEEP_LINKING_DATA_MODEL_ARG = "deepLinkingDataModel";
    /**
     * Collects the listener registered in init_ and is fired on each view creation from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one, so registerOnViewChangedListener
        // inside init_ attaches to it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so injected fields, the argument and restored state
        // are already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the cast is unchecked, so a
        // view of another type at that id fails only where the result is assigned.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the layout is inflated only when the parent returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_members_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Views are cleared after super so the parent's teardown can still use them; any code
        // touching these fields after this point must expect null.
        super.onDestroyView();
        contentView_ = null;
        rootView = null;
        tabLayout = null;
        spinner = null;
        filterChipBar = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        emptyListPlaceholderView = null;
        dotProgressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        userPreferences = new UserPreferences_(getActivity());
        persistentDataPreferences = new PersistentDataPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read and state restored before injectReady, so it sees
        // deepLinkingDataModel, positionSearch and ready already set.
        injectFragmentArguments_();
        dialogHelper = DialogHelper_.getInstance_(getActivity());
        adsHelper = AdsHelper_.getInstance_(getActivity());
        adsCommand = AdsCommand_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
        injectReady();
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MembersListFragment_.FragmentBuilder_ builder() {
        return new MembersListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All view fields are assigned first; ready, tabLayoutReady and readySpinner then run in
        // that order and can rely on them.
        rootView = hasViews.internalFindViewById(R.id.root_view);
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tab_layout);
        spinner = (CustomMaterialSpinner) hasViews.internalFindViewById(R.id.spinner);
        filterChipBar = (FilterChipBar) hasViews.internalFindViewById(R.id.filter_chip_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = (LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        emptyListPlaceholderView = (EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view);
        dotProgressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        ready();
        tabLayoutReady();
        readySpinner();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no bundle or no key, deepLinkingDataModel keeps its current value; Parcels.unwrap
        // reverses the wrap done in the builder.
        if (args != null) {
            if (args.containsKey(DEEP_LINKING_DATA_MODEL_ARG)) {
                deepLinkingDataModel = Parcels.unwrap(args.getParcelable(DEEP_LINKING_DATA_MODEL_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before super so the parent sees the search item and can change it.
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action opens the filter and consumes the event; any other item goes to the
        // parent.
        if (item.getItemId() == R.id.action_search) {
            showFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in restoreSavedInstanceState_.
        outState.putInt("positionSearch", positionSearch);
        outState.putBoolean("ready", ready);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation there is nothing to restore and both fields keep their defaults.
        if (savedInstanceState == null) {
            return;
        }
        positionSearch = savedInstanceState.getInt("positionSearch");
        ready = savedInstanceState.getBoolean("ready");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // search filter screen
            case 0:
                // A null intent gives mode 0, and an intent without extras reads from an empty
                // Bundle, whose getInt also gives 0; extras holding mode 2 pass 2.
                filterSearchResult(resultCode, data != null ? (data.getExtras() != null ? data.getExtras() : new Bundle()).getInt("mode") : 0);
                break;
            // geo permission request
            case 1:
                resultRequestGeoPermission(resultCode);
                break;
            // location settings check
            case 100:
                // Last case, so no break is needed; request codes other than 0, 1 and 100 are
                // handled only by super.
                onResultCheckLocation(resultCode);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MembersListFragment_.FragmentBuilder_, MembersListFragment> {

        @Override
        public MembersListFragment build() {
            // Builds the subclass so the injection hooks run, while callers receive it as
            // MembersListFragment.
            MembersListFragment_ fragment_ = new MembersListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MembersListFragment_.FragmentBuilder_ deepLinkingDataModel(DeepLinkingDataModel deepLinkingDataModel) {
            // Parceler wraps the model so it fits in the bundle; it is stored under the key
            // injectFragmentArguments_ checks.
            args.putParcelable(DEEP_LINKING_DATA_MODEL_ARG, Parcels.wrap(deepLinkingDataModel));
            return this;
        }
    }
}
