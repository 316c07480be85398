/*
 * Abstract data binding for the activity_edit_gay_block layout, exposing its nav host and toolbar.
 * The static inflate methods build it through the data binding library, using the default
 * component when none is given.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import il.co.dateland.R;

public abstract class ActivityEditGayBlockBinding extends ViewDataBinding {
  public final FragmentContainerView navHost;

  public final Toolbar toolbar;

  protected ActivityEditGayBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHost, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  public static ActivityEditGayBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditGayBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false for attach mean the root is returned unattached, for the caller to
    // place, for example as the activity content.
    return ViewDataBinding.<ActivityEditGayBlockBinding>inflateInternal(inflater, R.layout.activity_edit_gay_block, null, false, component);
  }
}
