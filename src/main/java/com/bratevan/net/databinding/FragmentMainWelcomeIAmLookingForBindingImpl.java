/*
 * Drives a looking-for form from one UI data object, a gender flag and five listeners: an age
 * range bar with its text, four parameter rows, and the two gay-specific rows shown by gender.
 * Each setter stores its value in a superclass field and ORs in its own dirty bit through
 * markDirty, which also requests a rebind. executeBindings later takes and clears all bits under
 * the lock and refreshes only the views whose bit, or the full-rebind bit 0x80, is set. The
 * constructor gathers seven views, clears their binding tags and queues one full pass.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.main.welcome.IAmLookingForUIData;
import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.ui.views.RangeSeekBar;

public class FragmentMainWelcomeIAmLookingForBindingImpl extends FragmentMainWelcomeIAmLookingForBinding {

  /**
   * No included layouts and no id lookups: every view in the bindings array is found through its
   * binding tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout mboundView0;

  // Dirty bits: 0x1 uiData, 0x2 isMale, 0x4 age listener, 0x8 location, 0x10 look target,
  // 0x20 gay role, 0x40 gay look target listeners, 0x80 full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMainWelcomeIAmLookingForBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The seven slots are the root LinearLayout at 0 and, at 1 to 6, the text, seek bar and four
    // parameter rows passed on below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMainWelcomeIAmLookingForBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RangeSeekBar) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (UserParameterItemView) bindings[3]
        , (UserParameterItemView) bindings[4]
        , (UserParameterItemView) bindings[5]
        , (UserParameterItemView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ageRangeText.setTag(null);
    this.ageRangeSeekBar.setTag(null);
    this.locationItem.setTag(null);
    this.lookTargetItem.setTag(null);
    this.gaySexRoleItem.setTag(null);
    this.gayLookTargetItem.setTag(null);
    setRootTag(root);
    // Queues a first full pass; if it runs before any setter, it installs null listeners, gives
    // the gay rows a false flag and skips the data block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 is in every mask of executeBindings, so it alone reruns
        // every block.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setUiData(IAmLookingForUIData uiData) {
    this.mUiData = uiData;
    markDirty(0x1L);
  }

  @Override
  public void setIsMale(Boolean isMale) {
    this.mIsMale = isMale;
    markDirty(0x2L);
  }

  @Override
  public void setAgeRangeListener(RangeSeekBar.OnRangeSeekBarChangeListener listener) {
    this.mAgeRangeListener = listener;
    markDirty(0x4L);
  }

  @Override
  public void setLocationClickListener(View.OnClickListener listener) {
    this.mLocationClickListener = listener;
    markDirty(0x8L);
  }

  @Override
  public void setLookTargetClickListener(View.OnClickListener listener) {
    this.mLookTargetClickListener = listener;
    markDirty(0x10L);
  }

  @Override
  public void setGaySexRoleClickListener(View.OnClickListener listener) {
    this.mGaySexRoleClickListener = listener;
    markDirty(0x20L);
  }

  @Override
  public void setGayLookTargetClickListener(View.OnClickListener listener) {
    this.mGayLookTargetClickListener = listener;
    markDirty(0x40L);
  }

  private void markDirty(long flag) {
    synchronized(this) {
      // OR lets setters add up before the next pass, e.g. setUiData then setIsMale leaves 0x3 and
      // one pass refreshes both data and visibility.
      mDirtyFlags |= flag;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step means a setter running during the pass sets its
      // bit again for a later pass instead of losing it.
      mDirtyFlags = 0;
    }
    IAmLookingForUIData uiData = mUiData;
    // Runs on new data or a full pass; with null data nothing here changes, even after
    // setUiData(null), so the views keep what they showed.
    if ((dirtyFlags & 0x81L) != 0 && uiData != null) {
      // The thumbs follow the data; a value the member is dragging is already there.
      ageRangeSeekBar.setSelectedMaxValue(uiData.getAgeTo());
      ageRangeSeekBar.setSelectedMinValue(uiData.getAgeFrom());
      // The max is written before and again after the min, so whatever the bar did to it while the
      // min moved, the data's max is written last.
      ageRangeSeekBar.setSelectedMaxValue(uiData.getAgeTo());
      // From and to joined by a spaced dash, e.g. 18 and 35 give 18 - 35.
      TextViewBindingAdapter.setText(ageRangeText, uiData.getAgeFrom() + " - " + uiData.getAgeTo());
      locationItem.setValue(uiData.getLocationTitle());
      lookTargetItem.setValue(uiData.getLookTargetTitle());
      gaySexRoleItem.setValue(uiData.getGaySexRoleTitle());
      gayLookTargetItem.setValue(uiData.getGayLookTargetTitle());
    }
    if ((dirtyFlags & 0x82L) != 0) {
      // safeUnbox maps a null flag to false, so before setIsMale both gay rows are given false.
      boolean isMale = ViewDataBinding.safeUnbox(mIsMale);
      BindingAdaptersKt.bindIsVisible(gaySexRoleItem, isMale);
      BindingAdaptersKt.bindIsVisible(gayLookTargetItem, isMale);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // Each listener block tests its own bit plus 0x80, so replacing one listener touches only
      // its view; a null listener is installed as null.
      ageRangeSeekBar.setOnRangeSeekBarChangeListener(mAgeRangeListener);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      locationItem.setOnClickListener(mLocationClickListener);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      lookTargetItem.setOnClickListener(mLookTargetClickListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      gaySexRoleItem.setOnClickListener(mGaySexRoleClickListener);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      gayLookTargetItem.setOnClickListener(mGayLookTargetClickListener);
    }
  }
}
