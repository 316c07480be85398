/*
 * Attaches the view_iab_on_board_compact_item layout to IabOnBoardView and binds iconImageView and
 * valueTextView. The constructor registers the view with its own notifier without inflating
 * anything. Only the first onFinishInflate call inflates the layout and fires that notifier, so
 * that onViewChanged can look up both views. With only a Context constructor and no factory here,
 * both fields stay null until something calls onFinishInflate.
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

public final class IabOnBoardView_ extends IabOnBoardView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier;
    private boolean inflated;

    public IabOnBoardView_(Context context) {
        super(context);
        viewChangedNotifier = new OnViewChangedNotifier();
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconImageView = (ImageView) hasViews.internalFindViewById(R.id.iconImageView);
        valueTextView = (TextView) hasViews.internalFindViewById(R.id.valueTextView);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_iab_on_board_compact_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
