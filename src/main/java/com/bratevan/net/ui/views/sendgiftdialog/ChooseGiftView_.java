/*
 * Subclass of ChooseGiftView that supplies its collaborators. The constructor gets the gifts
 * adapter, and the first onFinishInflate inflates view_choose_gift into this view, looks up the
 * recycler and the progress bar, and sets up the grid. Views created in code should come from
 * build, which forces that inflation at once. setProgressBarVisibility is routed to the main
 * thread, so callers on any thread can use it.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.bratevan.net.adapters.SendGiftsAdapter_;
import com.bratevan.net.ui.views.FadingEdgeRecyclerView;

import il.co.dateland.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseGiftView_ extends ChooseGiftView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChooseGiftView_(Context context) {
        super(context);
        init_();
    }

    public static ChooseGiftView build(Context context) {
        ChooseGiftView_ chooseGiftView_ = new ChooseGiftView_(context);
        chooseGiftView_.onFinishInflate();
        return chooseGiftView_;
    }

    private void init_() {
        // Swaps in this instance's own notifier so the listener registration lands there, then
        // restores the previous notifier so other views being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SendGiftsAdapter_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated twice when onFinishInflate runs more than
        // once, for example from build and again from the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_choose_gift, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void setProgressBarVisibility(final boolean visible) {
        // Posts with no delay and an empty id, so the superclass method always runs on the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable(){
            @Override
            public void run() {
                ChooseGiftView_.super.setProgressBarVisibility(visible);
            }
        }, 0L);
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        recyclerView = (FadingEdgeRecyclerView)hasviews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar)hasviews.internalFindViewById(R.id.progress_bar);
        setupRecyclerView();
    }
}
