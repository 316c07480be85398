package com.bratevan.net.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.views.MyPhotoItemView;
import com.bratevan.net.ui.views.MyPhotoItemView_;

import belrevia.core.utils.domain.models.MyPhotoItemModel;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.presentation.common.ViewHelper;

import org.androidannotations.annotations.EBean;

@EBean
public class MyPhotosAdapter extends RecyclerViewAdapterBase<Photo, RelativeLayout> {

    Context context;

    private boolean editMode;

    MyPhotoItemView.OnEventsPhotoItem onEventsListener;

    private RecyclerView recyclerView;

    public MyPhotosAdapter(Context context) {
        this.context = context;
    }

    public void notifyPhotoChanged(Photo photo) {
        // Lookup uses equals(). A photo not in the list is ignored; a found one is removed.
        int position = items.indexOf(photo);
        if (position >= 0) {
            removeItem(position);
        }
    }

    // Установка режима для RecyclerView
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so delete controls follow the new mode.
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

    /**
     * Requires the adapter to be attached first, because recyclerView is set only in
     * onAttachedToRecyclerView().
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Rows after the removed one shift down and get 1-based numbers. Removing index 1 of four
        // renumbers the two rows after it as 2 and 3.
        for (int i = position; i < items.size(); i++) {
            if (recyclerView.q0(i) != null) {
                MyPhotoItemView view = (MyPhotoItemView) recyclerView.q0(i).itemView;
                view.setNumberPhoto(i + 1);
            }
        }
    }

    public int indexOfPhoto(Photo photo) {
        return items.indexOf(photo);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        // Three columns per screen width: a 1080 px screen gives 360 px.
        int segmentWidth = ViewHelper.getScreenWidth(context) / 3;
        MyPhotoItemModel.MyPhotoItemType viewType = ((Photo) items.get(position)).getViewType();
        MyPhotoItemView view = (MyPhotoItemView) holder.getView();
        // Only photo, waiting and error items can be deleted, and only in edit mode.
        boolean shouldAllowPhotoDelete = editMode && (viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO || viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT || viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR);
        view.setUp((Photo) items.get(position), segmentWidth, onEventsListener, position, getItemState(position), shouldAllowPhotoDelete);
    }

    @Override
    protected RelativeLayout onCreateItemView(ViewGroup viewGroup, int viewType) {
        return MyPhotoItemView_.create(viewGroup.getContext());
    }
}
