/*
 * Binds a click handler and a header string onto the back button and header text of the details
 * layout. Each setter stores its value, sets its own dirty bit, notifies the property id and
 * requests a rebind. executeBindings takes and clears the bits atomically and updates only the
 * views whose inputs changed; bit 2 forces both to update. The RecyclerView is mapped by id but
 * left for the owning code to fill.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import il.co.dateland.R;

public class FragmentGayDataCaptureDetailsBindingImpl extends FragmentGayDataCaptureDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only recyclerView is found by id, into slot 3. backButton (slot 1) and headerText (slot 2)
    // are found through layout binding tags, and the root takes slot 0.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  private final ConstraintLayout mboundView0;

  // bit 0: click handler, bit 1: header value, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentGayDataCaptureDetailsBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentGayDataCaptureDetailsBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The superclass order is backButton, recyclerView, headerText, so the slot indices appear out
    // of numeric order: 1, 3, 2.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
          (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
    this.backButton.setTag(null);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    // No observable values are bound, so field changes never mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // 2 is the click handler id and 22 the header value id. Any other id returns false so the
    // caller can tell the variable was not set.
    if (variableId == 2) {
      setClickHandler((View.OnClickListener) variable);
      return true;
    }
    if (variableId == 22) {
      setHeaderValue((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(final View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setHeaderValue(final String headerValue) {
    this.headerValue = headerValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickHandler = this.clickHandler;
    String headerValue = this.headerValue;
    // 0x6 covers bit 1 (header value) and bit 2 (full rebind).
    long dirtyFlagsAnd0x6L = dirtyFlags & 0x6L;

    // 0x5 covers bit 0 (click handler) and bit 2 (full rebind). For example, after only
    // setHeaderValue the flags are 0x2, so this test fails and the listener is left untouched.
    // After invalidateAll the flags are 0x4, so both views are updated.
    if ((dirtyFlags & 0x5L) != 0) {
      this.backButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlagsAnd0x6L) != 0) {
      // A null headerValue is passed to setText as is.
      TextViewBindingAdapter.setText(this.headerText, headerValue);
    }
  }
}
