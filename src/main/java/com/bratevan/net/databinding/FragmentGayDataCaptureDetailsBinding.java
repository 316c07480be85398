/*
 * Abstract data binding for a details screen with a back button, a header text and a RecyclerView.
 * It declares two layout variables, a click handler and a header string, whose values live in
 * protected fields. Their setters are left abstract for the implementation, which also triggers
 * rebinding.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGayDataCaptureDetailsBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final AppCompatTextView headerText;

  /**
   * Set only through setClickHandler. The implementation attaches it to backButton.
   */
  protected View.OnClickListener clickHandler;

  protected String headerValue;

  public final RecyclerView recyclerView;

  protected FragmentGayDataCaptureDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, RecyclerView recyclerView,
      AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. The listener
   * reaches the view only on the next executeBindings.
   */
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setHeaderValue(String headerValue);
}
