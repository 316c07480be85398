/*
 * Abstract data binding for the activity_lp_rest_request_history layout, exposing its nav host and
 * toolbar. The static inflate methods create it through the data binding library, using the
 * default component when none is given.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import il.co.dateland.R;

public abstract class ActivityLpRestRequestHistoryBinding extends ViewDataBinding {
  public final FragmentContainerView navHost;

  public final Toolbar toolbar;

  protected ActivityLpRestRequestHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHost, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  public static ActivityLpRestRequestHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLpRestRequestHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false for attach mean the root comes back unattached, for the caller to
    // place, for example as the activity content.
    return ViewDataBinding.<ActivityLpRestRequestHistoryBinding>inflateInternal(inflater, R.layout.activity_lp_rest_request_history, null, false, component);
  }
}
