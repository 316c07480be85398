/*
 * Subclass of LikeMeWithoutAbonementView that inflates view_like_me_without_abonement into itself,
 * binds the title, message, avatar row and button fields, and wires the button to buyAbonement. It
 * also carries likesModel across state saving by wrapping it with Parceler inside a Bundle that
 * nests the parent's state. The model has to be restored before the parent's restore runs, because
 * the parent rebuilds the avatar row from it.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.likes.LikesModel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class LikeMeWithoutAbonementView_ extends LikeMeWithoutAbonementView
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the parent's saved state is nested inside this view's Bundle.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LikeMeWithoutAbonementView_(Context context) {
        super(context);
        init_();
    }

    public LikeMeWithoutAbonementView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LikeMeWithoutAbonementView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public LikeMeWithoutAbonementView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Runs onFinishInflate itself because views built in code skip the inflater callback; without
     * it the fields stay null and bind would fail on them.
     */
    public static LikeMeWithoutAbonementView build(Context context) {
        LikeMeWithoutAbonementView_ instance = new LikeMeWithoutAbonementView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LikeMeWithoutAbonementView build(Context context, AttributeSet attrs) {
        LikeMeWithoutAbonementView_ instance = new LikeMeWithoutAbonementView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LikeMeWithoutAbonementView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LikeMeWithoutAbonementView_ instance = new LikeMeWithoutAbonementView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static LikeMeWithoutAbonementView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LikeMeWithoutAbonementView_ instance = new LikeMeWithoutAbonementView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Set on first inflation so that a second onFinishInflate call only reaches the parent.
     */
    private boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_like_me_without_abonement, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier the static current one just long enough to register on it, then
     * restores whichever notifier was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.title_text_view));
        buyAbonementMessageText = ((TextView) hasViews.internalFindViewById(R.id.buy_abonement_message_text));
        avatarListLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.avatar_list_layout));
        buyAbonementButton = ((IconButton) hasViews.internalFindViewById(R.id.buy_abonement_button));
        // The click listener is attached only when the layout actually contains the button id.
        if (buyAbonementButton!= null) {
            buyAbonementButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMeWithoutAbonementView_.this.buyAbonement();
                }
            });
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent returns a Bundle holding its own state and the visibility, and that Bundle is
        // nested whole under INSTANCE_STATE_KEY.
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle outState) {
        // Parceler wraps the model so that the Bundle can hold it as a Parcelable.
        outState.putParcelable("likesModel", Parcels.wrap(likesModel));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state to be the Bundle built by onSaveInstanceState above.
        Bundle bundle = ((Bundle) state);
        Parcelable superState = bundle.getParcelable(INSTANCE_STATE_KEY);
        // Restored before the parent call so that the parent's onRestoreInstanceState finds a
        // non-null model and calls bind again.
        likesModel = ((LikesModel) Parcels.unwrap(bundle.getParcelable("likesModel")));
        // Hands the parent the Bundle it produced, so the parent restores visibility and rebinds
        // from the model set just above.
        super.onRestoreInstanceState(superState);
    }

}
