/*
 * Creates PhotosFragment through a builder that stores albumId, albumName and selectedPhotos in
 * the argument bundle, wrapping the photo list with Parceler. onCreate copies each value back into
 * the matching field before the superclass runs, so the fields are ready before the view callbacks
 * read albumName and albumId. A key absent from the bundle leaves the field's default: null for
 * the strings and the empty list for selectedPhotos.
 */
package com.bratevan.net.ui.fragments.addsocialnetworkphoto;

import android.os.Bundle;

import com.bratevan.net.mvp.models.facebook.photos.Photo;

import org.androidannotations.api.builder.FragmentBuilder;
import org.parceler.Parcels;

import java.util.List;

/**
 * The concrete photos fragment: its arguments are read in onCreate; create it through builder().
 */
public final class PhotosFragment_ extends PhotosFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that later lifecycle steps see the argument values
        // rather than the defaults.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("albumId")) {
                albumId = args_.getString("albumId");
            }
            if (args_.containsKey("albumName")) {
                albumName = args_.getString("albumName");
            }
            if (args_.containsKey("selectedPhotos")) {
                // Reverses the Parcels.wrap done in the builder's selectedPhotos(), giving back a
                // List of Photo.
                selectedPhotos = Parcels.unwrap(args_.getParcelable("selectedPhotos"));
            }
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PhotosFragment> {

        @Override
        public PhotosFragment build() {
            PhotosFragment_ fragment_ = new PhotosFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ albumId(String albumId) {
            args.putString("albumId", albumId);
            return this;
        }

        public FragmentBuilder_ albumName(String albumName) {
            args.putString("albumName", albumName);
            return this;
        }

        public FragmentBuilder_ selectedPhotos(List<Photo> selectedPhotos) {
            // The list is wrapped because the bundle holds only Parcelables; the same key is read
            // back in injectFragmentArguments_.
            args.putParcelable("selectedPhotos", Parcels.wrap(selectedPhotos));
            return this;
        }
    }
}
