/*
 * Renders one member in a search list cell showing avatar, name with age, online marker, photo
 * count, distance and favorite icon, and sizes the cell to a height given by the caller.
 * MemberItemView_ fills the child fields after inflation and then calls ready(), which links the
 * avatar's load result to styleWithPhoto. bind resets to the no-photo style, fills every field,
 * sets the height and starts the avatar load last.
 */
package com.bratevan.net.ui.views.searchmemberitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.CustomEllipsizeTextView;
import com.bratevan.net.ui.views.ImageSwitcherView;

public class MemberItemView extends SearchMemberItemViewBase {

    public ImageSwitcherView avatarImage;
    ProgressBar progressBar;
    CustomEllipsizeTextView nameText;
    TextView countPhotoText;
    TextView distanceText;
    ImageView gradientLayout;
    FrameLayout isOnlineLayout;
    ImageView isFavoriteIconImage;

    /**
     * Only this constructor runs init(); the constructors that take attributes keep whatever size
     * and background the XML gives.
     */
    public MemberItemView(Context context) {
        super(context);
        init();
    }

    public MemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Match-parent on both sides; bind later replaces the height for each item.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Unlike the rounded card, no background is set on the avatar here; only the load listener is
     * attached.
     */
    void ready() {
        avatarImage.setRequestListener(new ImageSwitcherView.RequestListener() {
            @Override
            public void onSuccess() {
                styleWithPhoto(true);
            }

            @Override
            public void onFailure() {
                styleWithPhoto(false);
            }
        });
    }

    @Override
    public void bind(User user, int totalCount, int itemHeight, int isFromVisitor) {
        styleWithPhoto(false);

        // Online state is a separate layout shown when getOnline() returns 1, not a drawable on
        // the name.
        isOnlineLayout.setVisibility(user.getOnline() == 1 ? View.VISIBLE : View.GONE);
        nameText.setEllipsizedText(user.getName(), user.getAge());
        // Only the start slot is used, for the verified mark.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(user.isProfileVerified() ? R.mipmap.ic_verified_12dp : 0, 0, 0, 0);

        countPhotoText.setText(String.valueOf(user.getTotalPhotos()));
        countPhotoText.setVisibility(user.getTotalPhotos().intValue() > 0 ? View.VISIBLE : View.GONE);

        // Distance shows only for isFromVisitor equal to 1; 0 hides it.
        distanceText.setVisibility(isFromVisitor == 1 ? View.VISIBLE : View.GONE);
        distanceText.setText(user.getDistanceShort());
        isFavoriteIconImage.setVisibility(user.getFavoriteStatus() == 1 ? View.VISIBLE : View.GONE);

        // Needs layout params to exist, from init() or a parent. The height is written only when
        // it differs: a 240 px request on a 240 px row leaves it alone. The new value is used when
        // the view is next measured.
        if (getLayoutParams().height != itemHeight) {
            getLayoutParams().height = itemHeight;
        }

        // Starts the avatar load after every field is set; the result arrives through the listener
        // from ready().
        avatarImage.init(user);
    }

    /**
     * Shows the gradient and a white name when a photo is present; hides the gradient and uses a
     * black name otherwise.
     */
    void styleWithPhoto(boolean isWithPhoto) {
        if (isWithPhoto) {
            gradientLayout.setVisibility(View.VISIBLE);
        } else {
            gradientLayout.setVisibility(View.GONE);
        }

        nameText.setTextColor(ContextCompat.getColor(getContext(),
                isWithPhoto ? R.color.text_color_white : R.color.text_color_black));
    }
}
