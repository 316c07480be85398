/*
 * Holds the seven views that the request details layout exposes and the four variables bound into
 * them. inflate builds that layout with the default binding component. The subclass implements the
 * setters that store each variable and move it into these views.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;

import il.co.dateland.R;

/**
 * Binding for the fragment_logging_rest_request_details layout: one logged REST request, with its
 * response body shown once loaded (variables request, responseBody, onClickShowResponseButton,
 * onLongClickResponseBodyText).
 */
public abstract class FragmentLoggingRestRequestDetailsBinding extends ViewDataBinding {
  public final TextView mainTitleText;

  public final TextView serviceText;

  public final TextView taskText;

  public final TextView requestBodyText;

  public final TextView responseHeaderText;

  /**
   * Shown while responseBody is null and hidden once a body is set.
   */
  public final Button showResponseButton;

  /**
   * Takes its text from responseBody, not from request.
   */
  public final TextView responseBodyText;

  /**
   * Its main title, service, task, request body and response header fill the five text views
   * above; a null request empties them.
   */
  protected JustRestRequests request;

  /**
   * Null means the body has not been loaded yet.
   */
  protected String responseBody;

  protected View.OnClickListener onClickShowResponseButton;

  protected View.OnLongClickListener onLongClickResponseBodyText;

  /**
   * The subclass passes in the views it has already found, along with the number of observed
   * fields, which it gives as zero.
   */
  protected FragmentLoggingRestRequestDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainTitleText, TextView serviceText, TextView taskText,
      TextView requestBodyText, TextView responseHeaderText, Button showResponseButton,
      TextView responseBodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitleText = mainTitleText;
    this.serviceText = serviceText;
    this.taskText = taskText;
    this.requestBodyText = requestBodyText;
    this.responseHeaderText = responseHeaderText;
    this.showResponseButton = showResponseButton;
    this.responseBodyText = responseBodyText;
  }

  public static FragmentLoggingRestRequestDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null root inflates the layout unattached; attachToRoot true also adds it to root.
    return ViewDataBinding.<FragmentLoggingRestRequestDetailsBinding>inflateInternal(inflater, R.layout.fragment_logging_rest_request_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setRequest(JustRestRequests request);

  public abstract void setResponseBody(String responseBody);

  public abstract void setOnClickShowResponseButton(View.OnClickListener listener);

  public abstract void setOnLongClickResponseBodyText(View.OnLongClickListener listener);
}
