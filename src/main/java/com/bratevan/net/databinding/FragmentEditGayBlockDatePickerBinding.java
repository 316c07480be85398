/*
 * Abstract binding for the date picker fragment layout. It exposes the picker and the root layout
 * and takes the view model as its one variable, which the subclass sets. The inflate methods pass
 * the caller's parent and attach flag through to the data binding library, using the default
 * component when none is given.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockParametersViewModel;

import il.co.dateland.R;

public abstract class FragmentEditGayBlockDatePickerBinding extends ViewDataBinding {
  public final DatePicker datePicker;

  public final RelativeLayout rootLayout;

  /**
   * Held for the subclass to read during binding. This class offers no getter for it.
   */
  protected EditGayBlockParametersViewModel viewModel;

  protected FragmentEditGayBlockDatePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePicker, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(EditGayBlockParametersViewModel viewModel);

  public static FragmentEditGayBlockDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditGayBlockDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentEditGayBlockDatePickerBinding>inflateInternal(inflater, R.layout.fragment_edit_gay_block_date_picker, root, attachToRoot, component);
  }
}
