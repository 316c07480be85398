/*
 * Binds the view_poll_details layout to PollDetailsView and supplies its UserCommand. The
 * constructor registers this view on its own notifier and fetches userCommand from UserCommand_.
 * The first onFinishInflate inflates the layout and notifies. onViewChanged then binds the list,
 * remove button and info text, attaches click handlers for the hide block, next-poll block and
 * remove button, and calls setupList. Since userCommand is set in the constructor, it is ready
 * when setupList reads isMale.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.utils.command.UserCommand_;


import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollDetailsView_ extends PollDetailsView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PollDetailsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Done in the constructor, so it happens before onFinishInflate reaches setupList.
        userCommand = UserCommand_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycler_view = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        remove_answer_button = (IconButton) hasViews.internalFindViewById(R.id.remove_answer_button);
        additional_info_text = (TextView) hasViews.internalFindViewById(R.id.additional_info_text);
        // The hide and next-poll blocks are not kept in fields; they are looked up only to receive
        // clicks.
        View view_hide_block = hasViews.internalFindViewById(R.id.hide_block);
        View view_next_poll_block = hasViews.internalFindViewById(R.id.next_poll_block);
        // Each handler is attached only when its view exists in the layout.
        if (view_hide_block != null) {
            view_hide_block.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollDetailsView_.this.onHideBlockClick();
                }
            });
        }

        if (view_next_poll_block != null) {
            view_next_poll_block.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollDetailsView_.this.onNextPollClick();
                }
            });
        }

        View view_remove_answer_button = remove_answer_button;
        if (view_remove_answer_button != null) {
            view_remove_answer_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollDetailsView_.this.onRemoveAnswerClick();
                }
            });
        }

        // Runs last, so the list and the text are bound before setupList uses them.
        setupList();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            // Setting the flag first means setupList and its divider decoration run once, even if
            // onFinishInflate is called again.
            inflated = true;
            inflate(getContext(), R.layout.view_poll_details, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
