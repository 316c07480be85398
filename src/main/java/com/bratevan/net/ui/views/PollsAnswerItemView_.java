/*
 * Builds PollsAnswerItemView instances from code and binds the view_item_polls_answer layout to
 * them. create makes the view with only a Context and calls onFinishInflate itself. That call
 * inflates the layout into the view and notifies the listener registered in the constructor.
 * onViewChanged then binds the answer title and the check image; no click handler or setup method
 * is involved.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollsAnswerItemView_ extends PollsAnswerItemView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PollsAnswerItemView_(Context context) {
        super(context);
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
        answerTitleText = (TextView) hasViews.internalFindViewById(R.id.answer_title_text);
        checkImage = (ImageView) hasViews.internalFindViewById(R.id.check_image);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_item_polls_answer, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * With no XML inflation, nothing else calls onFinishInflate; a view made by the constructor
     * alone keeps null fields until it is called.
     */
    public static PollsAnswerItemView create(Context context) {
        PollsAnswerItemView_ instance = new PollsAnswerItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
