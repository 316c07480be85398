/*
 * Abstract binding for a request-history list row backed by LpRestRequests. It holds the request,
 * a click listener and a separate text string, and keeps final references to the title,
 * description, arrow and row layout views. Static helpers inflate
 * R.layout.view_lp_request_history_list_item through the data-binding runtime. The setters are
 * abstract, and only the request has a getter.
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

import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;

import il.co.dateland.R;

public abstract class ViewLpRequestHistoryListItemBinding extends ViewDataBinding {

    protected LpRestRequests requests;

    protected View.OnClickListener clickListener;

    /**
     * Kept apart from the request: the subclass shows this string in titleText, while the
     * description comes from the request.
     */
    protected String text;

    public final TextView titleText;

    public final TextView descriptionText;

    public final ImageView arrowImage;

    /**
     * In the subclass this is the layout's root (slot 0), and it is the view that receives the
     * click listener.
     */
    public final RelativeLayout itemLayout;

    protected ViewLpRequestHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView titleText,
                                                  TextView descriptionText,
                                                  ImageView arrowImage,
                                                  RelativeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;

        this.descriptionText = descriptionText;

        this.arrowImage = arrowImage;

        this.itemLayout = itemLayout;
    }

    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object component) {
        // Returns the binding that the data-binding runtime creates for the inflated layout;
        // attachToRoot follows LayoutInflater.
        return ViewDataBinding.<ViewLpRequestHistoryListItemBinding>inflateInternal(inflater, R.layout.view_lp_request_history_list_item,
                root, attachToRoot, component);
    }

    /**
     * Returns the stored request, which stays null until setRequests assigns one.
     */
    public LpRestRequests getRequests() {
        return requests;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setText(String text);

    public abstract void setRequests(LpRestRequests requests);
}
