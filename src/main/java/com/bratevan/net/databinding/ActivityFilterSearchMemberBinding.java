/*
 * Wraps a root view as a ViewBinding that exposes no child views; bind stores whatever view it is
 * given without looking anything up.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityFilterSearchMemberBinding implements ViewBinding {
  private final View rootView;

  private ActivityFilterSearchMemberBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFilterSearchMemberBinding bind(View rootView) {
    return new ActivityFilterSearchMemberBinding(rootView);
  }
}
