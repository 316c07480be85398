/*
 * Concrete binding for the parameters-list layout with no variables and no observed data. It maps
 * two views, the root RelativeLayout in slot 0 and the ListView in slot 1 through its id, and
 * keeps only a dirty flag so hasPendingBindings answers correctly. executeBindings has nothing to
 * apply and just clears that flag.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import il.co.dateland.R;

public class FragmentEditGayBlockParametersListBindingImpl extends FragmentEditGayBlockParametersListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the ListView is looked up by id, into slot 1. The root takes slot 0.
    sViewsWithIds.put(R.id.listView, 1);
  }

  private long mDirtyFlags = -1L;

  public FragmentEditGayBlockParametersListBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Two slots are mapped, matching the indices cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentEditGayBlockParametersListBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // A local field count of 0 means this binding never observes any LiveData or observable field.
    super(bindingComponent, root, 0, (ListView) bindings[1], (RelativeLayout) bindings[0]);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag this binding uses. It is set only so hasPendingBindings reports
      // true until the first executeBindings.
      mDirtyFlags = 0x1L;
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
    // No layout variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound to the views. Clearing the flag is the whole effect and makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
