/*
 * The runtime subclass of PollDetailsFragment. It reads the arguments (pollData unwrapped with
 * Parceler, plus alreadyAnswered), creates both adapters, restores noFill, inflates the layout,
 * finds the views and then calls initViews. The steps run in this order: onCreate runs
 * initializeFragment while its own notifier is current, onCreateView inflates the root,
 * onViewCreated fires onViewChanged to bind the views and call initViews, and onDestroyView clears
 * every view reference. FragmentBuilder_ fills the same argument keys that readArguments reads.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.adapters.MembersCarouselAdapter_;
import com.bratevan.net.adapters.PollAnswersAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.PollDetailsView;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;

import belrevia.core.utils.rest.models.memberpolls.PollData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * A class helping to handle fragment's arguments and also creating builders using fluent interface.
 */
public final class PollDetailsFragment_
        extends PollDetailsFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Used by internalFindViewById; it is null before onCreateView and after onDestroyView.
     */
    private View rootView;
    /**
     * Collects the listeners registered while this fragment initializes, so that onViewCreated can
     * notify them.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static PollDetailsFragment_.FragmentBuilder_ newBuilder() {
        return new PollDetailsFragment_.FragmentBuilder_();
    }

    /**
     * Arguments are read before the adapters are created, and saved state is read last, so a
     * restored noFill is in place before any view setup.
     */
    private void initializeFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        this.answersAdapter = PollAnswersAdapter_.getInstance_(getActivity());
        this.membersAdapter = MembersCarouselAdapter_.getInstance_(getActivity());
        readSavedState(savedInstanceState);
    }

    private void readArguments() {
        Bundle bundle_ = getArguments();
        if (bundle_!= null) {
            // These keys match the ones written by FragmentBuilder_.
            if (bundle_ .containsKey("pollData")) {
                // Parcels.unwrap reverses the Parcels.wrap done in setPollData.
                this.pollData = ((PollData) Parcels.unwrap(bundle_ .getParcelable("pollData")));
            }
            if (bundle_ .containsKey("alreadyAnswered")) {
                this.alreadyAnswered = bundle_ .getBoolean("alreadyAnswered");
            }
        }
    }

    private void readSavedState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
        } else {
            // noFill is the only field restored from saved state; the others come from the
            // arguments or start fresh.
            this.noFill = savedInstanceState.getBoolean("noFill");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("noFill", this.noFill);
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null when there is no view, so view lookups outside the view's lifetime yield
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that initializeFragment registers this fragment with its
        // own notifier. It runs before super.onCreate, so the arguments and adapters are set
        // first, and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initializeFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the superclass supplies no view, activity_poll_details is inflated without attaching
        // it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(il.co.dateland.R.layout.activity_poll_details, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed hierarchy is not held. The layout listener
        // in PollDetailsFragment checks rootScrollingLayout for null for this reason.
        rootView = null;
        this.toolbar = null;
        this.appBar = null;
        this.collapsingToolbar = null;
        this.collapseContentLayout = null;
        this.nestedScrollView = null;
        this.rootScrollingLayout = null;
        this.dotProgressBar = null;
        this.pollPhotoImage = null;
        this.pollTitleText = null;
        this.pollDetailsView = null;
        this.pollAnswerMatchesView = null;
        this.emptyPlaceholderView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the view binding only once the view hierarchy exists.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.toolbar = ((Toolbar) finder.internalFindViewById(il.co.dateland.R.id.toolbar));
        this.appBar = ((AppBarLayout) finder.internalFindViewById(il.co.dateland.R.id.appbar));
        this.collapsingToolbar = ((CollapsingToolbarLayout) finder.internalFindViewById(il.co.dateland.R.id.collapsing_toolbar));
        this.collapseContentLayout = ((ConstraintLayout) finder.internalFindViewById(il.co.dateland.R.id.collapse_content_layout));
        this.nestedScrollView = ((NestedScrollViewClickFixed) finder.internalFindViewById(il.co.dateland.R.id.nested_scroll_view));
        this.rootScrollingLayout = ((RelativeLayout) finder.internalFindViewById(il.co.dateland.R.id.root_scrolling_layout));
        this.dotProgressBar = ((DotProgressBar) finder.internalFindViewById(il.co.dateland.R.id.dot_progress_bar));
        this.pollPhotoImage = ((AppCompatImageView) finder.internalFindViewById(il.co.dateland.R.id.poll_photo_image));
        this.pollTitleText = ((TextView) finder.internalFindViewById(il.co.dateland.R.id.poll_title_text));
        this.pollDetailsView = ((PollDetailsView) finder.internalFindViewById(il.co.dateland.R.id.poll_details_view));
        this.pollAnswerMatchesView = ((PollAnswerMatchesView) finder.internalFindViewById(il.co.dateland.R.id.poll_answer_matches_view));
        this.emptyPlaceholderView = ((EmptyListPlaceholderView) finder.internalFindViewById(il.co.dateland.R.id.empty_placeholder_view));
        // initViews runs last because it reads every view found above.
        initViews();
    }

    /**
     * Collects arguments fluently and builds a PollDetailsFragment_ that carries them.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PollDetailsFragment>
    {


        @Override
        public PollDetailsFragment build() {
            // Always creates the subclass, so that argument reading and view binding take place.
            PollDetailsFragment_ fragment_ = new PollDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ setPollData(PollData pollData) {
            args.putParcelable("pollData", Parcels.wrap(pollData));
            return this;
        }

        public FragmentBuilder_ setAlreadyAnswered(boolean alreadyAnswered) {
            args.putBoolean("alreadyAnswered", alreadyAnswered);
            return this;
        }

    }

}
