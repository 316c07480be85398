/*
 * Abstract binding for a request-history row backed by JustRestRequests. Like the LpRestRequests
 * row, it holds a text string, the request and a click listener. It also keeps label and value
 * text views, giving six view references in all. Static helpers inflate
 * R.layout.view_request_history_list_item through the data-binding runtime, and the concrete
 * subclass implements the three setters.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;

import il.co.dateland.R;

public abstract class ViewRequestHistoryListItemBinding extends ViewDataBinding {

    /**
     * There is no getter, so only subclasses can read this value.
     */
    protected String text;

    protected JustRestRequests requests;

    protected View.OnClickListener clickListener;

    public final TextView titleText;

    public final TextView descriptionText;

    public final ImageView arrowImage;

    /**
     * A RelativeLayout reference for the row layout, stored like the other views and never changed
     * after construction.
     */
    public final RelativeLayout itemLayout;

    public final TextView labelText;

    public final TextView valueText;

    protected ViewRequestHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView titleText,
                                                TextView descriptionText,
                                                ImageView arrowImage,
                                                RelativeLayout itemLayout,
                                                TextView labelText,
                                                TextView valueText) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;

        this.descriptionText = descriptionText;

        this.arrowImage = arrowImage;

        this.itemLayout = itemLayout;

        this.labelText = labelText;

        this.valueText = valueText;
    }

    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {
        // inflateInternal inflates the layout and returns its generated binding; with attachToRoot
        // false, root only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ViewRequestHistoryListItemBinding>inflateInternal(inflater,
                R.layout.view_request_history_list_item,
                root, attachToRoot, component);
    }

    /**
     * Returns the stored request, which is null until something assigns it.
     */
    public JustRestRequests getRequests() {
        return requests;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setText(String text);

    public abstract void setRequests(JustRestRequests requests);
}
