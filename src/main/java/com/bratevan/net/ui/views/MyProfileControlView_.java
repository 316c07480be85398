/*
 * Completes MyProfileControlView when it is inflated from XML with attributes. The constructor
 * registers the view with its private notifier and fetches the UserCommand instance for
 * userCommand. onFinishInflate then inflates view_my_profile_control and fires the notifier, and
 * onViewChanged assigns all fifteen view fields that the base class's setters write to. Nothing
 * here calls bind, so callers must wait for onFinishInflate before binding, or the setters meet
 * null fields.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.utils.command.UserCommand_;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProfileControlView_ extends MyProfileControlView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private boolean inflated = false;

    public MyProfileControlView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // userCommand is set here, before any layout exists, so it is already in place whenever
        // the view fields are.
        userCommand = UserCommand_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The five back panels are plain Views; the setters only change their background colour.
        subscriptionBack = hasViews.internalFindViewById(R.id.view_back_subscription);
        searchPositionBack = hasViews.internalFindViewById(R.id.view_back_search_position);
        balanceBack = hasViews.internalFindViewById(R.id.view_back_balance);
        memberBoldBack = hasViews.internalFindViewById(R.id.view_back_member_bold);
        memberInvisibleBack = hasViews.internalFindViewById(R.id.view_back_member_invisible);
        abonementTitle = (TextView) hasViews.internalFindViewById(R.id.abonement_title_text);
        searchPositionTitle = (TextView) hasViews.internalFindViewById(R.id.search_position_title_text);
        balanceTitle = (TextView) hasViews.internalFindViewById(R.id.balance_title_text);
        memberBoldTitle = (TextView) hasViews.internalFindViewById(R.id.member_bold_title_text);
        memberInvisibleTitle = (TextView) hasViews.internalFindViewById(R.id.member_invisible_title_text);
        // The buttons are AppCompatButton; the base class changes their text and visibility.
        buyAbonementButton = (AppCompatButton) hasViews.internalFindViewById(R.id.buy_abonement_button);
        searchPositionButton = (AppCompatButton) hasViews.internalFindViewById(R.id.search_position_button);
        balanceButton = (AppCompatButton) hasViews.internalFindViewById(R.id.balance_button);
        memberBoldButton = (AppCompatButton) hasViews.internalFindViewById(R.id.member_bold_button);
        memberInvisibleButton = (AppCompatButton) hasViews.internalFindViewById(R.id.member_invisible_button);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and adding a duplicate set
        // of children.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_my_profile_control, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
