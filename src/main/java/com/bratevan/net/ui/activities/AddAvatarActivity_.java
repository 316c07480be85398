/*
 * onCreate registers the activity as a view listener, and every setContentView then fires
 * onViewChanged. onViewChanged looks up the seven views by id and calls setupViews, so the fields
 * are set before any click can reach them. onActivityResult forwards the two picture request codes
 * to AddAvatarActivity's handlers, and IntentBuilder_ starts the screen from an activity or a
 * fragment.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Start this screen through intent(...): it sets the layout, binds the views, calls setupViews and
 * routes the picture results to AddAvatarActivity.
 */
public final class AddAvatarActivity_
        extends AddAvatarActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ runs, this activity's notifier is the current one, so the listener
        // registration lands on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the views are bound and setupViews runs only once the base
        // activity has been created.
        setContentView(R.layout.activity_add_avatar);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each overload notifies, so views set by any of them are bound again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects must match the view the layout holds.
        return ((T) findViewById(id));
    }

    public static AddAvatarActivity_.IntentBuilder_ intent(Context context) {
        return new AddAvatarActivity_.IntentBuilder_(context);
    }

    public static AddAvatarActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddAvatarActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in activity_add_avatar; a missing id leaves its field null, and
        // setupViews fails on it.
        avatarImage = ((ImageView) hasViews.internalFindViewById(R.id.avatar_image));
        errorText = ((TextView) hasViews.internalFindViewById(R.id.error_text));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        chooseGalleryButton = ((Button) hasViews.internalFindViewById(R.id.choose_gallery_button));
        takePhotoButton = ((Button) hasViews.internalFindViewById(R.id.take_photo_button));
        retryButton = ((Button) hasViews.internalFindViewById(R.id.retry_button));
        laterButton = ((Button) hasViews.internalFindViewById(R.id.later_button));
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; only the two known request codes are routed, and other codes are left
        // to super.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHOOSE_IMAGE:
                onChooseImageResult(resultCode, data);
                break;
            case REQUEST_IMAGE_CAPTURE:
                onImageCaptureResult(resultCode);
                break;
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AddAvatarActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAvatarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddAvatarActivity_.class);
            // Kept so the result goes back to the fragment's onActivityResult rather than the
            // activity's.
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity_ = ((Activity) context);
                    // From an activity, the result comes back to it with the request code.
                    ActivityCompat.startActivityForResult(activity_, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the screen is
                    // started plainly and no result arrives.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
