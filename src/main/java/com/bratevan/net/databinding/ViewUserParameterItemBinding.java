/*
 * Holds the four views of the user-parameter item layout as public final fields. It also gives two
 * inflate methods that build the binding from R.layout.view_user_parameter_item. The shorter
 * inflate passes DataBindingUtil's default component to the longer one.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import il.co.dateland.R;

public abstract class ViewUserParameterItemBinding extends ViewDataBinding {
    public final AppCompatImageView arrow;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView value;

    /**
     * Parameters come in the order arrow, title, icon, value, which differs from the field order;
     * subclasses must pass views in this order.
     */
    protected ViewUserParameterItemBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           AppCompatImageView arrow,
                                           AppCompatTextView title,
                                           AppCompatImageView icon,
                                           AppCompatTextView value) {
        super(bindingComponent, root, localFieldCount
        );
        this.arrow = arrow;
        this.title = title;
        this.icon = icon;
        this.value = value;
    }

    public static ViewUserParameterItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns a ViewDataBinding, so the cast depends on this layout resolving to a
     * ViewUserParameterItemBinding subclass.
     */
    public static ViewUserParameterItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ViewUserParameterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_user_parameter_item, parent,
                attachToParent, bindingComponent);
    }
}
