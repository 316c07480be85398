package com.bratevan.net.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.presentation.main.welcome.WhereILiveUIData;

public abstract class FragmentMainWelcomeWhereILiveBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can read it while binding; it stays null until setData is called.
     */
    protected WhereILiveUIData data;

    protected View.OnClickListener clickListener;

    /**
     * Boxed, so it can be null before any value is set; the subclass unboxes it when it binds.
     */
    protected Boolean isMale;

    public final AppCompatTextView titleText;

    public final AppCompatTextView directionText;

    public final AppCompatImageView welcomeIcon;

    public final UserParameterItemView parameterItem;

    public final AppCompatTextView whereLiveText;

    protected FragmentMainWelcomeWhereILiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   AppCompatTextView titleText,
                                                AppCompatTextView directionText,
                                                AppCompatImageView welcomeIcon,
                                                UserParameterItemView parameterItem,
                                                AppCompatTextView whereLiveText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;

        this.directionText = directionText;

        this.welcomeIcon = welcomeIcon;

        this.parameterItem = parameterItem;

        this.whereLiveText = whereLiveText;
    }

    public abstract void setData(WhereILiveUIData data);

    public WhereILiveUIData getData() {
        return data;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setIsMale(Boolean isMale);
}
