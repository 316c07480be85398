package com.bratevan.net.presentation.chat;

import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * A chat image on its own, over the whole screen, at the image's own ratio; the chat opens it when
 * an image message is tapped.
 */
@EActivity(R.layout.activity_full_screen_image)
public class FullScreenImageActivity extends AppCompatActivity {

    @Extra
    FullScreenImageDataUi fullScreenImageData;

    @ViewById(R.id.full_screen_image_view)
    SimpleDraweeView imageView;

    @ViewById(R.id.close_button)
    ImageView closeButton;

    /**
     * Without an address (the contact's images are not allowed) there is nothing to show.
     */
    @AfterViews
    void ready() {
        if (fullScreenImageData == null || fullScreenImageData.getUrl() == null) {
            finish();
            return;
        }
        imageView.setTransitionName(fullScreenImageData.getTransitionName());
        if (fullScreenImageData.getRatio() > 0) {
            imageView.setAspectRatio(fullScreenImageData.getRatio());
        }
        imageView.setImageURI(Uri.parse(fullScreenImageData.getUrl()));
    }

    @Click(R.id.close_button)
    void close() {
        finish();
    }
}
