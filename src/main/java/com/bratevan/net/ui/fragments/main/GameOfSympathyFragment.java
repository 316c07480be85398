/*
 * Runs a voting screen that shows one member at a time. The presenter pushes a member through
 * onNextMember, which shows that member's main photo and details; the rest of the photos arrive
 * later through onGetVoteProfile. Like and dislike lock the three buttons and play an animation,
 * and only then send the vote through setLike, which either advances at once or first shows a
 * match dialog. The presenter can also switch the screen to an advertising layout or an empty
 * placeholder; adMode and emptyMode record these states so onResume and the visibility helpers can
 * reapply them.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.LoopPhotoAdapter;
import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.GameOfSympathyPresenter;
import com.bratevan.net.mvp.views.GameOfSympathyView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment;
import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment_;
import com.bratevan.net.ui.activities.FilterSearchMemberActivity_;
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.PleaseWaitFragment;
import com.bratevan.net.ui.fragments.PleaseWaitFragment_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.ui.views.PhotoCarouselView;
import com.bratevan.net.utils.command.AdsCommand;
import com.bratevan.net.utils.helpers.AdsHelper;
import com.bratevan.net.utils.helpers.ExtParamsHelper;

import java.util.List;

import javax.inject.Inject;

public class GameOfSympathyFragment extends MainActivityFragmentBase implements GameOfSympathyView {

    private static final String LOG_TAG = GameOfSympathyFragment.class.getSimpleName();

    /**
     * Request codes passed to startForResult by showFilter and viewProfile.
     */
    private static final int REQUEST_CODE_FILTER_SEARCH = 0;
    private static final int REQUEST_CODE_PROFILE_ACTIVITY = 1;

    @InjectPresenter
    GameOfSympathyPresenter gameOfSympathyPresenter;

    @Inject
    GameOfSympathyInteractorKt gameOfSympathyInteractorKt;

    @Inject
    SchedulersProvider schedulersProvider;

    @ProvidePresenter
    GameOfSympathyPresenter providePresenter() {
        // Injection must come first: the interactor and schedulers fields stay empty until the
        // game-of-sympathy component fills them, and the presenter is built from those fields.
        BrateVanApplication_.getComponentsManager().getGameOfSympathyComponent().inject(this);
        return new GameOfSympathyPresenter(gameOfSympathyInteractorKt, schedulersProvider);
    }

    void ready() {
        photoCarouselView.setLoopPhotoAdapter(loopPhotoAdapter);
        // The placeholder type follows the signed-in user's gender flag: 6 when isMale, otherwise
        // 5.
        emptyListPlaceholderView.setType(BrateVanApplication_.getUserCommand().isMale() ? 6 : 5);
    }

    PhotoCarouselView photoCarouselView;

    View overlayView;

    RelativeLayout adsUnderLayer;

    AppCompatButton adDoneButton;

    View adInfoUnderLayerView;

    TextView adInfoTextView;

    TextView debugAdsInformation;

    TextView distanceText;

    TextView nameText;

    TextView locationText;

    TextView heightText;

    TextView gayPartnerRoleText;

    ImageView backButton;

    ImageView likeButton;

    ImageView dislikeButton;

    EmptyListPlaceholderView emptyListPlaceholderView;

    IconButton viewProfileButton;

    ImageView gradientImage;

    /**
     * Set by showAdvertising and cleared by onHideAdvertising; onResume reads it to restore the ad
     * layout when the screen returns.
     */
    boolean adMode;

    /**
     * True while the presenter reports no members; activateEmptyMode keeps it in step with the
     * overlay.
     */
    boolean emptyMode;

    LoopPhotoAdapter loopPhotoAdapter;

    AdsHelper adsHelper;

    AdsCommand adsCommand;

    // Текущий показываемый участник
    User currentMember;

    // Все фотографии текущего участника
    private List<Photo> currentPhotoList;

    @Override
    public void onResume() {
        super.onResume();
        Log.e(LOG_TAG, "onResume()");
        setCheckedItem(MainActivity.ScreenVariant.GAME_OF_SYMPATHY);
        // In ad mode the activity is made opaque and its title hidden, the same state
        // showAdvertising sets, so returning to the screen keeps the title off the ad.
        mainActivity.modeTranslucent(!adMode);
        mainActivity.visibilityTitle(!adMode);
        adsUnderLayer.setVisibility(adMode ? View.VISIBLE : View.INVISIBLE);
        adInfoUnderLayerView.setVisibility(adMode ? View.VISIBLE : View.GONE);
        // The info text needs both ad mode and a closed subscription (abonementIsClosed).
        adInfoTextView.setVisibility(adMode && userCommand.abonementIsClosed() ? View.VISIBLE : View.GONE);
        adDoneButton.setVisibility(adMode ? View.VISIBLE: View.GONE);
        mainActivity.setTitle(getString(R.string.game_of_sympathy_fragment_title), 1);
        // Tapping a carousel item opens the gallery at that index through showFullPhoto.
        loopPhotoAdapter.setOnEventItemView(this::showFullPhoto);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the shared activity back to opaque with a visible title so other screens do not
        // inherit this screen's look.
        mainActivity.modeTranslucent(false);
        mainActivity.visibilityTitle(true);
    }

    void showFilter() {
        FilterSearchMemberActivity_.intent(this).distanceMode(false).withoutPhotoFilter(true).startForResult(REQUEST_CODE_FILTER_SEARCH);
    }

    void backReLike() {
        gameOfSympathyPresenter.prevMember();
    }

    void like() {
        // All three buttons stay locked until the next member arrives, so a second tap or a back
        // step cannot overlap the vote that is sent when the animation ends.
        likeButton.setClickable(false);
        dislikeButton.setClickable(false);
        backButton.setClickable(false);
        Animation likeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_jelly);
        likeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setLike(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setLike runs only from onAnimationEnd, so the vote waits for the jelly animation to
        // finish.
        likeButton.startAnimation(likeAnimation);

    }

    void dislike() {
        // Same locking as like(); only the animated button and the value passed to setLike differ.
        likeButton.setClickable(false);
        dislikeButton.setClickable(false);
        backButton.setClickable(false);
        Animation dislikeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_jelly);
        dislikeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setLike(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dislikeButton.startAnimation(dislikeAnimation);
    }

    void viewProfile() {
        ProfileActivity_.intent(this).contactUser(currentMember).startForResult(REQUEST_CODE_PROFILE_ACTIVITY);
    }

    void closeAd() {
        gameOfSympathyPresenter.hideAdvertising();
    }

    void setLike(boolean like) {
        if(like) {
            // The pressed button plays the inverted animation while the vote goes to the
            // presenter.
            likeButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_jelly_invert));
        } else {
            dislikeButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_jelly_invert));
        }
        gameOfSympathyPresenter.setLike(like);
        // A like on a member whose received like status is "like" is a mutual match: a
        // non-cancelable dialog is shown, and the next member is requested only when it is
        // dismissed. A dislike, any other status or a finishing activity advances at once.
        if(like && currentMember.getReceivedLikeStatus().equals("like") && !getActivity().isFinishing()) {
            LikeMatchDialogFragment likeMatchDialogFragment = LikeMatchDialogFragment_.builder()
                    .gameOfSympathyMode(true)
                    .memberUser(currentMember)
                    .build();
            likeMatchDialogFragment.setCancelable(false);
            likeMatchDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    gameOfSympathyPresenter.nextMember(false);
                }
            });
            likeMatchDialogFragment.show(getChildFragmentManager(), "likeMatchDialogFragment");
        } else {
            gameOfSympathyPresenter.nextMember(false);
        }
    }

    void filterSearchResult(int resultCode) {
        // Only an accepted filter change hides the placeholder, resets the presenter and reports
        // the change; a cancelled filter screen leaves the current member in place.
        if(resultCode == Activity.RESULT_OK) {
            emptyListPlaceholderView.setVisibility(View.GONE);
            gameOfSympathyPresenter.reset();
            gameOfSympathyPresenter.sendChangeFilterEvent();
        }
    }

    void onFinishProfileActivity(int resultCode) {
        // RESULT_OK from the profile screen moves on to the next member; any other result keeps
        // the current one.
        if(resultCode == Activity.RESULT_OK) {
            gameOfSympathyPresenter.nextMember(false);
        }
    }

    @Override
    public void onHideProgress() {
        Log.e(LOG_TAG, "onHideProgress");
        // The please-wait dialog is found by the LOG_TAG tag that onFirstLoad shows it with;
        // dismissAllowingStateLoss lets the dismissal go through even after the state has been
        // saved.
        if(getChildFragmentManager().findFragmentByTag(LOG_TAG) != null) {
            Log.e(LOG_TAG, "onHideProgress");
            ((PleaseWaitFragment) getChildFragmentManager().findFragmentByTag(LOG_TAG)).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onGetVoteProfileRandom(List<User> users) {
        // Warms Fresco's disk cache with each user's main photo so it loads quickly when that user
        // is shown; users with no main photo or an empty URL are skipped.
        Photo photo;
        // Загружаем в кэш главное фото
        for(User user : users) {
            photo = user.getMainPhoto();
            if (photo != null && !photo.getPhoto().isEmpty()) {
                Fresco.getImagePipeline().prefetchToDiskCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(photo.getPhoto())).build(), getActivity());
            }
        }
    }

    @Override
    public void onGetVoteProfile(User profile) {
        // onNextMember already put the main photo in the adapter, so only the photos after index 0
        // are added. With 4 photos, subList(1, 4) adds 3 and the carousel holds 4; a list of 0 or
        // 1 photos adds nothing.
        List<Photo> userPhotos = profile.getPhotos();
        // Даем доступ ко всем фотографиям
        if (userPhotos != null && userPhotos.size() > 1) {
            loopPhotoAdapter.addItems(userPhotos.subList(1, userPhotos.size()));
            photoCarouselView.refreshCounterText();
        }
        // Setting currentPhotoList here is what enables showFullPhoto for this member.
        currentPhotoList = loopPhotoAdapter.getItems();
        photoCarouselView.setLoadingMode(false);
    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }

    void showFullPhoto(int startFromIndex) {
        // A non-clickable like button means a vote is animating, and a null photo list means
        // onGetVoteProfile has not yet run for this member; in either case the gallery does not
        // open.
        Log.e(LOG_TAG, "showFullPhoto " + (currentPhotoList != null));
        // Открываем галерею только при активных кнопках и загруженных фото
        if (likeButton == null || !likeButton.isClickable() || currentPhotoList == null) return;
        // The gallery title is the member's name and age joined as in nameText;
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing gallery instance rather than
        // stacking a second one.
        FullScreenImageGalleryActivity_.intent(getActivity()).dataPhotos(currentPhotoList).currentPosition(startFromIndex).title(getString(R.string.join_string_integer_comma, currentMember.getName(), currentMember.getAge())).id(gameOfSympathyPresenter.getId()).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    public void onNextMember(User member, boolean hasPrevMember, boolean progressMode) {
        // Leaving empty mode hides the overlay, but setVisibilityAll never shows distanceText, so
        // its visibility is set again further down.
        activateEmptyMode(false);
        currentMember = member;
        likeButton.setClickable(true);
        dislikeButton.setClickable(true);
        backButton.setClickable(true);
        // Cleared so the gallery stays closed until onGetVoteProfile supplies this member's full
        // photo list.
        currentPhotoList = null;
        backButton.setVisibility(hasPrevMember ? View.VISIBLE : View.GONE);
        photoCarouselView.setLoadingMode(true);
        loopPhotoAdapter.clearItems();
        // The carousel starts in loading mode with only the main photo; the other photos are
        // appended later.
        loopPhotoAdapter.addItem(member.getMainPhoto());
        photoCarouselView.notifyUpdate();
        nameText.setText(getString(R.string.join_string_integer_comma, member.getName(), member.getAge()));
        nameText.setActivated(member.isOnline());
        Drawable drawableVerified = member.isProfileVerified() ? ContextCompat.getDrawable(getContext(), R.mipmap.ic_verified) : null;
        Drawable drawableOnline = member.isOnline() ? ContextCompat.getDrawable(getContext(), R.drawable.ico_online) : null;
        // The verified icon goes at the start of the name and the online icon at the end; a null
        // drawable leaves that side empty.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableVerified, null, drawableOnline, null);
        locationText.setText(member.getLocation().getRegionName());
        if (member.getDistance() != null && !member.getDistance().isEmpty()) {
            distanceText.setText(member.getDistance());
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceText.setVisibility(View.GONE);
        }
        // Height is shown only when present and above zero, formatted in the user's units by
        // getHeightString.
        if (member.getHeight() != null && member.getHeight() > 0) {
            String value = getHeightString(member.getHeight());
            heightText.setText(value);
            heightText.setVisibility(View.VISIBLE);
        } else {
            heightText.setVisibility(View.GONE);
        }
        if (member.isGay() && member.getGayPartnerRole() != null) {
            gayPartnerRoleText.setText(member.getGayPartnerRole());
            gayPartnerRoleText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the role line's space, so the layout does not shift
            // between members.
            gayPartnerRoleText.setVisibility(View.INVISIBLE);
        }
        emptyListPlaceholderView.setVisibility(View.GONE);
    }

    private String getHeightString(Integer value) {
        Resources resources = getResources();
        String unitsCode = userCommand.getUnitsCode();
        return ExtParamsHelper.formatHeight(resources, unitsCode, value);
    }

    @Override
    public void onEmptyResult(String title, String message) {
        activateEmptyMode(true);
        emptyListPlaceholderView.fill(title, message);
        // Back stays visible on the empty screen only while the presenter holds a previous member.
        // It is made clickable again because like() or dislike() may have locked it.
        backButton.setVisibility(gameOfSympathyPresenter.getPrevMember() != null ? View.VISIBLE : View.GONE);
        backButton.setClickable(true);
    }

    private void activateEmptyMode(boolean value) {
        emptyMode = value;
        setVisibilityAll(!emptyMode);
    }

    private void setVisibilityAll(boolean value) {
        // false shows the overlay over the content and hides the distance; true only removes the
        // overlay and leaves the distance to the caller.
        overlayView.setVisibility(value ? View.GONE : View.VISIBLE);
        if(!value) distanceText.setVisibility(View.GONE);
    }

    @Override
    public void onFirstLoad() {
        setVisibilityAll(false);
        // The tag check keeps repeated first loads from stacking dialogs, and nothing is shown
        // while the activity is finishing; cancelling the dialog backs out of the main activity.
        if(getChildFragmentManager().findFragmentByTag(LOG_TAG) == null && !getActivity().isFinishing()) {
            PleaseWaitFragment pleaseWaitFragment = PleaseWaitFragment_.builder().build();
            pleaseWaitFragment.setOnCancelListener(dialogInterface -> mainActivity.onBackPressed());
            pleaseWaitFragment.show(getChildFragmentManager(), LOG_TAG);
        }
    }

    @Override
    public void onPhotoSelected(int dataPosition) {
        // false jumps straight to the page without a smooth scroll.
        photoCarouselView.getViewPager().setCurrentItem(dataPosition, false);
    }

    @Override
    public void showAdvertising(AdWrapper adWrapper) {
        ViewGroup advertisingView = adWrapper.getView();
        adMode = true;
        // A view can have only one parent, so the ad view is detached from any other container
        // before it is added; when it already sits in adsUnderLayer, the re-attach is skipped.
        if(advertisingView.getParent() != adsUnderLayer) {
            if(advertisingView.getParent() != null) {
                ((ViewGroup)advertisingView.getParent()).removeView(advertisingView);
            }
            // Any earlier ad is removed, and the new one is centred in the layer at its own size.
            adsUnderLayer.removeAllViews();
            RelativeLayout.LayoutParams adsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adsParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            adsParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            advertisingView.setLayoutParams(adsParams);
            adsUnderLayer.addView(advertisingView);
        }
        // Opaque activity and hidden title, matching what onResume applies while adMode is true.
        mainActivity.modeTranslucent(false);
        mainActivity.visibilityTitle(false);
        adsUnderLayer.setVisibility(View.VISIBLE);
        adInfoUnderLayerView.setVisibility(View.VISIBLE);
        adInfoTextView.setVisibility(userCommand.abonementIsClosed() ? View.VISIBLE : View.GONE);
        adDoneButton.setVisibility(View.VISIBLE);
        showAdsDebugInformation(adWrapper.getStatus());
    }

    @Override
    public void onRefreshAds() {

    }

    @Override
    public void onHideAdvertising() {
        adMode = false;
        hideAdsDebugInformation();
        // Undoes showAdvertising: removes the ad view and restores the translucent activity with
        // its title.
        adsUnderLayer.removeAllViews();
        mainActivity.modeTranslucent(true);
        mainActivity.visibilityTitle(true);
        // The ad layer becomes INVISIBLE, as in onResume outside ad mode, while the info views and
        // the done button become GONE.
        adsUnderLayer.setVisibility(View.INVISIBLE);
        adInfoUnderLayerView.setVisibility(View.GONE);
        adInfoTextView.setVisibility(View.GONE);
        adDoneButton.setVisibility(View.GONE);
    }

    @Override
    public void updateAdsDebugInformation(String updateText) {
        debugAdsInformation.setText(updateText);
    }

    private void showAdsDebugInformation(String status) {
    }

    private void hideAdsDebugInformation() {
        // Hides the debug label and clears its text; updateAdsDebugInformation changes only the
        // text, not the visibility.
        debugAdsInformation.setVisibility(View.GONE);
        debugAdsInformation.setText("");
    }

}
