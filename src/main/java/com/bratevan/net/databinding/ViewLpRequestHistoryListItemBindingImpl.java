/*
 * Binds one LpRestRequests entry to a list row. The request's main title goes to the description
 * text, a separately supplied string goes to the title text, and the click listener goes on the
 * row layout, which is the root view itself. Each setter marks its own dirty bit and requests a
 * rebind. executeBindings consumes all bits at once and touches only the views whose inputs
 * changed.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;

import il.co.dateland.R;

public class ViewLpRequestHistoryListItemBindingImpl extends ViewLpRequestHistoryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the arrow image is located by id, into slot 3; the other three views are found by
        // tag.
        viewIds.put(R.id.right_arrow_image, 3);
    }

    public ViewLpRequestHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the row layout, which is also the root, 1 the description, 2 the title
        // and 3 the arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ViewLpRequestHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[0]
        );
        // The arrow is skipped here because it was found by id, not by tag.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Dirty bits: 0x1 click listener, 0x2 text, 0x4 requests, 0x8 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        String descriptionTextB;
        LpRestRequests requestsLocal;
        View.OnClickListener clickListener1Local;
        // The bits are read and zeroed under the lock the setters also hold, so a concurrent
        // setter's bit survives for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String text = this.text;
        requestsLocal = this.requests;
        View.OnClickListener clickListener1Local2 = this.clickListener;
        // Mask 0x9 covers the click listener and mask 0xa covers the title text; each includes the
        // full-rebind bit 0x8.
        long dirtyFlagsLocalPartially = dirtyFlagsLocal & 0x9L;
        long dirtyFlagsLocalPartially2 = dirtyFlagsLocal & 0xaL;

        // Mask 0xc (request or full rebind): a null request clears the description to null.
        // Example: only setRequests ran, giving 0x4, so just the description updates and the title
        // and listener are left as they were.
        if ((dirtyFlagsLocal & 0xcL) != 0L) {
            if (requestsLocal != null) {
                descriptionTextB = requestsLocal.getMainTitle();
            }
            else {
                descriptionTextB = null;
            }
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextB);
        }

        if (dirtyFlagsLocalPartially2 != 0L) {
            // The title comes from the text field alone, so changing the request never changes it.
            TextViewBindingAdapter.setText(this.titleText, text);
        }

        if (dirtyFlagsLocalPartially != 0L) {
            if (clickListener1Local2 != null) {
                clickListener1Local = clickListener1Local2;
            }
            else {
                clickListener1Local = null;
            }
            // The listener goes on the root row layout, so a tap anywhere on the row triggers it.
            this.itemLayout.setOnClickListener(clickListener1Local);
        }
    }

    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int listenerBit) {
        // No observable fields are registered (count 0), so this never requests a rebind.
        return false;
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRequests(@Nullable LpRestRequests Requests) {
        this.requests = Requests;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The positionTitle id feeds setText and the request id feeds setRequests; unknown ids
        // return false before anything is set.
        if (com.bratevan.net.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (com.bratevan.net.BR.positionTitle == variableId) {
            setText((String) variable);
        } else if (com.bratevan.net.BR.request == variableId) {
            setRequests((LpRestRequests) variable);
        } else {
            return false;
        }
        return true;
    }
}
