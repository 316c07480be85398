/*
 * Shows the photos of one Facebook album as a square-cell grid and lets the user toggle each photo
 * in the presenter's selection. onViewCreated sets the activity's toolbar title to albumName and
 * calls loadPhotos. That Graph request for /{albumId}/photos asks for id and images, and its
 * callback turns each item that has an image into a Photo before redrawing the grid. Selection
 * state lives in the presenter of the hosting AddSocialNetworkPhotoActivity: binding reads it to
 * dim chosen photos, and a tap toggles it and rebinds only that cell. albumId and albumName must
 * be set before onViewCreated.
 */
package com.bratevan.net.ui.fragments.addsocialnetworkphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.mvp.models.facebook.photos.Photo;
import com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter;
import com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one Facebook album, three a row; a tap chooses or unchooses a photo (a chosen one
 * is dimmed).
 */
public class PhotosFragment extends Fragment {

    private static final int COLUMNS = 3;

    String albumId;

    String albumName;

    /**
     * Can be filled from the arguments, but the dimming in isSelected reads the presenter's
     * selection, not this list.
     */
    List<Photo> selectedPhotos = new ArrayList<>();

    private final List<Photo> photos = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // The cell side is the grid's current width divided by COLUMNS; for example, 1080 px
            // wide gives 360 px squares.
            int size = parent.getWidth() / COLUMNS;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            ImageViewExtKt.loadImage(image, photo.getUrl());
            // Half opacity marks a photo as chosen. Because it is recomputed on every bind,
            // recycled cells never keep another photo's state.
            image.setAlpha(isSelected(photo) ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                presenter().togglePhoto(photo);
                // Rebinding just this cell re-runs isSelected, so the alpha follows the toggle
                // without redrawing the whole grid.
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    };

    private AddSocialNetworkPhotoPresenter presenter() {
        return ((AddSocialNetworkPhotoActivity) requireActivity()).getPresenter();
    }

    /**
     * Compares ids rather than object identity, so a Photo rebuilt by a reload still counts as
     * chosen. The cost is linear in the selection size per bound cell.
     */
    private boolean isSelected(Photo photo) {
        for (Photo selected : presenter().getSelectedPhotos()) {
            if (selected.getId().equals(photo.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AddSocialNetworkPhotoActivity) requireActivity()).setToolbarTitle(albumName);
        loadPhotos();
    }

    void loadPhotos() {
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + albumId + "/photos", response -> {
            JSONObject answer = response.getJSONObject();
            JSONArray data = answer != null ? answer.optJSONArray("data") : null;
            // Cleared first so a reload replaces the grid's contents instead of adding to them.
            photos.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                JSONArray images = item.optJSONArray("images");
                // The largest size comes first.
                String url = images != null && images.length() > 0 ? images.optJSONObject(0).optString("source") : null;
                // Items with no images array, or an empty one, are skipped, so the grid can hold
                // fewer cells than the response's data array.
                if (url != null) {
                    // The item's id is passed in both id positions, with the source label
                    // facebook.
                    photos.add(new Photo(item.optString("id"), url, "facebook", item.optString("id")));
                }
            }
            adapter.notifyDataSetChanged();
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,images");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
