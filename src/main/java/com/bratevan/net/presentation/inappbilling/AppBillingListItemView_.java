/*
 * AndroidAnnotations subclass that inflates view_app_billing_list_item into this view and injects
 * its children into the parent's fields. Each constructor registers the view with its own
 * OnViewChangedNotifier. onFinishInflate inflates once, then the notifier calls onViewChanged,
 * which finds each child by id and runs ready. The build factories call onFinishInflate
 * themselves, because views created in code do not get that callback from a layout inflater.
 */
package com.bratevan.net.presentation.inappbilling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppBillingListItemView_ extends AppBillingListItemView
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against inflating twice when both build and XML inflation reach onFinishInflate.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AppBillingListItemView_(Context context) {
    super(context);
    init_();
  }

  public AppBillingListItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public AppBillingListItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public AppBillingListItemView_(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();
  }

  /**
   * Use this factory for rows created in code; a bare constructor leaves the view fields unset.
   */
  public static AppBillingListItemView build(Context context) {
    AppBillingListItemView_ instance = new AppBillingListItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_app_billing_list_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier so the static registration attaches to it, then restores the
    // previous one so other views being built keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the assigned field's type must match the view declared for that id, or a
    // ClassCastException follows.
    return (T) findViewById(id);
  }

  public static AppBillingListItemView build(Context context, AttributeSet attrs) {
    AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static AppBillingListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
    AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static AppBillingListItemView build(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs, defStyleAttr, defStyleRes);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs after inflation, so the ids resolve; ready comes last because it uses rootLayout.
    rootLayout = hasViews.internalFindViewById(R.id.root_layout);
    radioButtonImage = hasViews.internalFindViewById(R.id.radio_button);
    titleText = hasViews.internalFindViewById(R.id.title_text);
    baseStrikePriceText = hasViews.internalFindViewById(R.id.base_strike_price_text);
    descriptionText = hasViews.internalFindViewById(R.id.description_text);
    kingBuyImage = hasViews.internalFindViewById(R.id.king_buy_image);
    buyButton = hasViews.internalFindViewById(R.id.buy_button);
    ready();
  }
}
