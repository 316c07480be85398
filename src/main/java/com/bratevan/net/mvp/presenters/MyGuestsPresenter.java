/*
 * Loads the current user's guest list page by page for a MyGuestsView and resets it when app-wide
 * events make it stale. getListGuest requests the next pages from the REST service, appends
 * successful results to guestList and pushes each batch to the view; the first load after a reset
 * also marks visits as viewed. refreshList cancels pending list loads and resets page and
 * guestList, and setTypeGuests and several EventBus handlers rely on it to start over. The
 * presenter registers with EventBus on construction and unregisters in onDestroy, while the banner
 * methods report ad clicks and views and may ask for an ad update.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.MyProfileEvent;
import com.bratevan.net.mvp.events.VisitEvent;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.ads.AdClickedModel;
import com.bratevan.net.mvp.models.ads.AdViewedModel;
import com.bratevan.net.mvp.models.myguests.GuestsModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.MyGuestsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MyGuestsPresenter extends ParentMvpPresenter<MyGuestsView> {

    private static final String LOG_TAG = MyGuestsPresenter.class.getSimpleName();
    public static final int POSITION_ALL = 0;
    public static final int POSITION_ONLINE = 1;
    public static final int POSITION_FAVORITE = 2;
    /**
     * Page size sent with every guest-list request.
     */
    public static final int PER_PAGE = 12;

    public enum TypeGuests {
        all,
        active,
        favorite
    }

    /**
     * Sent to the server as the enum constant's name, for example "active".
     */
    private TypeGuests typeGuests = TypeGuests.all;
    /**
     * Last page requested; 0 means nothing has been loaded since construction or the last
     * refreshList.
     */
    private int page = 0;
    private List<Object> objectList = new ArrayList<>();
    private List<User> guestList = new ArrayList<>();

    /**
     * Starts the first load at once, with page 0, so visits are also marked as viewed.
     */
    public MyGuestsPresenter() {
        getListGuest();
        EventBus.getDefault().register(this);
    }

    public void getListGuest() {

        // Holds the next-page flag of the latest response so doOnCompleted can report it; a holder
        // object is used because lambdas can only capture effectively final locals.
        AtomicBoolean hasNextPage = new AtomicBoolean(false);

        // Only true on the first load after construction or refreshList.
        if (page == 0) {
            setGuestAsViewed();
        }

        // Loads up to three pages in a row, stopping early when the server reports no next page
        Observable<GuestsModel> guestsModelObservable = Observable.range(++page, 3)
                .concatMap(integer -> RxUtils.
                        wrapRetrofitCall(restService
                                .taskGetListGuests(String.valueOf(typeGuests), page = integer, PER_PAGE)
                        ))
                .takeUntil(model -> !model.isNextPage());

        // Example with page at 0: ++page makes it 1, range emits 1, 2 and 3, and page is set to
        // each value as its request is made; if page 2 reports no next page, takeUntil passes that
        // response and completes, page 3 is never requested and page stays 2. The subscription
        // joins the list composite so refreshList can cancel it.
        addToListCompositeSubscription(RxUtils.wrapAsync(guestsModelObservable)
                .doOnSubscribe(() -> {
                    getViewState().onShowProgress();
                })
                .doOnCompleted(() -> getViewState().onSuccessLoad(hasNextPage.get()))
                .doOnTerminate(() -> {
                    // doOnTerminate runs on completion and on error, so progress is hidden either
                    // way, while the completion hook reports hasNextPage only when no request
                    // failed.
                    getViewState().onHideProgress();
                })
                .subscribe(guestsModel -> {
                            // Overwritten for each page, so the last delivered page decides what
                            // the view is told.
                            hasNextPage.set(guestsModel.isNextPage());
                    switch (guestsModel.getAlertCode()) {
                        case "success":
                            // Only "success" responses extend guestList; the view gets a separate
                            // copy of the batch.
                            guestList.addAll(guestsModel.getGuests());
                            getViewState().onGetItems(new ArrayList<>(guestsModel.getGuests()));
                            break;
                        case "no_result":
                            getViewState().onEmptyResult(guestsModel.getAlertTitle(), guestsModel.getAlertMessage());
                            break;
                        // Any other alert code is shown as an error but does not stop later pages,
                        // since takeUntil looks only at isNextPage.
                        default:
                            getViewState().onShowError(guestsModel.getAlertMessage());
                    }
                },
                throwable -> {
                    throwable.printStackTrace();
                    // The failed page is requested again on the next load.
                    page--;
                    getViewState().onShowError(throwable.getMessage());
                }));
    }

    /**
     * Not added to the list composite, so refreshList does not cancel it; retry(5) resubscribes up
     * to five more times after an error before the stack trace is printed. Only a "success" code
     * clears the new-visits counter and notifies the view; other codes are ignored.
     */
    public void setGuestAsViewed() {

        Observable<MessageServerModel> messageServerModel = RxUtils
                .wrapRetrofitCall(restService
                        .taskMarkVisitsAsViewed());
        RxUtils.wrapAsync(messageServerModel).retry(5)
                .subscribe(messageModel -> {
                    // Progress is hidden whatever alert code comes back.
                    getViewState().onHideProgress();
                    switch (messageModel.getAlertCode()) {
                        case "success":
                            BrateVanApplication_.getCountersCommand().setNewVisits(0);
                            getViewState().onSetGuestAsViewed();
                    }
                }, Throwable::printStackTrace);
    }

    public void startProfileActivity(User guest) {
        getViewState().onStartProfileActivity(guest);
    }

    /**
     * Requests no data itself; the next getListGuest sees page 0, starts again from page 1 and
     * marks visits as viewed again.
     */
    public void refreshList() {
        unsubscribeListCompositeSubscription();
        page = 0;
        guestList.clear();
        getViewState().onClear();
    }

    public void setTypeGuests(TypeGuests typeGuests) {
        this.typeGuests = typeGuests;
        refreshList();
    }

    /**
     * A non-empty URL takes precedence over the phone, and the click is reported to the server
     * even when both are null or empty.
     */
    public void clickOwnBanner(int adId, int adPosition, String actionUrl, String actionPhone) {
        if (actionUrl != null && !actionUrl.isEmpty()) {
            getViewState().onOwnBannerActionUrl(actionUrl);
        } else if (actionPhone != null && !actionPhone.isEmpty()) {
            getViewState().onOwnBannerActionPhone(actionPhone);
        }
        Observable<AdClickedModel> adClickObservable = RxUtils
                .wrapRetrofitCallHide(restService
                        .taskApplicationAdClicked(adId, adPosition));
        RxUtils.wrapAsync(adClickObservable)
                .subscribe(messageServerModel -> {
                    // UPDATE_ADS is posted only when the server reports success and says the ad
                    // config needs updating.
                    if (messageServerModel.getAlertCode().equals("success") && messageServerModel.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Same reporting as clickOwnBanner, without any view action.
     */
    public void viewedOwnBanner(int adId, int adPosition) {
        Observable<AdViewedModel> adClickObservable = RxUtils
                .wrapRetrofitCallHide(restService
                        .taskApplicationAdViewed(adId, adPosition));
        RxUtils.wrapAsync(adClickObservable)
                .subscribe(messageServerModel -> {
                    if (messageServerModel.getAlertCode().equals("success") && messageServerModel.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    public void clickAdCloseButton() {
        getViewState().onShowBuyAbonementScreenWithAdItemOnBoard();
    }

    /**
     * Delivered on the main thread; other MainActivityEvent values are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvents(MainActivityEvent event) {
        switch (event.getEventMain()) {
            case RECOVERY_CONNECTION:
                refreshList();
                break;
            case UPDATE_ADS_WITHOUT_REQUEST:
                getViewState().onRefreshAds();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVisitEvents(VisitEvent event) {
        refreshList();
    }

    /**
     * No thread mode is given, so it runs on whichever thread posts the FavoritesEvent.
     */
    @Subscribe
    public void handleFavoritesStatus(FavoritesEvent event) {
        getViewState().onSetFavorite(event.isFavorite(), event.getUser());
    }

    /**
     * Also delivered on the posting thread; a block anywhere resets the whole list.
     */
    @Subscribe
    public void handleBlockUser(BlockEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyProfileEvent(MyProfileEvent event) {
        // Only MAKE_BOLD resets the list; other profile events are ignored.
        if (event.getEvent() == MyProfileEvent.Event.MAKE_BOLD) {
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        // Stops event delivery before the parent teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public TypeGuests getTypeGuests() {
        return typeGuests;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    /**
     * Returns the live list rather than a copy; refreshList clears it in place.
     */
    public List<User> getGuestList() {
        return guestList;
    }
}
