/*
 * Declares, for data binding, the twelve views of the second trial tariff popup layout and its
 * three nullable click listeners. The views, among them an illustration and a trial price text,
 * are fixed at construction; listeners go in through abstract setters a subclass implements and
 * come back out of plain getters over protected fields. inflate and bind always use the default
 * binding component and fragment_trial_tariff_variant_two.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;


import il.co.dateland.R;

/**
 * The trial tariff popup, second design (fragment_trial_tariff_variant_two): an illustration
 * instead of the on-board pager, the trial's price, the buy button, the close icon and the link to
 * the other subscriptions.
 */
public abstract class FragmentTrialTariffVariantTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView errorMessageText;

  @NonNull
  public final AppCompatButton getSubscriptionButton;

  @NonNull
  public final Guideline guideline;

  /**
   * A SimpleDraweeView, Fresco's image view, not a plain image view like closeImage.
   */
  @NonNull
  public final SimpleDraweeView illustrationImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView moreAbonementOptionsTextButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView serviceErrorImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView trialPrice;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * Protected: only a subclass writes it; null until a listener is set.
   */
  @Nullable
  protected View.OnClickListener closeClickListener;

  @Nullable
  protected View.OnClickListener continueClickListener;

  @Nullable
  protected View.OnClickListener moreSubscriptionOptionsClickListener;

  /**
   * Views arrive sorted by field name, errorMessageText and illustrationImage included, and a
   * subclass must pass them in this order.
   */
  protected FragmentTrialTariffVariantTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView closeImage
      , AppCompatTextView errorMessageText
      , AppCompatButton getSubscriptionButton
      , Guideline guideline
      , SimpleDraweeView illustrationImage
      , AppCompatTextView messageText
      , AppCompatTextView moreAbonementOptionsTextButton
      , ContentLoadingProgressBar progressBar
      , AppCompatImageView serviceErrorImage
      , AppCompatTextView titleText
      , AppCompatTextView trialPrice
      , AppCompatTextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.errorMessageText = errorMessageText;
    this.getSubscriptionButton = getSubscriptionButton;
    this.guideline = guideline;
    this.illustrationImage = illustrationImage;
    this.messageText = messageText;
    this.moreAbonementOptionsTextButton = moreAbonementOptionsTextButton;
    this.progressBar = progressBar;
    this.serviceErrorImage = serviceErrorImage;
    this.titleText = titleText;
    this.trialPrice = trialPrice;
    this.warningText = warningText;
  }

  /**
   * Left abstract: the subclass stores the listener and decides when it reaches a view.
   */
  public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

  @Nullable
  public View.OnClickListener getCloseClickListener() {
    return closeClickListener;
  }

  public abstract void setContinueClickListener(@Nullable View.OnClickListener continueClickListener);

  @Nullable
  public View.OnClickListener getContinueClickListener() {
    return continueClickListener;
  }

  public abstract void setMoreSubscriptionOptionsClickListener(@Nullable View.OnClickListener moreSubscriptionOptionsClickListener);

  @Nullable
  public View.OnClickListener getMoreSubscriptionOptionsClickListener() {
    return moreSubscriptionOptionsClickListener;
  }

  @NonNull
  public static FragmentTrialTariffVariantTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns whichever binding class is registered for fragment_trial_tariff_variant_two;
    // attachToRoot true adds the inflated layout to root.
    return ViewDataBinding.<FragmentTrialTariffVariantTwoBinding>inflateInternal(inflater, R.layout.fragment_trial_tariff_variant_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrialTariffVariantTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment, so the caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentTrialTariffVariantTwoBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from fragment_trial_tariff_variant_two.
    return (FragmentTrialTariffVariantTwoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_trial_tariff_variant_two);
  }
}
