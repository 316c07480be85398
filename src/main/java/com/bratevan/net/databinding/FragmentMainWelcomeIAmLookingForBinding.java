/*
 * Declares the six views of the whom-I-look-for welcome step and the seven variables bound into
 * them. The variables are the UI data, whether the member is male, the age slider's listener and
 * one click listener for each of the four rows. Subclasses implement the setters; this class only
 * keeps the views handed to its constructor.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.main.welcome.IAmLookingForUIData;
import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.ui.views.RangeSeekBar;

/**
 * Binding of the whom-I-look-for welcome step: the age range, the region, the purpose and, for a
 * man, the gay rows (role, whom he looks for). Each row's tap goes to its listener.
 */
public abstract class FragmentMainWelcomeIAmLookingForBinding extends ViewDataBinding {
  public final RangeSeekBar ageRangeSeekBar;

  public final AppCompatTextView ageRangeText;

  public final UserParameterItemView locationItem;

  public final UserParameterItemView lookTargetItem;

  public final UserParameterItemView gaySexRoleItem;

  public final UserParameterItemView gayLookTargetItem;

  protected IAmLookingForUIData mUiData;

  /**
   * A boxed Boolean, so null is possible besides true and false.
   */
  protected Boolean mIsMale;

  /**
   * Receives the slider's range changes, unlike the four click listeners below.
   */
  protected RangeSeekBar.OnRangeSeekBarChangeListener mAgeRangeListener;

  protected View.OnClickListener mLocationClickListener;

  protected View.OnClickListener mLookTargetClickListener;

  protected View.OnClickListener mGaySexRoleClickListener;

  protected View.OnClickListener mGayLookTargetClickListener;

  protected FragmentMainWelcomeIAmLookingForBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RangeSeekBar ageRangeSeekBar, AppCompatTextView ageRangeText,
      UserParameterItemView locationItem, UserParameterItemView lookTargetItem,
      UserParameterItemView gaySexRoleItem, UserParameterItemView gayLookTargetItem) {
    // _localFieldCount, the number of observed fields, is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRangeSeekBar = ageRangeSeekBar;
    this.ageRangeText = ageRangeText;
    this.locationItem = locationItem;
    this.lookTargetItem = lookTargetItem;
    this.gaySexRoleItem = gaySexRoleItem;
    this.gayLookTargetItem = gayLookTargetItem;
  }

  public abstract void setUiData(IAmLookingForUIData uiData);

  public abstract void setIsMale(Boolean isMale);

  public abstract void setAgeRangeListener(RangeSeekBar.OnRangeSeekBarChangeListener listener);

  public abstract void setLocationClickListener(View.OnClickListener listener);

  public abstract void setLookTargetClickListener(View.OnClickListener listener);

  public abstract void setGaySexRoleClickListener(View.OnClickListener listener);

  public abstract void setGayLookTargetClickListener(View.OnClickListener listener);
}
