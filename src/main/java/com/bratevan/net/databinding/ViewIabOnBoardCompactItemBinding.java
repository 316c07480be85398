/*
 * Wraps one inflated compact slide in a view binding. inflate never attaches during inflation. It
 * adds the slide to parent afterwards only when asked, then hands it to bind. bind looks up the
 * picture and text views by id and throws NullPointerException if either is missing, so a built
 * binding never holds a null view.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bratevan.net.R;

/**
 * View binding for view_iab_on_board_compact_item: one compact on-boarding slide (the purchase screens), its picture and its text.
 */
public final class ViewIabOnBoardCompactItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView valueTextView;

  private ViewIabOnBoardCompactItemBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIabOnBoardCompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent the slide is added to parent; the binding's root is the slide itself.
   */
  @NonNull
  public static ViewIabOnBoardCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params even though the slide is not attached here.
    View root = inflater.inflate(R.layout.view_iab_on_board_compact_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIabOnBoardCompactItemBinding bind(@NonNull View rootView) {
    AppCompatImageView iconImageView = rootView.findViewById(R.id.iconImageView);
    // findViewById checks rootView itself and its whole subtree, so the first view with each id
    // anywhere below is taken.
    AppCompatTextView valueTextView = rootView.findViewById(R.id.valueTextView);
    if (iconImageView == null || valueTextView == null) {
      throw new NullPointerException("Missing required view in view_iab_on_board_compact_item");
    }
    return new ViewIabOnBoardCompactItemBinding(rootView, iconImageView, valueTextView);
  }
}
