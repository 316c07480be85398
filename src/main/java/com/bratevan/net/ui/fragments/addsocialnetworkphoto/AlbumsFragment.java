/*
 * Lists the albums of the current Facebook access token and hands a tapped album to the hosting
 * activity. onViewCreated starts loadAlbums, an asynchronous Graph request for /me/albums that
 * asks for id and name only. Its callback replaces the contents of the albums list and tells the
 * adapter to redraw. The adapter reads that same list and shows one text row per album. A tap
 * casts requireActivity() to AddSocialNetworkPhotoActivity and calls openPhotos with the album's
 * id and name, so the fragment must be hosted by that activity.
 */
package com.bratevan.net.ui.fragments.addsocialnetworkphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's Facebook albums; a tapped album opens its photos.
 */
public class AlbumsFragment extends Fragment {

    /**
     * Written only by the loadAlbums callback and read only by the adapter, which takes its row
     * count and row contents from it.
     */
    private final List<JSONObject> albums = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject album = albums.get(position);
            ((TextView) holder.itemView).setText(album.optString("name"));
            // The listener captures this row's album object, so the row opens the album it was
            // last bound to.
            holder.itemView.setOnClickListener(v -> ((AddSocialNetworkPhotoActivity) requireActivity())
                    .openPhotos(album.optString("id"), album.optString("name")));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAlbums();
    }

    void loadAlbums() {
        // When the response has no JSON body or no data array, data is null, the loop adds nothing
        // and the list is shown empty.
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/albums", response -> {
            JSONObject answer = response.getJSONObject();
            JSONArray data = answer != null ? answer.optJSONArray("data") : null;
            // Clearing before adding means a repeated load replaces the earlier albums instead of
            // appending duplicates.
            albums.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                albums.add(data.optJSONObject(i));
            }
            adapter.notifyDataSetChanged();
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
