/*
 * A LinearLayout that shows a profile error card: a round avatar, a title, a message and one
 * action button, all taken from R.layout.view_profile_exception. The @ViewById fields are assigned
 * by ProfileExceptionView_.onViewChanged after that layout is inflated, so they are null until
 * then. Callers fill the card through bind. It sizes the avatar to a third of the display width,
 * starts a Fresco load of the photo with a fallback image chosen from the gender code, and then
 * sets the texts and the button listener. setButtonEnabled changes only the button's enabled state
 * and can be called between binds.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_profile_exception)
public class ProfileExceptionView extends LinearLayout {

    @ViewById ConstraintLayout rootLayout;
    @ViewById SimpleDraweeView avatarImage;
    @ViewById TextView titleTextView;
    @ViewById TextView messageTextView;
    @ViewById AppCompatButton actionButton;

    public ProfileExceptionView(Context context) {
        super(context);
    }

    public ProfileExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProfileExceptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Precondition: the layout must already be inflated, because actionButton is assigned only
     * when ProfileExceptionView_ binds its views.
     */
    public void setButtonEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
    }

    /**
     * The avatar is resized before the image request is attached. Each call replaces the button's
     * previous click listener rather than adding another one. A null listener leaves the button
     * with no click handler.
     */
    public void bind(String photo, int gender, String title, String message, String actionText, View.OnClickListener onClickListener)  {
        resizeAvatar();
        setAvatar(photo, gender);
        titleTextView.setText(title);
        messageTextView.setText(message);
        actionButton.setText(actionText);
        actionButton.setOnClickListener(onClickListener);
    }

    private void resizeAvatar() {
        // The side of the square is a third of the width reported by ViewHelper, and integer
        // division truncates it: a 1080 px display gives 360 px, and so does a 1081 px display.
        int avatarSize = ViewHelper.getWidthDisplay(getContext()) / 3;

        // The cast holds only while avatarImage is a direct child of a ConstraintLayout. Under any
        // other parent type this line throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) avatarImage.getLayoutParams();
        layoutParams.width = avatarSize;
        layoutParams.height = avatarSize;
        // Setting the params again is what applies the new width and height to the view.
        avatarImage.setLayoutParams(layoutParams);
        avatarImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_avatar_background));
        // Asks the root ConstraintLayout to measure again so the other views are placed around the
        // resized avatar.
        rootLayout.requestLayout();
    }

    private void setAvatar(String photo, int sex) {
        // A null photo is replaced with an empty string, so Uri.parse and the request builder
        // always receive a non-null value.
        String url = (photo != null) ? photo : "";
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();

        // 4 dp converted to pixels by ViewHelper and truncated to an int. It is final so the
        // anonymous listener below can capture it.
        final int padding = (int) ViewHelper.pxFromDp(getContext(), 4);

        // Passing the current controller through setOldController lets Fresco reuse it across
        // repeated binds of the same view.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    // A success clears the padding so the photo fills the circle; a failure pads
                    // the fallback image by 4 dp on each side. Because the view is reused, each
                    // outcome also overrides whatever padding the previous bind left.
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        avatarImage.setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        avatarImage.setPadding(padding, padding, padding, padding);
                    }
                })
                .setOldController(avatarImage.getController())
                .build();

        // The fade, the circular rounding and the failure image are set before setController, so
        // they apply to this request's result. A sex of 1 selects ava_man_small and any other
        // value selects ava_woman_small, both scaled CENTER_INSIDE.
        avatarImage.getHierarchy().setFadeDuration(300);
        avatarImage.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true));
        avatarImage.getHierarchy().setFailureImage((sex == 1) ? R.mipmap.ava_man_small : R.mipmap.ava_woman_small, ScalingUtils.ScaleType.CENTER_INSIDE);
        avatarImage.setController(controller);
    }


}
