package com.bratevan.net.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout: its root only (no caller binds its views).
 */
public final class ViewSettingsSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSettingsSelectorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
