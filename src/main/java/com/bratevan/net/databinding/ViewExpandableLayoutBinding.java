/*
 * Declares the expandable layout's five views and its one bindable variable, the filter group, for
 * data binding. A subclass implements setGroup and renders the group; inflate and bind without a
 * component delegate to the deprecated overloads with the default component, which do the actual
 * work.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi;

/**
 * Databinding wrapper for <code>view_expandable_layout.xml</code> layout.
 */
public abstract class ViewExpandableLayoutBinding extends ViewDataBinding {
  /**
   * Null until setGroup runs; getGroup returns this field as stored.
   */
  @Bindable
  protected SearchFilterGroupItemUi mGroup;

  public final AppCompatImageView arrowImage;

  public final LinearLayoutCompat contentLayout;

  public final AppCompatImageView groupIcon;

  public final TextView groupTitle;

  public final ConstraintLayout headerLayout;

  /**
   * Views come sorted by field name; the subclass casts them out of its bindings array in this
   * order.
   */
  protected ViewExpandableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowImage, LinearLayoutCompat contentLayout,
      AppCompatImageView groupIcon, TextView groupTitle, ConstraintLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.groupIcon = groupIcon;
    this.groupTitle = groupTitle;
    this.headerLayout = headerLayout;
  }

  public abstract void setGroup(SearchFilterGroupItemUi group);

  public SearchFilterGroupItemUi getGroup() {
    return mGroup;
  }

  public static ViewExpandableLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal returns the binding class registered for view_expandable_layout;
    // attachToRoot true adds the layout to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_expandable_layout, root, attachToRoot, bindingComponent);
  }

  public static ViewExpandableLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableLayoutBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from view_expandable_layout.
    return (ViewExpandableLayoutBinding)bind(bindingComponent, view, R.layout.view_expandable_layout);
  }
}
