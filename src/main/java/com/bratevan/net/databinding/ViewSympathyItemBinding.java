/*
 * Typed handle on the view_sympathy_item layout: it exposes the avatar, name, bold-title, location
 * and last-visit views and holds the User being shown. setUiData is left to the concrete class,
 * which records the change and schedules a rebind. getUiData returns whatever was last stored. The
 * static inflate and bind helpers pass the layout id to ViewDataBinding, which creates the
 * concrete binding. Overloads without a component use DataBindingUtil's default.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.AvatarSwitcherView;

public abstract class ViewSympathyItemBinding extends ViewDataBinding {

    @Bindable
    protected User mUiData;

    @NonNull
    public final AvatarSwitcherView avatarView;
    @NonNull
    public final TextView lastVisitText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final AppCompatTextView memberIsBoldTitleText;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The parameter order is fixed; the subclass fills each one from its bindings array, at
     * indexes that do not follow this order.
     */
    protected ViewSympathyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarSwitcherView avatarView
        , TextView lastVisitText
        , TextView locationText
        , AppCompatTextView memberIsBoldTitleText
        , AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.lastVisitText = lastVisitText;
        this.locationText = locationText;
        this.memberIsBoldTitleText = memberIsBoldTitleText;
        this.nameText = nameText;
    }
    /**
     * The concrete binding stores the user in mUiData, marks it dirty and schedules a rebind.
     */
    public abstract void setUiData(@Nullable User uiData);
    @Nullable
    public User getUiData() {
        // Null until setUiData is called.
        return mUiData;
    }
    @NonNull
    public static ViewSympathyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSympathyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row view.
        return ViewDataBinding.<ViewSympathyItemBinding>inflateInternal(inflater, R.layout.view_sympathy_item, null, false, component);
    }

    @NonNull
    public static ViewSympathyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSympathyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSympathyItemBinding>inflateInternal(inflater, R.layout.view_sympathy_item, root, attachToRoot, component);
    }

    public static ViewSympathyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSympathyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_sympathy_item.
        return (ViewSympathyItemBinding)bind(component, view, R.layout.view_sympathy_item);
    }
}
