package com.bratevan.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout: its root view only (no view of it is read through the binding).
 */
public final class DialogFragmentSpinnerPropertyItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogFragmentSpinnerPropertyItemsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSpinnerPropertyItemsBinding bind(@NonNull View rootView) {
    return new DialogFragmentSpinnerPropertyItemsBinding(rootView);
  }
}
