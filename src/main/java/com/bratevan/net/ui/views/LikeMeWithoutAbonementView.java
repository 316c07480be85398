/*
 * Shows a prompt with a title, a message, a row of round avatars and a purchase button, all filled
 * from a LikesModel by bind. bind sizes each avatar to share the screen width, uses bundled images
 * for placeholder entries and loads every other entry as a remote image through Fresco.
 * buyAbonement, wired to the button by the subclass, opens a trial-tariff screen or the
 * subscription billing screen. The model is kept in likesModel so onRestoreInstanceState can
 * rebuild the row after restoring visibility, and the four view fields must be bound before bind
 * runs.
 */
package com.bratevan.net.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.helpers.ViewHelper;

public class LikeMeWithoutAbonementView extends RelativeLayout{

    private final static String LOG_TAG = LikeMeWithoutAbonementView.class.getSimpleName();

    TextView titleTextView;
    TextView buyAbonementMessageText;
    LinearLayout avatarListLayout;
    IconButton buyAbonementButton;

    /**
     * Данные для обновления экрана
     */
    LikesModel likesModel;

    public LikeMeWithoutAbonementView(Context context) {
        super(context);
    }

    public LikeMeWithoutAbonementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeMeWithoutAbonementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LikeMeWithoutAbonementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void buyAbonement(){
        // The host context must be an Activity, since it is cast to one in order to start screens;
        // nothing starts while that activity is finishing.
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            UserCommand userCommand = BrateVanApplication_.getUserCommand();
            // When a trial tariff is available the trial popup replaces billing: a design id of 2
            // picks TrialTariffPopupVariantTwoActivity and any other id picks TrialTariffActivity.
            if (userCommand.isAvailableTrialTariff()) {
                Intent intent;
                if (userCommand.getTrialTariffData().getDesignId() != 2) {
                    intent = new Intent(getContext(), TrialTariffActivity.class);
                } else {
                    intent = new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class);
                }
                activity.startActivity(intent);
            } else {
                // Otherwise billing opens in subscription mode with the onBoardWithAdBlockSlide
                // flag set.
                InAppBillingActivity_
                        .intent(activity)
                        .mode(InAppBillingPresenter.Mode.SUBS)
                        .onBoardWithAdBlockSlide(true)
                        .start();
            }
        }
    }

    public void bind(LikesModel likesModel) {
        UserCommand userCommand = BrateVanApplication_.getUserCommand();
        this.likesModel = likesModel;
        int screenWidth = ViewHelper.getWidthDisplay(getContext());

        // After 40 px is taken off, the width is split evenly among the photos, and 8 px per item
        // is removed to match the 4 px left and right margins set below; with integer division, a
        // width of 1080 and 4 photos gives 1040 / 4 - 8 = 252.
        int itemSize = (screenWidth - 40) / likesModel.getPhotosArray().length - 8;
        // Clearing first keeps repeated calls, such as the one from onRestoreInstanceState, from
        // stacking a second row of avatars.
        avatarListLayout.removeAllViews();
        // Caps each avatar at the pixel size of 120 dp, so a few photos on a wide screen do not
        // give oversized circles.
        if (itemSize > ViewHelper.pxFromDp(getContext(), 120)) {
            itemSize = ((int) ViewHelper.pxFromDp(getContext(), 120));
        }
        // Placeholder padding is a tenth of the side, e.g. 25 px for a 252 px item; remote photos
        // reset it to zero below.
        int paddingImage = (itemSize / 10 );
        titleTextView.setText(likesModel.getAlertTitle());
        buyAbonementMessageText.setText(likesModel.getAlertMessage());
        // The label follows the same trial check that buyAbonement uses, so the text matches the
        // screen that the click opens.
        buyAbonementButton.setText(userCommand.isAvailableTrialTariff() ? R.string.common_buttons_buy_subscription_with_trial_tariff : R.string.common_buttons_buy_subscription);
        for (String url : likesModel.getPhotosArray()) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
            lp.setMargins(4,0,4,0);
            simpleDraweeView.setLayoutParams(lp);
            simpleDraweeView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_avatar_background));
            simpleDraweeView.setPadding(paddingImage,paddingImage,paddingImage,paddingImage);
            // Two exact strings map to bundled drawables through a res scheme URI whose path is
            // the resource id, and they keep the padding and circular background; every other
            // value is parsed as an image URI.
            switch (url) {
                case "placeholder_female":
                    simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.ava_woman_small)).build());
                    break;
                case "placeholder_male":
                    simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.ava_man_small)).build());
                    break;
                default:
                    simpleDraweeView.setPadding(0,0,0,0);

                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                        Uri.parse(url))
                        .build();
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco
                        .newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(simpleDraweeView.getController())
                        .build();
                    simpleDraweeView.getHierarchy().setFadeDuration(300);
                    // Remote images fill the view with no padding, so the drawee hierarchy clips
                    // them to a circle instead of relying on the background.
                    simpleDraweeView.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true));
                    simpleDraweeView.setController(controller);
                    break;
            }
            avatarListLayout.addView(simpleDraweeView);
        }
        avatarListLayout.invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Visibility is saved beside the parent state so that it survives recreation; both keys
        // are read back in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("visibility", this.getVisibility());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a Bundle, including null, goes to the parent unchanged.
        if (state instanceof Bundle) // implicit null check
        {
            Bundle bundle = (Bundle) state;
            setVisibility(bundle.getInt("visibility", View.VISIBLE));
            // Unwraps the parent's own state so that the parent receives what it saved, not this
            // Bundle.
            state = bundle.getParcelable("superState");
            // likesModel is non-null here only if bind ran earlier or a subclass restored the
            // model before calling this method.
            if (likesModel != null) {
                bind(likesModel);
            }
        }
        super.onRestoreInstanceState(state);
    }
}
