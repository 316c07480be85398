package com.bratevan.net.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel;

/**
 * Binding for the main welcome layout: a nav host, an action button and two text views, fed by the
 * primaryText, secondaryText and clickListener variables.
 */
public abstract class ActivityMainWelcomeBinding extends ViewDataBinding {
  public final FragmentContainerView navHost;

  public final AppCompatButton actionButton;

  public final AppCompatTextView secondaryTextView;

  public final AppCompatTextView primaryTextView;

  protected String primaryText;

  protected MainWelcomeViewModel viewModel;

  protected String secondaryText;

  protected View.OnClickListener clickListener;

  protected ActivityMainWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHost, AppCompatButton actionButton,
      AppCompatTextView secondaryTextView, AppCompatTextView primaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
    this.actionButton = actionButton;
    this.secondaryTextView = secondaryTextView;
    this.primaryTextView = primaryTextView;
  }

  /**
   * The text and listener setters queue a rebind rather than touching the views at once.
   */
  public abstract void setPrimaryText(String primaryText);

  public abstract void setViewModel(MainWelcomeViewModel viewModel);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
