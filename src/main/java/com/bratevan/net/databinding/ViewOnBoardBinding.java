/*
 * Typed handle on the view_on_board layout, exposing its ViewPager and CircleIndicator as final
 * fields for callers to set up. The static inflate and bind helpers all pass the layout id to
 * ViewDataBinding, which creates the concrete binding. Overloads without a component argument fill
 * it in with DataBindingUtil's default component.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.R;

import me.relex.circleindicator.CircleIndicator;

public abstract class ViewOnBoardBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator pageIndicatorView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes views it found in the inflated layout; _localFieldCount is the number of
     * observable fields it watches.
     */
    protected ViewOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator pageIndicatorView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view whose root layout params are
        // not resolved against any parent.
        return ViewDataBinding.<ViewOnBoardBinding>inflateInternal(inflater, R.layout.view_on_board, null, false, component);
    }

    @NonNull
    public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; when false, root still supplies
        // its layout params.
        return ViewDataBinding.<ViewOnBoardBinding>inflateInternal(inflater, R.layout.view_on_board, root, attachToRoot, component);
    }

    public static ViewOnBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that already exists; the cast assumes it was
        // inflated from view_on_board.
        return (ViewOnBoardBinding)bind(component, view, R.layout.view_on_board);
    }
}
