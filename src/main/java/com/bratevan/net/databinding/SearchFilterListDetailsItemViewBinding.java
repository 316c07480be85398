/*
 * Declares the binding for the search filter details row: the four views it exposes, the two
 * bindable inputs held in mClickListener and mFilterItem, and static factories. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component. They then
 * delegate to the deprecated overloads, which create the binding from the
 * search_filter_list_details_item_view layout. The two setters are abstract, so a subclass decides
 * how setting an input triggers a rebind.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.searchfilter.SearchFilterItemUi;

/**
 * Databinding wrapper for <code>search_filter_list_details_item_view.xml</code> layout.
 */
public abstract class SearchFilterListDetailsItemViewBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected SearchFilterItemUi mFilterItem;

  public final ImageView arrowImage;

  public final AppCompatImageView groupIcon;

  public final TextView listTitle;

  public final SwitchCompat switchCompat;

  /**
   * The views arrive already looked up and cast; _localFieldCount tells the base class how many
   * observable fields the subclass may track.
   */
  protected SearchFilterListDetailsItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, AppCompatImageView groupIcon, TextView listTitle,
      SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.groupIcon = groupIcon;
    this.listTitle = listTitle;
    this.switchCompat = switchCompat;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setFilterItem(SearchFilterItemUi filterItem);

  public SearchFilterItemUi getFilterItem() {
    return mFilterItem;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static SearchFilterListDetailsItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListDetailsItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_filter_list_details_item_view, root, attachToRoot, bindingComponent);
  }

  public static SearchFilterListDetailsItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListDetailsItemViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent, the root is passed as null and attachToRoot as false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_filter_list_details_item_view, null, false, bindingComponent);
  }

  public static SearchFilterListDetailsItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterListDetailsItemViewBinding bind(View view, Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from this layout.
    return (SearchFilterListDetailsItemViewBinding)bind(bindingComponent, view, R.layout.search_filter_list_details_item_view);
  }
}
