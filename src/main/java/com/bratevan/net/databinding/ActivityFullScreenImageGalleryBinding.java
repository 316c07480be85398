package com.bratevan.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout: its root view only (no view of it is read through the binding).
 */
public final class ActivityFullScreenImageGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityFullScreenImageGalleryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageGalleryBinding bind(@NonNull View rootView) {
    return new ActivityFullScreenImageGalleryBinding(rootView);
  }
}
