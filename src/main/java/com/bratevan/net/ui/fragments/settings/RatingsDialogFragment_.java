/*
 * Adds to RatingsDialogFragment the argument and view wiring it relies on. onCreate reads
 * reviewAlertId from the arguments, and onCreateView inflates fragment_dialog_ratings when the
 * base supplies no view. onViewCreated triggers onViewChanged, which finds the views, attaches the
 * rate and later listeners and calls ready. FragmentBuilder_ creates the fragment with its
 * arguments, and onDestroyView drops the view references.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RatingsDialogFragment_
    extends RatingsDialogFragment
    implements HasViews, OnViewChangedListener
{

    public final static String REVIEW_ALERT_ID_ARG = "reviewAlertId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static RatingsDialogFragment_.FragmentBuilder_ builder() {
        return new RatingsDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only around init_ and the base onCreate, so the
        // registration in init_ goes to it, then restores the prior notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists and after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins; the layout is inflated only when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_ratings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        titleText = null;
        messageText = null;
        appCompatRatingBar = null;
        estimateButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        messageText = ((TextView) hasViews.internalFindViewById(R.id.message_text));
        appCompatRatingBar = ((RatingBar) hasViews.internalFindViewById(R.id.app_compat_rating_bar));
        // The positive button is bound as a plain TextView and serves as estimateButton, which
        // ready enables and disables by rating.
        estimateButton = ((TextView) hasViews.internalFindViewById(R.id.positive_button));
        // The negative button needs only a listener, not a field, so it stays a local.
        View view_negative_button = hasViews.internalFindViewById(R.id.negative_button);
        if (estimateButton!= null) {
            estimateButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RatingsDialogFragment_.this.estimateAction();
                }

            }
            );
        }
        if (view_negative_button!= null) {
            view_negative_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RatingsDialogFragment_.this.cancel();
                }

            }
            );
        }
        // Runs after all views and listeners are set, since ready reads the rating bar and
        // installs its change listener.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(REVIEW_ALERT_ID_ARG)) {
                // When the key is absent, reviewAlertId keeps 0, which makes saveReviewFeedback
                // skip saving.
                reviewAlertId = args_.getInt(REVIEW_ALERT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RatingsDialogFragment_.FragmentBuilder_, RatingsDialogFragment>
    {


        @Override
        public RatingsDialogFragment build() {
            RatingsDialogFragment_ fragment_ = new RatingsDialogFragment_();
            // Carries any review alert id set through reviewAlertId into the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public RatingsDialogFragment_.FragmentBuilder_ reviewAlertId(int reviewAlertId) {
            args.putInt(REVIEW_ALERT_ID_ARG, reviewAlertId);
            return this;
        }

    }

}
