/*
 * Abstract binding for the fragment_edit_gay_block_values_fragment layout that exposes its root
 * FrameLayout and a RecyclerView as final fields. inflate uses the default DataBindingComponent
 * and delegates to inflateInternal, which asks ViewDataBinding.inflateInternal to build the
 * binding for that layout and casts the result. The concrete subclass passes the mapped views into
 * the protected constructor.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import il.co.dateland.R;

public abstract class FragmentEditGayBlockValuesFragmentBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * Set once by the constructor. Adapters and layout managers have to be attached by the owning
   * code, because this binding binds nothing to the list.
   */
  public final RecyclerView valuesRecyclerView;

  /**
   * The constructor takes container before valuesRecyclerView. The subclass's super call must keep
   * that order or the fields receive the wrong views.
   */
  protected FragmentEditGayBlockValuesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView valuesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.valuesRecyclerView = valuesRecyclerView;
  }

  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentEditGayBlockValuesFragmentBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The default component means only globally registered binding adapters apply to this layout.
    return FragmentEditGayBlockValuesFragmentBinding.inflateInternal(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflate the item layout according to View type and get ViewDataBinding corresponded.
   */
  public static FragmentEditGayBlockValuesFragmentBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent,
      final Object bindingComponent) {
      // The cast depends on the library mapping this layout id to a subclass of this type.
      return (FragmentEditGayBlockValuesFragmentBinding)ViewDataBinding.inflateInternal(inflater , R.layout.fragment_edit_gay_block_values_fragment, parent, attachToParent, bindingComponent);
    }
}
