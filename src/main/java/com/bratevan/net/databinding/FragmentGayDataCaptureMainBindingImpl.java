/*
 * Binds an enabled flag and a click handler onto the action button of the main data-capture
 * layout. Both setters store the value, set their own bit in mDirtyFlags under the lock, notify
 * the property id and request a rebind. executeBindings snapshots and clears the bits, then sets
 * the listener and the enabled state only when their bit or the full-rebind bit is present.
 * Header, icon, title, dividers and container are mapped by id but not bound here.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import il.co.dateland.R;

public class FragmentGayDataCaptureMainBindingImpl extends FragmentGayDataCaptureMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 are filled through these ids. The action button (slot 1) and the root (slot 0)
    // are found through layout binding tags instead.
    sViewsWithIds.put(R.id.headerText, 2);
    sViewsWithIds.put(R.id.mainIcon, 3);
    sViewsWithIds.put(R.id.mainTitleText, 4);
    sViewsWithIds.put(R.id.dividerBefore, 5);
    sViewsWithIds.put(R.id.parametersContainer, 6);
    sViewsWithIds.put(R.id.dividerAfter, 7);
  }

  private final ConstraintLayout mboundView0;

  // bit 0: enabled, bit 1: click handler, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentGayDataCaptureMainBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Eight slots are mapped, indices 0 to 7, matching the highest index used in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentGayDataCaptureMainBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the abstract constructor order: dividerAfter (7), dividerBefore (5),
    // headerText (2), mainIcon (3), mainTitleText (4), parametersContainer (6), then actionButton
    // (1).
    super(bindingComponent, root, 0, (View) bindings[7], (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (LinearLayout) bindings[6], (AppCompatButton) bindings[1]
        );
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.actionButton.setTag(null);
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
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // 18 is the enabled variable id and 19 the click handler id. Any other id leaves variableSet
    // false.
    if (18 == variableId) {
      setEnabled((Boolean) variable);
    } else if (19 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(final Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(final View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    View.OnClickListener clickHandler = this.clickHandler;
    // 0x5 covers bit 0 (enabled) and bit 2 (full rebind).
    long dirtyFlagsAnd0x5L = dirtyFlags & 0x5L;
      boolean enabledJavaLangBooleanFalse = false;

    if ((dirtyFlagsAnd0x5L) != 0) {
          // safeUnbox maps null to false. For example, setEnabled(null) sets flags to 0x1, so this
          // runs and the button ends up disabled.
          enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
    }

    // 0x6 covers bit 1 (click handler) and bit 2 (full rebind). Setting only enabled therefore
    // leaves the listener as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      this.actionButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlagsAnd0x5L) != 0) {
      this.actionButton.setEnabled(enabledJavaLangBooleanFalse);
    }
  }
}
