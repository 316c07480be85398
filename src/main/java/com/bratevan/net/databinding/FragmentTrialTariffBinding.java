/*
 * Declares the views and click listeners of the trial tariff popup for data binding: twelve
 * non-null views as final fields and three nullable listeners behind abstract setters. Callers get
 * an instance from inflate or bind, both tied to fragment_trial_tariff and the default binding
 * component, and then pass listeners in; the getters only return the protected fields, which a
 * subclass writes.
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

import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView;

import il.co.dateland.R;

/**
 * The trial tariff popup (fragment_trial_tariff): the offer's texts, the subscription's on-board
 * pager, the buy button, the close icon and the link to the other subscriptions, fed by three
 * click listeners.
 */
public abstract class FragmentTrialTariffBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatButton getSubscriptionButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView moreAbonementOptionsTextButton;

  @NonNull
  public final AppCompatTextView onBoardTitle;

  @NonNull
  public final IabOnBoardingView onBoardView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final View rectangle7;

  @NonNull
  public final AppCompatImageView serviceErrorImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * Null until a subclass's setter stores a listener; the getter returns whatever was stored last.
   */
  @Nullable
  protected View.OnClickListener closeClickListener;

  @Nullable
  protected View.OnClickListener continueClickListener;

  @Nullable
  protected View.OnClickListener moreSubscriptionOptionsClickListener;

  /**
   * Views arrive in alphabetical order of their field names, the order a subclass must keep when
   * casting them out of its bindings array.
   */
  protected FragmentTrialTariffBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView closeImage
      , AppCompatButton getSubscriptionButton
      , Guideline guideline
      , AppCompatTextView messageText
      , AppCompatTextView moreAbonementOptionsTextButton
      , AppCompatTextView onBoardTitle
      , IabOnBoardingView onBoardView
      , ContentLoadingProgressBar progressBar
      , View rectangle7
      , AppCompatImageView serviceErrorImage
      , AppCompatTextView titleText
      , AppCompatTextView warningText) {
    // _localFieldCount is passed through untouched for ViewDataBinding's observed-field
    // bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.getSubscriptionButton = getSubscriptionButton;
    this.guideline = guideline;
    this.messageText = messageText;
    this.moreAbonementOptionsTextButton = moreAbonementOptionsTextButton;
    this.onBoardTitle = onBoardTitle;
    this.onBoardView = onBoardView;
    this.progressBar = progressBar;
    this.rectangle7 = rectangle7;
    this.serviceErrorImage = serviceErrorImage;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  /**
   * Abstract: storing the listener and applying it to a view is left to the subclass.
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
  public static FragmentTrialTariffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_trial_tariff and returns the binding class registered for
    // it; with attachToRoot true the layout is added to root.
    return ViewDataBinding.<FragmentTrialTariffBinding>inflateInternal(inflater, R.layout.fragment_trial_tariff, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrialTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and no parent layout params apply; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentTrialTariffBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_trial_tariff; the cast holds only for a view from
    // that layout.
    return (FragmentTrialTariffBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_trial_tariff);
  }
}
