/*
 * Holds typed references to the views of the search-filter screen layout, along with the
 * SearchFilterViewModel it shows, and provides static inflate and bind entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_search_filter, and each
 * bind overload ends in ViewDataBinding.bind, so callers get back the concrete subclass built for
 * that layout. The view fields are set once in the constructor and never reassigned. setViewModel
 * is left to the subclass, which stores into mViewModel and schedules a rebind.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.presentation.searchfilter.ExpandableLayout;
import com.bratevan.net.presentation.searchfilter.SearchFilterViewModel;
import com.bratevan.net.ui.views.ItemFilterView;
import com.bratevan.net.ui.views.RangeSeekBar;
import com.bratevan.net.ui.views.SwitcherView;

public abstract class ActivitySearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout additionalDataExpandable;

  @NonNull
  public final ExpandableLayout appearanceExpandable;

  @NonNull
  public final AppCompatButton confirmFilterButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableLayout countryAndReligionExpandable;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final RangeSeekBar distanceSeekBar;

  @NonNull
  public final View divider2;

  @NonNull
  public final ItemFilterView educationSelectLayout;

  @NonNull
  public final ExpandableLayout habitsExpandable;

  @NonNull
  public final ItemFilterView locationSelectLayout;

  @NonNull
  public final ItemFilterView noChildrenSelectLayout;

  @NonNull
  public final ExpandableLayout personalDataExpandable;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitcherView switcherView;

  @NonNull
  public final TextView titleAge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ItemFilterView withPhotoLayout;

  @Bindable
  protected SearchFilterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and is handed to
   * ViewDataBinding unchanged. Each view argument is stored as given, already cast by the caller
   * from the mapped view array.
   */
  protected ActivitySearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout additionalDataExpandable, ExpandableLayout appearanceExpandable,
      AppCompatButton confirmFilterButton, ConstraintLayout contentLayout,
      ExpandableLayout countryAndReligionExpandable, LinearLayout distanceLayout,
      RangeSeekBar distanceSeekBar, View divider2, ItemFilterView educationSelectLayout,
      ExpandableLayout habitsExpandable, ItemFilterView locationSelectLayout,
      ItemFilterView noChildrenSelectLayout, ExpandableLayout personalDataExpandable,
      RangeSeekBar rangeSeekBar, NestedScrollView scrollView, SwitcherView switcherView,
      TextView titleAge, Toolbar toolbar, ItemFilterView withPhotoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDataExpandable = additionalDataExpandable;
    this.appearanceExpandable = appearanceExpandable;
    this.confirmFilterButton = confirmFilterButton;
    this.contentLayout = contentLayout;
    this.countryAndReligionExpandable = countryAndReligionExpandable;
    this.distanceLayout = distanceLayout;
    this.distanceSeekBar = distanceSeekBar;
    this.divider2 = divider2;
    this.educationSelectLayout = educationSelectLayout;
    this.habitsExpandable = habitsExpandable;
    this.locationSelectLayout = locationSelectLayout;
    this.noChildrenSelectLayout = noChildrenSelectLayout;
    this.personalDataExpandable = personalDataExpandable;
    this.rangeSeekBar = rangeSeekBar;
    this.scrollView = scrollView;
    this.switcherView = switcherView;
    this.titleAge = titleAge;
    this.toolbar = toolbar;
    this.withPhotoLayout = withPhotoLayout;
  }

  public abstract void setViewModel(@Nullable SearchFilterViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call. It reads only the field
   * and does not look at the views.
   */
  @Nullable
  public SearchFilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself. This overload and the one-argument overload use the library's
   * default binding component.
   */
  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal, which inflates R.layout.activity_search_filter
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySearchFilterBinding>inflateInternal(inflater, R.layout.activity_search_filter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the four-argument form, with the parent fixed to null and attachToRoot fixed
    // to false.
    return ViewDataBinding.<ActivitySearchFilterBinding>inflateInternal(inflater, R.layout.activity_search_filter, null, false, component);
  }

  public static ActivitySearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast at the end assumes the view was inflated from R.layout.activity_search_filter.
   */
  @Deprecated
  public static ActivitySearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchFilterBinding)bind(component, view, R.layout.activity_search_filter);
  }
}
