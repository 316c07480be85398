/*
 * Binds one poll list item: a PollData supplies the photo string and title, and a click listener
 * goes on the root ConstraintLayout. Setters store the value, set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears the flags under the lock and writes only the
 * parts whose bits are set. Bit 0x1 tracks the listener and 0x2 the data. Bit 0x4 is the
 * full-refresh bit that invalidateAll sets, and every check includes it, so a fresh binding writes
 * everything once.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.memberpolls.PollData;
import com.bratevan.net.presentation.main.polls.PollsBindingAdapterKt;

public class ViewItemPollBindingImpl extends ViewItemPollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // info_poll_text is found by its id and placed at index 3 of the bindings array, which the
        // private constructor casts to the first TextView argument.
        sViewsWithIds.put(R.id.info_poll_text, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewItemPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 4 views, indexed as the private
        // constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pollPhotoImage.setTag(null);
        this.titlePollText.setTag(null);
        // Binding tags are cleared once the views are mapped, and setRootTag links the root back
        // to this binding so a later bind on the root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because every check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the click listener and 6 the poll data; other ids return false so the caller
        // knows the value was not taken. A value of the wrong type throws ClassCastException at
        // the cast.
        if (17 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setData((PollData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable PollData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets a fresh
        // bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        View.OnClickListener onClickListener = mOnClickListener;
        String dataPollPhoto = null;
        String dataPollTitle = null;
        PollData data = mData;

        // 0x6 is the data bit or the full-refresh bit; with null data both strings stay null, so
        // the image and title are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            // read data
            if (data != null) {
                // read data.pollPhoto
                dataPollPhoto = data.getPollPhoto();
                // read data.pollTitle
                dataPollTitle = data.getPollTitle();
            }
        }
        // A listener change touches only the root's click handler; a null listener leaves it
        // without one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PollsBindingAdapterKt.bindImageRes(this.pollPhotoImage, dataPollPhoto);
            TextViewBindingAdapter.setText(this.titlePollText, dataPollTitle);
        }
    }
/* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
