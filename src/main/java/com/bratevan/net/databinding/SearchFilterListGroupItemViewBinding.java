/*
 * Declares the binding for a search filter group row: it exposes the arrow, icon and title views
 * and the bindable mGroup, and offers static inflate and bind factories. Overloads that take no
 * component pass DataBindingUtil's default component. They forward to the deprecated overloads,
 * which inflate or bind the search_filter_list_group_item_view layout. setGroup is left abstract
 * for a subclass to implement.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi;

/**
 * Databinding wrapper for <code>search_filter_list_group_item_view.xml</code> layout.
 */
public abstract class SearchFilterListGroupItemViewBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected SearchFilterGroupItemUi mGroup;

  public final ImageView arrowImage;

  public final ImageView itemIco;

  public final TextView listTitle;

  /**
   * The three views arrive already found and cast, and are stored as final fields so callers can
   * reach them directly.
   */
  protected SearchFilterListGroupItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, ImageView itemIco, TextView listTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.itemIco = itemIco;
    this.listTitle = listTitle;
  }

  public abstract void setGroup(SearchFilterGroupItemUi group);

  public SearchFilterGroupItemUi getGroup() {
    return mGroup;
  }

  public static SearchFilterListGroupItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListGroupItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_filter_list_group_item_view, root, attachToRoot, bindingComponent);
  }

  public static SearchFilterListGroupItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListGroupItemViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_filter_list_group_item_view, null, false, bindingComponent);
  }

  public static SearchFilterListGroupItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListGroupItemViewBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (SearchFilterListGroupItemViewBinding)bind(bindingComponent, view, R.layout.search_filter_list_group_item_view);
  }
}
