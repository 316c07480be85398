/*
 * Subclass of SendGiftConfirmView that supplies its collaborators. The constructor gets the
 * UserCommand instance, and the first onFinishInflate inflates view_send_gift_confirm, finds each
 * child view, attaches the click handlers and sets the checkbox listener. Instances come from
 * build, which runs that inflation at once so the view can be used right away. Every parent method
 * that touches a view depends on onViewChanged having run first.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.utils.command.UserCommand_;

import belrevia.core.utils.presentation.common.AvatarSwitcherView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendGiftConfirmView_ extends SendGiftConfirmView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SendGiftConfirmView_(Context context) {
        super(context);
        init_();
    }

    public static SendGiftConfirmView build(Context context) {
        SendGiftConfirmView_ sendGiftConfirmView_ = new SendGiftConfirmView_(context);
        sendGiftConfirmView_.onFinishInflate();
        return sendGiftConfirmView_;
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands there, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userCommand = UserCommand_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice when onFinishInflate is called both by build
        // and again later.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_send_gift_confirm, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        // The private label is kept only as a local. Tapping it toggles the checkbox just as
        // tapping the box itself would, and that in turn fires the checked-change handler.
        View view = hasviews.internalFindViewById(R.id.label_private_text);
        avatarSwitcher = (AvatarSwitcherView)hasviews.internalFindViewById(R.id.avatar_image);
        giftImage = (AppCompatImageView)hasviews.internalFindViewById(R.id.gift_image);
        whomText = (TextView)hasviews.internalFindViewById(R.id.whom_text);
        infoPrivateText = (TextView)hasviews.internalFindViewById(R.id.info_private_text);
        valuePriceText = (TextView)hasviews.internalFindViewById(R.id.value_price_text);
        pricePrivateText = (TextView)hasviews.internalFindViewById(R.id.price_private_text);
        valueCashText = (TextView)hasviews.internalFindViewById(R.id.value_cash_text);
        privateCheckbox = (AppCompatCheckBox)hasviews.internalFindViewById(R.id.private_checkbox);
        sendGiftButton = (IconButton)hasviews.internalFindViewById(R.id.send_gift_button);
        // Either lookup returns null if the layout lacks the id, so a listener is attached only
        // when its view exists.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view1) {
                    togglePrivateCheckbox();
                }
            });
        }
        if (sendGiftButton != null) {
            sendGiftButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onSendClick();
                }
            });
        }
        // Runs last so that privateCheckbox is already assigned when its listener is set.
        setupCheckListener();
    }

}
