package com.bratevan.net.mvp.presenters;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.LikeEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.MyProfileEvent;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.SympathyView;
import com.bratevan.net.utils.command.CountersCommand;
import com.bratevan.net.utils.helpers.AdsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SympathyPresenter extends ParentMvpPresenter<SympathyView> {

    public static final String TYPE_LIKED_ME = "liked_me";
    public static final String TYPE_I_LIKE = "i_like";
    public static final String TYPE_COMMON_LIKES = "common_likes";
    private static final String LOG_TAG = SympathyPresenter.class.getSimpleName();
    /**
     * Page size sent to the server for every likes request.
     */
    private static final int PER_PAGE_VALUE = 12;
    /**
     * Last page number requested; 0 means nothing has been loaded, so the next getLikes call
     * starts at page 1.
     */
    private int page = 0;
    private String type = TYPE_LIKED_ME;

    /**
     * Makes firstInit run only once, so a later call cannot reset the type or start a duplicate
     * load.
     */
    private boolean firstInit = true;

    private List<User> likeList = new ArrayList<>();
    /**
     * This class never adds to this list; callers fill it through getObjectList, and each entry is
     * passed to AdsHelper.destroyAds in onDestroy.
     */
    private List<Object> objectList = new ArrayList<>();

    /**
     * Registration happens before the first load so that events posted while it runs are delivered
     * to the handlers below.
     */
    public SympathyPresenter(int typeLikes) {
        EventBus.getDefault().register(this);
        firstInit(typeLikes);
    }

    public void firstInit(int typeLikes) {
        if (!firstInit) {
            return;
        }
        firstInit = false;

        // Maps 0, 1 and 2 to the three type constants; any other value keeps the current type,
        // which starts as TYPE_LIKED_ME.
        switch (typeLikes) {
            case 0:
                type = TYPE_LIKED_ME;
                break;
            case 1:
                type = TYPE_I_LIKE;
                break;
            case 2:
                type = TYPE_COMMON_LIKES;
                break;
        }
        getLikes(type);
    }

    public void getLikes(String type) {
        this.type = type;
        // Holder that the lambdas can change; it keeps the last page's isNextPage flag for
        // doOnTerminate and stays false if no page arrives.
        AtomicBoolean hasNextPage = new AtomicBoolean();
        // Requests up to three pages in a row, stopping after the last available one
        Observable<LikesModel> likesObservable = Observable.range((++page), 3)
                .concatMap(
                        page -> {
                            // Only the first page of the liked-me and mutual lists marks likes as
                            // viewed, so loading later pages does not repeat the request.
                            if(page == 1 && !type.equals(TYPE_I_LIKE)){
                                setViewedLikes();
                            }
                            // The assignment stores the page being fetched, so after the batch the
                            // field holds the last page actually requested.
                            return RxUtils.wrapRetrofitCall(restService.taskGetLikesList(type, PER_PAGE_VALUE, this.page = page));
                        }
                )
                .takeUntil(
                        model -> !model.isNextPage());
        // Added to the list subscription group so clearAndGetLikes can cancel a batch that is
        // still loading.
        addToListCompositeSubscription(
                RxUtils.wrapAsync(likesObservable)
                        .doOnSubscribe(() -> getViewState().onShowProgress())
                        .doOnTerminate(() -> {
                            // Runs on completion and on error alike, so the view always learns
                            // whether more pages exist and the progress indicator is always
                            // hidden.
                            getViewState().onSuccessLoad(hasNextPage.get());
                            getViewState().onHideProgress();
                        })
                        .subscribe(
                                model -> {
                                    hasNextPage.set(model.isNextPage());
                                    switch (model.getAlertCode()) {
                                        case "success":
                                            likeList.addAll(model.getLikesList());
                                            // The view receives a copy of this page's items, while
                                            // likeList accumulates every page for the favorites
                                            // lookup.
                                            getViewState().onGetItems(new ArrayList<>(model.getLikesList()));
                                            break;
                                        case "no_result":
                                            getViewState().onEmptyResult(model.getAlertTitle(), model.getAlertMessage());
                                            break;
                                        case "need_abonement":
                                            getViewState().onNeedAbonement(model);
                                            break;
                                        default:
                                            getViewState().onShowError(model.getAlertMessage());
                                            break;
                                    }
                                },
                                e -> e.printStackTrace()));
    }

    public void showMatchLikes() {
        getViewState().onShowMatchLikes();
    }

    /**
     * The order matters: the old batch is cancelled first so its late pages cannot land in the
     * cleared list, and resetting page to 0 makes the reload start at page 1, which marks likes as
     * viewed again.
     */
    public void clearAndGetLikes(String type) {
        unsubscribeListCompositeSubscription();
        page = 0;
        likeList.clear();
        getViewState().onClear();
        getLikes(type);
    }

    private void setViewedLikes() {
        // Uses the type held by the field at call time, which getLikes has already set.
        Observable<MessageServerModel> likesObservable = RxUtils.wrapRetrofitCall(restService.taskMarkLikesAsViewed(type));
        RxUtils.wrapAsync(likesObservable)
                .subscribe(
                        model -> {
                            switch (model.getAlertCode()) {
                                case "success":
                                    // Only the counter for the current category is zeroed;
                                    // TYPE_I_LIKE never reaches here because getLikes skips this
                                    // call for it.
                                    if (type.equals(TYPE_LIKED_ME)) {
                                        BrateVanApplication_.getCountersCommand().setNewSingleLikes(0);
                                    } else if (type.equals(TYPE_COMMON_LIKES)) {
                                        BrateVanApplication_.getCountersCommand().setNewLikesMatch(0);
                                    }
                                    getViewState().onUpdateCounters();
                                    break;
                            }

                        },
                        e -> {
                            getViewState().onHideProgress();
                        }
                );
    }

    public void viewProfile(User user) {
        getViewState().onViewProfile(user);
    }

    public void clickOwnBanner(int adId, int type, String actionUrl, String actionPhone) {
        // A non-empty URL takes precedence over a phone number; the click is reported to the
        // server even when neither is set.
        if (actionUrl != null && !actionUrl.isEmpty()) {
            getViewState().onOwnBannerActionUrl(actionUrl);
        } else if (actionPhone != null && !actionPhone.isEmpty()) {
            getViewState().onOwnBannerActionPhone(actionPhone);
        }
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdClicked(adId, type)))
                .subscribe(
                        model -> {
                            if (model.getAlertCode().equals("success")) {
                                if (model.isNeedUpdateConfig()) {
                                    // Posts UPDATE_ADS only when the server says the ads config
                                    // changed.
                                    EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                                }
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    public void viewedOwnBanner(int adId, int type) {
        // Reports a banner view; the response is handled the same way as a click.
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdViewed(adId, type)))
                .subscribe(
                        model -> {
                            if (model.getAlertCode().equals("success")) {
                                if (model.isNeedUpdateConfig()) {
                                    EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                                }
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    public void clickAdCloseButton() {
        getViewState().onShowBuyAbonementScreenWithAdItemOnBoard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainActivityEvent event) {
        // UPDATE_ABONEMENT reloads from page 1 because a subscription change can alter what the
        // server returns, including need_abonement.
        switch (event.getEventMain()) {
            case UPDATE_ADS_WITHOUT_REQUEST:
                getViewState().onRefreshAds();
                break;
            case UPDATE_ABONEMENT:
                clearAndGetLikes(type);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLikeEvents(LikeEvent event) {getViewState().onUpdateCounters();
        if (event.getType() == LikeEvent.Type.UPDATE_ALL) {
            switch (type) {
                case TYPE_LIKED_ME:
                    if (BrateVanApplication_.getCountersCommand().getCounter(CountersCommand.CounterType.NEW_LIKES) > 0) {
                        clearAndGetLikes(type);
                    }
                    break;
                case TYPE_COMMON_LIKES:
                    if (BrateVanApplication_.getCountersCommand().getCounter(CountersCommand.CounterType.NEW_LIKES_MATCH) > 0) {
                        clearAndGetLikes(type);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFavoritesStatus(FavoritesEvent event) {
        // If several users share the member id, the last match is updated.
        User delUser = null;
        for (User user : likeList) {
            if (user.getMemberId().equals(event.getUser().getMemberId())) {
                delUser = user;
            }
        }
        if (delUser != null) {
            if (event.getUser().getMemberId().equals(delUser.getMemberId())) {
                // The contact status becomes FAVORITE or INBOX according to the event, and only
                // that row is redrawn instead of the whole list being reloaded.
                delUser.setUserOwnerContact(event.isFavorite() ?
                        ContactStatusModel.TypeStatusContact.FAVORITE.toString() :
                        ContactStatusModel.TypeStatusContact.INBOX.toString());
                getViewState().onUpdateItem(delUser);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBlockUser(BlockEvent event) {
        // Any block event reloads the list.
        clearAndGetLikes(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyProfileEvent(MyProfileEvent event) {
        // Only MAKE_BOLD triggers a reload; other profile events are ignored.
        if(event.getEvent() == MyProfileEvent.Event.MAKE_BOLD){
            clearAndGetLikes(type);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before destroying ads so that no handler runs on a presenter being torn
        // down.
        EventBus.getDefault().unregister(this);
        for (Object object : objectList) {
            AdsHelper.destroyAds(object);
        }
        super.onDestroy();
    }

    /**
     * Changes the type without reloading; the next getLikes or clearAndGetLikes call uses it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    public List<User> getLikeList() {
        return likeList;
    }

    public String getType() {
        return type;
    }
}
