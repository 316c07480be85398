/*
 * Abstract binding for the fragment_edit_gay_block_parameters_list layout that exposes its
 * ListView and root RelativeLayout as final fields. The static inflate methods pass the layout id
 * to ViewDataBinding.inflateInternal and cast the result to this type; the concrete subclass
 * supplies the views through the protected constructor.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import il.co.dateland.R;

public abstract class FragmentEditGayBlockParametersListBinding extends ViewDataBinding {
  /**
   * Both view references are set once in the constructor and never change for the life of the
   * binding.
   */
  public final ListView listView;

  public final RelativeLayout container;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The implementation
   * passes 0.
   */
  protected FragmentEditGayBlockParametersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.container = container;
  }

  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentEditGayBlockParametersListBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Uses the default DataBindingComponent, so any custom binding adapters come from whatever
    // component the app has set globally.
    return FragmentEditGayBlockParametersListBinding.inflateInternal(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentEditGayBlockParametersListBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent,
      final Object bindingComponent) {
      // The cast relies on the library creating a binding of this type for this layout id.
      return (FragmentEditGayBlockParametersListBinding)ViewDataBinding.inflateInternal(inflater , R.layout.fragment_edit_gay_block_parameters_list, parent, attachToParent, bindingComponent);
    }
}
