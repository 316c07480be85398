/*
 * Inflates the sympathy layout, finds its views and runs the setup of SympathyFragment, and also
 * reads the showMatch argument and the saved tab position. In onCreate, init_ registers this
 * fragment as view listener on its own notifier, reads the arguments, takes the adapter and
 * restores tabPosition, all before the base onCreate. Later, onViewCreated notifies the listener,
 * and onViewChanged looks up each view and calls ready, readyRecyclerView and readyTabLayout in
 * that order. onDestroyView clears the view references that the base class checks for null.
 * FragmentBuilder_ builds an instance with the showMatch flag in its arguments.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.LikesAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LikeMeWithoutAbonementView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SympathyFragment_
    extends SympathyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Both constants hold the same key; argument reading and the builder use SHOW_MATCH_ARG.
     */
    public static final String SHOW_ARG = "showMatch";
    public static final String SHOW_MATCH_ARG = "showMatch";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that registration inside init_ lands on it,
        // and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so tabPosition already holds the argument or restored value when the
        // base onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_sympathy is the fallback when the base class supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_sympathy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references is what makes the null checks in setRefreshing and the
        // load-more listener take effect after the view is gone.
        contentView_ = null;
        tabLayout = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        likeMeWithoutAbonementView = null;
        emptyListPlaceholderView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The adapter is obtained once per onCreate and kept while views are recreated, which is
        // why readyRecyclerView only repoints its items.
        likesAdapter = LikesAdapter_.getInstance_(getActivity());
        // Restoring after argument injection lets the saved position win. Example: showMatch true
        // sets 2, but a saved position of 1 after rotation gives 1.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SympathyFragment_.FragmentBuilder_ builder() {
        return new SympathyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        likeMeWithoutAbonementView = ((LikeMeWithoutAbonementView) hasViews.internalFindViewById(R.id.like_me_without_abonement_view));
        emptyListPlaceholderView = ((EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view));
        // This runs for every new view, so tabs and listeners are attached again to the fresh
        // views.
        ready();
        readyRecyclerView();
        readyTabLayout();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key counts as false and leaves tabPosition unchanged.
            if (args_.containsKey(SHOW_MATCH_ARG) == true) {
                showMatch(args_.getBoolean(SHOW_MATCH_ARG));
            } else {
                showMatch(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "tabPosition" and read back in restoreSavedInstanceState_.
        outState.putInt("tabPosition", tabPosition);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // getInt gives 0, the first tab, when the key is absent.
        tabPosition = savedInstanceState.getInt("tabPosition");
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<SympathyFragment_.FragmentBuilder_, SympathyFragment>
    {


        @Override
        public SympathyFragment build() {
            SympathyFragment_ fragment_ = new SympathyFragment_();
            // args holds the values set through showMatch, so injectFragmentArguments_ reads them
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SympathyFragment_.FragmentBuilder_ showMatch(boolean arg) {
            args.putBoolean(SHOW_MATCH_ARG, arg);
            return this;
        }

    }

}
