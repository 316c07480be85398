/*
 * Wires FullScreenImageActivity at run time: onCreate reads the image extra before the activity's
 * own onCreate and sets the layout after it. Setting the layout triggers onViewChanged, which
 * finds the two views, hooks the close click and calls ready(). IntentBuilder_ starts the activity
 * with the image data wrapped by Parceler under the key that injectExtras_ unwraps.
 */
package com.bratevan.net.presentation.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Reads the image extra, sets activity_full_screen_image, binds its views and the close click.
 */
public final class FullScreenImageActivity_
    extends FullScreenImageActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String FULL_SCREEN_IMAGE_DATA_EXTRA = "fullScreenImageData";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ registers the activity as its
        // listener; the previous notifier is then put back, so later registrations elsewhere don't
        // land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so fullScreenImageData is in place before ready() reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; through the setContentView override this binds the views and
        // runs ready() within onCreate.
        setContentView(R.layout.activity_full_screen_image);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form notifies, so the views are bound however the content is set.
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
        return ((T) findViewById(id));
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without the close button is tolerated: the click is wired only when the button
        // is found.
        this.imageView = hasViews.internalFindViewById(R.id.full_screen_image_view);
        this.closeButton = hasViews.internalFindViewById(R.id.close_button);
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FullScreenImageActivity_.this.close();
                }
            });
        }
        // Called after the fields are bound, since ready() sets up imageView or finishes when
        // there is no image address.
        ready();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(FULL_SCREEN_IMAGE_DATA_EXTRA)) {
                // Parcels.unwrap reverses the Parcels.wrap in fullScreenImageData(); without the
                // key the field keeps its current value.
                this.fullScreenImageData = Parcels.unwrap(extras_.getParcelable(FULL_SCREEN_IMAGE_DATA_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent's extras replace the image data.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FullScreenImageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context; the fragment is kept so a result can go back
            // to it.
            super(fragment.getActivity(), FullScreenImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first so it receives the result; a context that is not an
            // activity can't take one, so it starts the activity plainly and requestCode goes
            // unused.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ fullScreenImageData(FullScreenImageDataUi fullScreenImageData) {
            // Uses the same key that injectExtras_ looks for.
            return super.extra(FULL_SCREEN_IMAGE_DATA_EXTRA, Parcels.wrap(fullScreenImageData));
        }
    }
}
