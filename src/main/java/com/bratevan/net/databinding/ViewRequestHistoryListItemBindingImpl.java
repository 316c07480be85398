/*
 * Binds one request-history list item: a title string, three labels read from a JustRestRequests
 * object, and a click listener on the item layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings() later takes and clears the bits under the
 * object's lock. It then writes only the views whose own bit, or the invalidate-all bit, is set.
 * setVariable() lets a caller assign the same three values by variable id.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;

import il.co.dateland.R;

public class ViewRequestHistoryListItemBindingImpl extends ViewRequestHistoryListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow image is looked up by id, at slot 5; mapBindings fills the other five slots
     * from the views' binding tags, which is why the constructor clears those five tags and leaves
     * the image's tag alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.right_arrow_image, 5);
    }

    // dirty flag bits: 0x1 click listener, 0x2 text, 0x4 requests, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ViewRequestHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 to 4 come from tagged views and index 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewRequestHistoryListItemBindingImpl(final DataBindingComponent bindingComponent,
                                                  final View root,
                                                  final Object[] bindings) {
        // The casts fix which slot feeds which superclass parameter, so reordering them would hand
        // the wrong view to a field.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[4],
                (TextView) bindings[1],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.itemLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the flags with 0x8 alone. That bit lies in all three masks used by executeBindings(), so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending single bits are dropped; nothing is lost because
        // 0x8 matches every mask in executeBindings().
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings() runs, since that is the only place the flags go back to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered (the superclass gets a local field count of 0), so no
     * field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Each setter stores its value before setting its bit, so the rebind that follows reads the
     * new value; requestRebind() schedules executeBindings().
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRequests(JustRestRequests requests) {
        this.requests = requests;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final String text = this.text;
        final JustRestRequests requests = this.requests;

        String requestsLabel = null;
        String requestsValue = null;
        String requestsDescription = null;
        // Each mask pairs one variable's bit with 0x8. Example: after setText alone the flags are
        // 0x2, giving 0x2 & 0x9 = 0, 0x2 & 0xa = 0x2, 0x2 & 0xc = 0, so only the title text is
        // written.
        long dirtyFlagsAndInt0x9L = dirtyFlags & 0x9L;
        long dirtyFlagsAndInt0xAL = dirtyFlags & 0xaL;
        long dirtyFlagsAndInt0xCL = dirtyFlags & 0xcL;

        if (dirtyFlagsAndInt0xCL != 0) {


            // When requests is null the three strings stay null, so the description, label and
            // value views are cleared rather than left showing an earlier item.
            if (requests != null) {
                requestsLabel = requests.getServiceTitle();
                requestsValue = requests.getTaskTitle();
                requestsDescription = requests.getMainTitle();
            }
        }
        if ((dirtyFlagsAndInt0xAL) != 0) {


                TextViewBindingAdapter.setText(this.titleText, text);

        }
        if ((dirtyFlagsAndInt0xCL) != 0) {


                TextViewBindingAdapter.setText(this.descriptionText, requestsDescription);
                TextViewBindingAdapter.setText(this.labelText, requestsLabel);
                TextViewBindingAdapter.setText(this.valueText, requestsValue);
        }
        if ((dirtyFlagsAndInt0x9L) != 0) {


                this.itemLayout.setOnClickListener(clickListener);

        }
    }

    /**
     * Dispatches by id to the matching setter (positionTitle goes to setText) and returns false
     * for any other id; a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.bratevan.net.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (com.bratevan.net.BR.positionTitle == variableId) {
            setText((String) variable);
        } else if (com.bratevan.net.BR.request == variableId) {
            setRequests((JustRestRequests) variable);
        } else {
            return false;
        }
        return true;
    }
}
