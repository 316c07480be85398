/*
 * Binds the view_polls_params_profile layout to PollsProfileView. The first onFinishInflate
 * inflates it into this view and notifies the notifier registered in the constructor.
 * onViewChanged then binds the title, list, load-more text and dot progress bar. It sends
 * load-more clicks to onLoadMoreClick and polls-button clicks to onPollsButtonClick, then calls
 * setupViews.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollsProfileView_ extends PollsProfileView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PollsProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
        listView = (ExpandableHeightListView) hasViews.internalFindViewById(R.id.expanded_list_view);
        loadMoreTextView = (TextView) hasViews.internalFindViewById(R.id.load_more_items_text_view);
        progressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        // The polls button has no field; it is looked up only to receive clicks.
        View view_polls_button = hasViews.internalFindViewById(R.id.polls_button);
        View view_load_more_items_text_view = loadMoreTextView;
        // The load-more text is itself the click target; if it is missing, no handler is set.
        if (view_load_more_items_text_view != null) {
            view_load_more_items_text_view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollsProfileView_.this.onLoadMoreClick();
                }
            });
        }

        if (view_polls_button != null) {
            view_polls_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollsProfileView_.this.onPollsButtonClick();
                }
            });
        }

        // Runs after all four fields and both click handlers are in place.
        setupViews();
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second inflation, which would add the layout's children again and
        // repeat setupViews.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_polls_params_profile, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
