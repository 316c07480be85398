/*
 * Binds the view_poll_answer_matches layout to PollAnswerMatchesView. The constructor registers
 * this view on its own notifier. The first onFinishInflate inflates the layout into this view and
 * notifies. onViewChanged then looks up the poll title text, text_view_3 and the members carousel,
 * and sends clicks on text_view_3 to setText_view_3. No setup method runs after binding.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollAnswerMatchesView_ extends PollAnswerMatchesView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PollAnswerMatchesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Must run while this view's notifier is the current one, so that registration goes to it
        // and not to the caller's.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        send_message_title_text_view = (TextView) hasViews.internalFindViewById(R.id.send_message_title_text_view);
        text_view_3 = (TextView) hasViews.internalFindViewById(R.id.text_view_3);
        horizontal_members_carousel_view = (HorizontalMembersCarouselView) hasViews.internalFindViewById(R.id.horizontal_members_carousel_view);
        View view_text_view_3 = text_view_3;
        // A missing text_view_3 leaves the field null, and no click handler is attached.
        if (view_text_view_3 != null) {
            view_text_view_3.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PollAnswerMatchesView_.this.setText_view_3();
                }
            });
        }

    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_poll_answer_matches, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
