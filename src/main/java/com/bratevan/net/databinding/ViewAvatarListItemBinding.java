/*
 * Abstract data binding for an avatar tile. The constructor hands the root and the local field
 * count to ViewDataBinding and keeps the three child views. mUiData and mOnClickListener are
 * @Bindable and are set only through abstract setters that a concrete subclass implements.
 */
package com.bratevan.net.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.mvp.models.photo.Photo;

/**
 * Typed views of one avatar tile plus the Photo and the click listener it binds; the subclass
 * decides how the setters trigger rebinding.
 */
public abstract class ViewAvatarListItemBinding extends ViewDataBinding {

    @Bindable
    protected Photo mUiData;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final View overlaySelected;
    @NonNull
    public final SimpleDraweeView photoImage;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the three views are stored as given,
     * with no null checks.
     */
    protected ViewAvatarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkImage
        , View overlaySelected
        , SimpleDraweeView photoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.overlaySelected = overlaySelected;
        this.photoImage = photoImage;
    }

    public abstract void setUiData(@Nullable Photo uiData);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
