/*
 * Binds an avatar list cell to a Photo and a click listener. The photo's isSelectedAvatar flag
 * drives both the check mark and the selection overlay, and its photo string goes to
 * AvatarsDataBindingKt.bindImageRes for the SimpleDraweeView. The listener is set on the root
 * layout. Each setter marks its bit in mDirtyFlags and requests a rebind, and executeBindings
 * applies only the groups whose bits are set.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.myprofile.avatars.AvatarsDataBindingKt;

public class ViewAvatarListItemBindingImpl extends ViewAvatarListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout is kept in a field because it receives the click listener.
     */
    private final ConstraintLayout mboundView0;

    public ViewAvatarListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots, the root plus three views, and all of them are located by binding
        // tags because no id-only views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAvatarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the check image, slot 2 the selection overlay and slot 1 the photo view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        this.checkImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlaySelected.setTag(null);
        this.photoImage.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit 0x4, so both the photo views and the root listener are
        // set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 31 sets the photo and id 17 the click listener; any other id returns false.
        if (31 == variableId) {
            setUiData((Photo) variable);
        }
        else if (17 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiData(Photo UiData) {
        this.mUiData = UiData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset under the lock, so a setter running during the pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Photo uiData = mUiData;
        View.OnClickListener onClickListener = mOnClickListener;
        boolean uiDataIsSelectedAvatar = false;
        String uiDataPhoto = null;

        // Mask 0x5 is the photo or a full rebind; a null photo gives a not-selected flag and a
        // null image string.
        if ((dirtyFlags & 0x5L) != 0) {

                if (uiData != null) {
                    uiDataIsSelectedAvatar = uiData.isSelectedAvatar();
                    uiDataPhoto = uiData.getPhoto();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The check mark and the overlay share one flag; e.g. isSelectedAvatar true passes
            // true to bindIsVisible for both views.
            BindingAdaptersKt.bindIsVisible(this.checkImage, uiDataIsSelectedAvatar);
            BindingAdaptersKt.bindIsVisible(this.overlaySelected, uiDataIsSelectedAvatar);
            AvatarsDataBindingKt.bindImageRes(this.photoImage, uiDataPhoto);
        }
        // Mask 0x6 is the listener or a full rebind; a null listener is passed to the root
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    // 0x1 uiData, 0x2 onClickListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
