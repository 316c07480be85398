/*
 * Concrete binding for the values-fragment layout with no variables and nothing observed. The root
 * FrameLayout fills slot 0 and the RecyclerView fills slot 1 through its id. The single dirty bit
 * only tracks whether executeBindings has run since the last invalidateAll.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import il.co.dateland.R;

public class FragmentEditGayBlockValuesFragmentBindingImpl extends FragmentEditGayBlockValuesFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id into slot 1. Slot 0 is the root FrameLayout.
    sViewsWithIds.put(R.id.valuesRecyclerView, 1);
  }

  private long mDirtyFlags = -1L;

  public FragmentEditGayBlockValuesFragmentBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Two slots are mapped, one for each view passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentEditGayBlockValuesFragmentBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The argument order follows the abstract constructor: container from slot 0 first, then the
    // RecyclerView from slot 1.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag value is 0x2 here, but any nonzero value works. Only hasPendingBindings reads it,
      // and executeBindings clears it.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    // With zero local fields, no change callback can arrive. The method always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Resetting the flags is what makes hasPendingBindings turn false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
