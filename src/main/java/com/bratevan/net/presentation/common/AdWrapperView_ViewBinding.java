/*
 * Butter Knife binding for AdWrapperView. The constructor finds the footer frame, ad frame and
 * close button in a source view, stores them in the target's fields and sends debounced close
 * clicks to closeButtonAction. unbind clears those fields and the click listener, and a second
 * unbind throws.
 */
package com.bratevan.net.presentation.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevan.net.R;

public final class AdWrapperView_ViewBinding implements Unbinder {
  private AdWrapperView target;

  private View closeButtonView;

  public AdWrapperView_ViewBinding(AdWrapperView target) {
    // Searches the target's own view tree for the bound views.
    this(target, target);
  }

  public AdWrapperView_ViewBinding(final AdWrapperView target, View source) {
    this.target = target;

    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ad_bottom_frame, "field 'frameLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'closeButtonAction'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", AppCompatImageButton.class);
    // Kept so that unbind can detach the click listener after the target's fields are cleared.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonAction();
      }
    });
  }

  @Override
  public void unbind() {
    AdWrapperView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLayout = null;
    target.frameLayout = null;
    target.closeButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
