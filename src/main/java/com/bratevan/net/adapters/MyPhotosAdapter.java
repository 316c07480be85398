/*
 * Recycler adapter for the user's own photo grid. Each row is a MyPhotoItemView a third of the
 * display wide, numbered by its position and marked when it is the chosen avatar. Photo, waiting
 * and error rows offer deletion only in edit mode. Photos are found by equals, or by identity,
 * upload tag or positive id, and are then replaced in place or removed. Removing a photo renumbers
 * the visible rows that follow.
 */
package com.bratevan.net.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.MyPhotoItemView;
import com.bratevan.net.ui.views.MyPhotoItemView_;

import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.utils.helpers.ViewHelper;
import com.bratevan.net.utils.models.MyPhotoItemModel;

import org.androidannotations.annotations.EBean;

@EBean
public class MyPhotosAdapter extends RecyclerViewAdapterBase<Photo, RelativeLayout> {

    Context context;

    private boolean editMode;

    MyPhotoItemView.OnEventsPhotoItem onEventsListener;

    /**
     * Captured on attach and read by removeItem, so the adapter must be attached before anything
     * is removed.
     */
    private RecyclerView recyclerView;

    public MyPhotosAdapter(Context context) {
        this.context = context;
    }

    /**
     * Removes the photo that equals the given one; nothing happens when it is absent.
     */
    public void notifyPhotoChanged(Photo photo) {
        int position = items.indexOf(photo);
        if (position >= 0) {
            removeItem(position);
        }
    }

    // Установка режима для RecyclerView
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row, because whether deletion is offered depends on this flag.
        notifyDataSetChanged();
    }

    public void setOnEventsListener(MyPhotoItemView.OnEventsPhotoItem onEventsListener) {
        this.onEventsListener = onEventsListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Gives each laid-out row from the removed position onward the number i + 1. Rows without
        // a holder are skipped and get their number on their next bind.
        for (int i = position; i < items.size(); i++) {
            if (recyclerView.findViewHolderForAdapterPosition(i) != null) {
                MyPhotoItemView view = (MyPhotoItemView) recyclerView.findViewHolderForAdapterPosition(i).itemView;
                view.setNumberPhoto(i + 1);
            }
        }
    }

    public int indexOfPhoto(Photo photo) {
        return items.indexOf(photo);
    }

    /**
     * Where the photo is in the list, found by its upload tag while it has no id yet; -1 when it
     * is not there.
     */
    public int positionOf(Photo photo) {
        for (int i = 0; i < items.size(); i++) {
            Photo item = items.get(i);
            // Matches the same object, a non-null equal tag or the same positive id; a photo with
            // neither a tag nor an id matches only itself.
            if (item == photo || (photo.getTag() != null && photo.getTag().equals(item.getTag()))
                    || (photo.getPhotoId() > 0 && photo.getPhotoId() == item.getPhotoId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The photo's row shows it again (its upload state changed).
     */
    public void refreshItem(Photo photo) {
        int position = positionOf(photo);
        if (position >= 0) {
            // Stores the passed object, so later lookups and binds see its new state.
            items.set(position, photo);
            notifyItemChanged(position);
        }
    }

    /**
     * A row is marked when its photo is the one chosen as the avatar.
     */
    boolean getItemState(int position) {
        return items.get(position).isSelectedAvatar();
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<RelativeLayout> holder, int position) {
        // Example: a 1080-pixel-wide display gives cells 360 pixels wide.
        int segmentWidth = ViewHelper.getWidthDisplay(context) / 3;
        MyPhotoItemModel.MyPhotoItemType viewType = items.get(position).getViewType();
        MyPhotoItemView view = (MyPhotoItemView) holder.getView();
        boolean shouldAllowPhotoDelete = editMode && (viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO || viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT || viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR);
        view.setUp(items.get(position), segmentWidth, onEventsListener, position, getItemState(position), shouldAllowPhotoDelete);
    }

    @Override
    protected RelativeLayout onCreateItemView(ViewGroup viewGroup, int viewType) {
        return MyPhotoItemView_.create(viewGroup.getContext());
    }
}
