/*
 * Abstract data binding for the main data-capture screen. It exposes its header, icon, title,
 * dividers, parameters container and action button as final fields. Two layout variables, a click
 * handler and an enabled flag, are kept in protected fields and set through abstract setters that
 * the implementation turns into rebinds. inflate uses the default DataBindingComponent and
 * delegates to ViewDataBinding.inflateInternal for the fragment_gay_data_capture_main layout.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import il.co.dateland.R;

public abstract class FragmentGayDataCaptureMainBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final View dividerAfter;

  public final View dividerBefore;

  public final AppCompatTextView headerText;

  protected View.OnClickListener clickHandler;

  /**
   * A boxed Boolean, so it can be null. The implementation unboxes it, and a null value becomes
   * false.
   */
  protected Boolean enabled;

  public final AppCompatImageView mainIcon;

  public final AppCompatTextView mainTitleText;

  /**
   * Filled by the owning code. No variable of this binding writes to it.
   */
  public final LinearLayout parametersContainer;

  /**
   * The parameter order differs from the field declaration order, with actionButton last. The
   * implementation's super call depends on this exact order.
   */
  protected FragmentGayDataCaptureMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerAfter, View dividerBefore, AppCompatTextView headerText,
      AppCompatImageView mainIcon, AppCompatTextView mainTitleText,
      LinearLayout parametersContainer, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAfter = dividerAfter;
    this.dividerBefore = dividerBefore;
    this.headerText = headerText;
    this.mainIcon = mainIcon;
    this.mainTitleText = mainTitleText;
    this.parametersContainer = parametersContainer;
    this.actionButton = actionButton;
  }

  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentGayDataCaptureMainBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Any custom binding adapters must come from the globally set default component.
    return FragmentGayDataCaptureMainBinding.inflateInternal(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentGayDataCaptureMainBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent,
      final Object bindingComponent) {
      return (FragmentGayDataCaptureMainBinding)ViewDataBinding.inflateInternal(inflater , R.layout.fragment_gay_data_capture_main, parent, attachToParent, bindingComponent);
    }

  /**
   * The implementation attaches this listener to actionButton on the next executeBindings.
   */
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Controls only actionButton's enabled state once bound. Passing null disables the button.
   */
  public abstract void setEnabled(Boolean enabled);
}
