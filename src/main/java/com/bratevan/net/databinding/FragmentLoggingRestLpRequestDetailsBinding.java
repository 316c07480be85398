/*
 * Abstract data binding for the fragment_logging_rest_lp_request_details layout. It exposes a
 * header, a close button, method and URL texts, status and time labels with their values, and the
 * root RelativeLayout as final fields. Four layout variables, a click handler, a long-click
 * handler, an LpRestRequests request and a header string, are held in protected fields. Their
 * abstract setters are left to the implementation, which decides how each value reaches the views.
 * inflate and inflateInternal build the binding through ViewDataBinding.inflateInternal and cast
 * it to this type.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;

import il.co.dateland.R;

public abstract class FragmentLoggingRestLpRequestDetailsBinding extends ViewDataBinding {
  public final AppCompatButton closeButton;

  public final AppCompatTextView headerText;

  /**
   * Like the other variable fields, this is written only through its abstract setter. This class
   * alone does not show which view receives it.
   */
  protected View.OnClickListener clickHandler;

  protected View.OnLongClickListener longClickHandler;

  /**
   * Holds the request passed to setRequest. Which of the text views it feeds is decided by the
   * implementation's bindings, not here.
   */
  protected LpRestRequests request;

  protected String headerValue;

  public final TextView methodText;

  public final TextView urlText;

  public final AppCompatTextView statusLabel;

  public final TextView statusText;

  public final AppCompatTextView timeLabel;

  public final TextView timeText;

  public final RelativeLayout rootLayout;

  /**
   * closeButton is the last parameter but the first field assigned. The implementation's super
   * call must pass the views in this parameter order, or fields such as statusLabel and statusText
   * will receive each other's views.
   */
  protected FragmentLoggingRestLpRequestDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText, TextView methodText, TextView urlText,
      AppCompatTextView statusLabel, TextView statusText, AppCompatTextView timeLabel,
      TextView timeText, RelativeLayout rootLayout, AppCompatButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.methodText = methodText;
    this.urlText = urlText;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentLoggingRestLpRequestDetailsBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Uses the default DataBindingComponent, so only globally registered binding adapters apply.
    return FragmentLoggingRestLpRequestDetailsBinding.inflateInternal(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentLoggingRestLpRequestDetailsBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent,
      final Object bindingComponent) {
      // The cast relies on the library producing a binding of this type for this layout id.
      return (FragmentLoggingRestLpRequestDetailsBinding)ViewDataBinding.inflateInternal(inflater , R.layout.fragment_logging_rest_lp_request_details, parent, attachToParent, bindingComponent);
    }

  /**
   * Like the other three setters, it is abstract. Storing the value and requesting a rebind is
   * left to the concrete binding.
   */
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setLongClickHandler(View.OnLongClickListener longClickHandler);

  /**
   * The request object is kept as given in the protected request field once the implementation
   * stores it.
   */
  public abstract void setRequest(LpRestRequests request);

  public abstract void setHeaderValue(String headerValue);
}
