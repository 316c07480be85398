/*
 * Holds the views and bound variables of the main welcome layout for its generated subclass. The
 * getters return whatever the abstract setters last stored. The subclass implements those setters
 * to store the value and schedule a rebind.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel;

/**
 * Binding for the main welcome layout: a nav host, the next button and two text views, fed by the
 * title, step and nextButtonClickListener variables.
 */
public abstract class ActivityMainWelcomeBinding extends ViewDataBinding {
  /**
   * The view references are final and are fixed at construction from the inflated layout.
   */
  public final FragmentContainerView navHost;

  public final AppCompatButton nextButton;

  public final AppCompatTextView secondaryTextView;

  public final AppCompatTextView primaryTextView;

  /**
   * These fields are protected so the subclass setters can write them before marking the matching
   * dirty bit.
   */
  protected String title;

  /**
   * Stored alongside the other variables. In the subclass, its setter only stores it, and no view
   * reads it.
   */
  protected MainWelcomeViewModel viewModel;

  protected String step;

  protected View.OnClickListener nextButtonClickListener;

  protected ActivityMainWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHost, AppCompatButton nextButton,
      AppCompatTextView secondaryTextView, AppCompatTextView primaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
    this.nextButton = nextButton;
    this.secondaryTextView = secondaryTextView;
    this.primaryTextView = primaryTextView;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setViewModel(MainWelcomeViewModel viewModel);

  public MainWelcomeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setStep(String step);

  public String getStep() {
    return step;
  }

  public abstract void setNextButtonClickListener(View.OnClickListener nextButtonClickListener);

  public View.OnClickListener getNextButtonClickListener() {
    return nextButtonClickListener;
  }
}
