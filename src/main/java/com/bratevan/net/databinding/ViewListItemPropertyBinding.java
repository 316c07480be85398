/*
 * Abstract binding for one selectable property row. It keeps the bound PropertyList and a click
 * listener and exposes the selection icon and title views. Static helpers inflate
 * R.layout.view_list_item_property through the data-binding runtime and return the generated
 * binding. The concrete subclass implements the two setters, which decide what the views show.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.mvp.models.user.PropertyList;

import il.co.dateland.R;

public abstract class ViewListItemPropertyBinding extends ViewDataBinding {

    protected PropertyList property;

    protected View.OnClickListener clickListener;

    public final AppCompatImageView selectedIcon;
    public final TextView titleText;

    protected ViewListItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView selectedIcon,
                                          TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.selectedIcon = selectedIcon;
        this.titleText = titleText;
    }

    public static ViewListItemPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so rows inflated this way pick up whatever
        // component is set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; root and
        // attachToRoot keep their LayoutInflater meaning.
        return ViewDataBinding.<ViewListItemPropertyBinding>inflateInternal(inflater, R.layout.view_list_item_property,
                root, attachToRoot, component);
    }

    public PropertyList getProperty() {
        return property;
    }

    /**
     * Implementations store the listener and schedule a rebind; the listener is not applied
     * immediately.
     */
    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setProperty(PropertyList property);
}
