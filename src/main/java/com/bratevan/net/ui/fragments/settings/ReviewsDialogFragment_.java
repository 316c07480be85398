/*
 * Extends ReviewsDialogFragment with view wiring. onCreate registers this fragment as the listener
 * on its own notifier, and onCreateView keeps the root view, inflating fragment_dialog_reviews
 * when the parent returns none. onViewCreated then fires onViewChanged, which looks up the title,
 * edit text, send and close views, attaches the click handlers and calls ready(). onDestroyView
 * clears the view fields so the next view creation binds them again, and builder() returns a
 * FragmentBuilder_ whose build() creates this subclass.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewsDialogFragment_
    extends ReviewsDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts this fragment's notifier in place so the registration in init_ attaches to it; the
        // previous notifier is restored after super.onCreate so that registration stays local.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null and onViewChanged has to null-check its results.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent class takes precedence; the layout is inflated only when
        // the parent returns null, and it is not attached to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_reviews, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only view references are cleared, so the old hierarchy can be released while the
        // fragment object itself lives on.
        super.onDestroyView();
        contentView_ = null;
        titleText = null;
        reviewEditText = null;
        sendReviewButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged has to run here, after the root view is stored, because
        // internalFindViewById returns null until then.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReviewsDialogFragment_.FragmentBuilder_ builder() {
        return new ReviewsDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        reviewEditText = ((AppCompatEditText) hasViews.internalFindViewById(R.id.review_edit_text));
        sendReviewButton = ((CircularProgressButton) hasViews.internalFindViewById(R.id.send_review_button));
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        // The close button may be absent from the layout, and then no close handler is set.
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    close();
                }

            }
            );
        }
        if (sendReviewButton!= null) {
            sendReviewButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    sendReview();
                }

            }
            );
        }
        // Called last so that ready() sees every view field already bound.
        ready();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReviewsDialogFragment_.FragmentBuilder_, ReviewsDialogFragment>
    {


        @Override
        public ReviewsDialogFragment build() {
            // The subclass is built rather than ReviewsDialogFragment itself, so the view binding
            // above takes effect.
            ReviewsDialogFragment_ fragment_ = new ReviewsDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
