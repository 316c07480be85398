/*
 * Launches a full-screen photo gallery and fills the base activity's fields from its launch
 * intent, then binds its views. onCreate briefly makes its own notifier the current one, so the
 * listener registered in init_ attaches to it, and restores the previous notifier afterwards.
 * Extras are read before super.onCreate, and any later setIntent re-reads them. Each
 * setContentView overload fires the notifier, which runs onViewChanged to look up views, hook the
 * done button and run the title, status-bar and pager setup. The nested IntentBuilder_ writes
 * extras under the same keys that readIntentExtras reads.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.adapters.LoopPhotoFullScreenAdapter_;
import com.bratevan.net.ui.views.PhotoCarouselView;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class FullScreenImageGalleryActivity_ extends FullScreenImageGalleryActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; onViewChanged runs only through this notifier, from the
     * setContentView overloads.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static and returns the notifier it replaced, so registration inside
        // init_ lands on viewChangedNotifier_ and the global notifier is put back at the next
        // restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate so the adapter and the extras-backed fields are already set
        // when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay null until this call, because it triggers onViewChanged.
        setContentView(R.layout.activity_full_screen_image_gallery);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = LoopPhotoFullScreenAdapter_.getInstance(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is set, so replacing the content view binds the
        // views and runs the setup again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent overwrites only the fields whose keys it carries; the others keep their
        // values from the earlier intent.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the current layout; the casts assume
        // these ids hold a TextView and a PhotoCarouselView.
        titleView = (TextView) hasViews.internalFindViewById(R.id.title_toolbar);
        statusView = (TextView) hasViews.internalFindViewById(R.id.status_photo_text);
        carousel = (PhotoCarouselView) hasViews.internalFindViewById(R.id.photo_carousel_view);
        View view_done_button = hasViews.internalFindViewById(R.id.done_button);
        // Layouts without a done button simply get no click handler.
        if (view_done_button != null) {
            view_done_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FullScreenImageGalleryActivity_.this.requestPhotos();
                }
            });
        }
        // Setup runs only after every view field above is assigned, in this order.
        showTitle();
        makeStatusBarTransparent();
        setupPager();
    }

    @Override
    public View internalFindViewById(int id) {
        // Lookups go straight to Activity.findViewById on the current content view.
        return findViewById(id);
    }

    /**
     * Each key is applied only when present, so a missing key keeps the field's current value. The
     * key strings must match the IntentBuilder_ setters (userId comes as "id").
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // An intent without extras leaves every field at its existing value.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("DataPhotos")) {
            // The list arrives wrapped by Parcels.wrap in dataPhotos, so it has to be unwrapped;
            // element types are not checked here.
            photos = (List) Parcels.unwrap(extras.getParcelable("DataPhotos"));
        }
        if (extras.containsKey("WithStatus")) {
            // The "WithStatus" key fills photosLoaded, not a field named after the key.
            photosLoaded = extras.getBoolean("WithStatus");
        }
        if (extras.containsKey("Title")) {
            title = extras.getString("Title");
        }
        if (extras.containsKey("CurrentPosition")) {
            initialPosition = extras.getInt("CurrentPosition");
        }
        if (extras.containsKey("id")) {
            userId = extras.getString("id");
        }
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * Set only by the Fragment constructor; when it is non-null, startForResult routes through
         * the fragment so the result comes back to that fragment.
         */
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, FullScreenImageGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's activity as the context, so the fragment has to be attached
            // when the builder is created.
            super(fragment.getActivity(), FullScreenImageGalleryActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // Only an Activity can receive a result; for any other Context the intent is
                // started plainly and requestCode is dropped.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ currentPosition(int value) {
            return (IntentBuilder_) super.extra("CurrentPosition", value);
        }

        public IntentBuilder_ dataPhotos(List value) {
            // Wrapped with Parcels so an arbitrary List can travel as a Parcelable extra.
            return (IntentBuilder_) super.extra("DataPhotos", Parcels.wrap(value));
        }

        public IntentBuilder_ title(String value) {
            return (IntentBuilder_) super.extra("Title", value);
        }

        /**
         * Stored under "WithStatus" and read back into photosLoaded.
         */
        public IntentBuilder_ withStatus(boolean value) {
            return (IntentBuilder_) super.extra("WithStatus", value);
        }

        /**
         * The member whose photos these are; the gallery posts the shown photo's position for this id.
         */
        public IntentBuilder_ id(String value) {
            return (IntentBuilder_) super.extra("id", value);
        }

    }

}
