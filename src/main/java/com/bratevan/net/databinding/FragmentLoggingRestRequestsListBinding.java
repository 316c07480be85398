/*
 * Exposes the single RecyclerView of the request-log list layout and inflates that layout with the
 * default binding component. The binding has no variables, so callers fill the list through
 * recyclerView themselves.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import il.co.dateland.R;

/**
 * Binding for the fragment_logging_rest_requests_list layout (both request logs list with it); it
 * declares no layout variables.
 */
public abstract class FragmentLoggingRestRequestsListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected FragmentLoggingRestRequestsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentLoggingRestRequestsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null root inflates the layout unattached; attachToRoot true also adds it to root.
    return ViewDataBinding.<FragmentLoggingRestRequestsListBinding>inflateInternal(inflater, R.layout.fragment_logging_rest_requests_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
