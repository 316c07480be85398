package com.bratevan.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout: its root view only (no view of it is read through the binding).
 */
public final class ViewProfilePropertiesWrapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewProfilePropertiesWrapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePropertiesWrapBinding bind(@NonNull View rootView) {
    return new ViewProfilePropertiesWrapBinding(rootView);
  }
}
