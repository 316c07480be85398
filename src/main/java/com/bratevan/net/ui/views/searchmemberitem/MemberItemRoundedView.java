/*
 * Renders one member in a search list as a card showing avatar, name with age, photo count,
 * distance and favorite marker, and restyles the name once the avatar loads. The child view fields
 * are assigned by the subclass MemberItemRoundedView_ after it inflates the layout, and it then
 * calls ready() to attach the avatar listener. bind reads these fields, so it needs that step
 * first. Each bind resets to the no-photo style, and the avatar's load result later switches it
 * through styleWithPhoto.
 */
package com.bratevan.net.ui.views.searchmemberitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.CustomEllipsizeTextView;
import com.bratevan.net.ui.views.ImageSwitcherView;

public class MemberItemRoundedView extends SearchMemberItemViewBase {

    /**
     * The only public child field; like the others it stays null until the subclass looks it up
     * from the inflated layout.
     */
    public ImageSwitcherView avatarImage;
    ProgressBar progressBar;
    CustomEllipsizeTextView nameText;
    TextView countPhotoText;
    TextView distanceText;
    ImageView gradientLayout;
    ImageView isFavoriteIconImage;

    /**
     * Only this constructor runs init(); the constructors that take attributes skip the layout
     * params and white background.
     */
    public MemberItemRoundedView(Context context) {
        super(context);
        init();
    }

    public MemberItemRoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberItemRoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ConstraintLayout params make the card as wide as its parent and as tall as its content.
     */
    private void init() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Runs after the child fields are assigned; gives the avatar its rounded background and maps
     * load success to the photo style and failure back to the plain style.
     */
    void ready() {
        avatarImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.member_item_rounded_background));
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

    /**
     * Delegates the display work to the two-argument bind.
     */
    @Override
    public void bind(User user, int total, int pos, int isFromVisitor) {

        bind(user, isFromVisitor);
        pos = getLayoutParams().height;

        int sideLength = getResources().getDimensionPixelSize(R.dimen.view_margin_micro_h);
    }

    /**
     * Starts from the no-photo style because a reused view may still show the last user's style,
     * and the listener restyles only when the new image reports back.
     */
    public void bind(User user, int isFromVisitor) {
        styleWithPhoto(false);

        nameText.setEllipsizedText(user.getName(), user.getAge());
        // The start drawable marks verified profiles and the end drawable marks online users; 0
        // leaves that slot empty.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(user.isProfileVerified() ? R.mipmap.ic_verified_12dp : 0, 0,
                user.isOnline() ? R.drawable.ico_online_only : 0, 0);

        countPhotoText.setText(String.valueOf(user.getTotalPhotos()));
        // A count of 0 hides the label, while 3 shows "3".
        countPhotoText.setVisibility(user.getTotalPhotos() > 0 ? View.VISIBLE : View.GONE);

        // Distance shows only when isFromVisitor is exactly 1; its text is still set when hidden.
        distanceText.setVisibility(isFromVisitor == 1 ? View.VISIBLE : View.GONE);
        distanceText.setText(user.getDistanceShort());
        isFavoriteIconImage.setVisibility(user.getFavoriteStatus() == 1 ? View.VISIBLE : View.GONE);
        // Called last so the image request starts after text and icons are set.
        avatarImage.init(user);
    }

    /**
     * With a photo, the gradient shows and the name turns white; without one, the gradient is
     * removed and the name is black.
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
