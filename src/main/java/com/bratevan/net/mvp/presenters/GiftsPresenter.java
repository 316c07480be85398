/*
 * Loads the user's received or sent gifts page by page, twelve per page, and keeps the view in
 * step with EventBus events. init runs the first load only once. Each getGifts call requests up to
 * three pages in turn, stopping after a page that reports no next page, and sends each page's
 * gifts, empty notice or error to the view. Opening received gifts from page 0 also marks them as
 * viewed and zeroes the new-gift counter. clearAndGetGifts cancels pending loads, clears the view
 * and starts over from the first page.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.GiftEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.MyProfileEvent;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.GiftsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

@InjectViewState
public class GiftsPresenter extends ParentMvpPresenter<GiftsView> {

    private static final int PER_PAGE_VALUE = 12;

    /**
     * Last page number requested; 0 means nothing has been loaded since construction or the last
     * clear.
     */
    private int page = 0;
    private boolean received;

    private List<Gift> giftList = new ArrayList<>();

    public GiftsPresenter() {
        EventBus.getDefault().register(this);
    }

    public void init(boolean isReceived){
        if (!isInit()) {
            setInit(true);
            getGifts(isReceived);
        }
    }

    public void getGifts(final boolean received) {
        this.received = received;
        AtomicBoolean nextPage = new AtomicBoolean(false);

        // Gifts are marked as viewed only on the first load of the received list, not on later
        // pages.
        if (received && page == 0) {
            setViewedGifts();
        }

        // ++page moves past the last loaded page, range asks for it and up to two more one after
        // another, and takeUntil ends the chain with the first page whose isNextPage is false;
        // from page 0, pages 1, 2 and 3 are requested, and if page 2 reports no next page, page 3
        // is not.
        addToListCompositeSubscription(
                RxUtils.wrapAsync(Observable.range(++page, 3)
                        .concatMap(integer -> RxUtils.wrapRetrofitCall(
                                received ? restService.taskReceivedGifts(PER_PAGE_VALUE, page = integer)
                                        : restService.taskSentGifts(PER_PAGE_VALUE, page = integer)))
                        .takeUntil(gifts -> !gifts.isNextPage()))
                        .doOnSubscribe(() -> {
                            getViewState().onShowProgress();
                        })
                        .doOnCompleted(() -> getViewState().onSuccessLoad(nextPage.get()))
                        .doOnTerminate(() -> getViewState().onHideProgress())
                        .subscribe(
                                gifts -> {
                                    // Holds the flag of the latest page, which onSuccessLoad
                                    // passes to the view when the chain completes.
                                    nextPage.set(gifts.isNextPage());

                                    switch (gifts.getAlertCode()) {
                                        case "success":
                                            getViewState().onGetItems(gifts.getGifts());
                                            break;
                                        case "no_result":
                                            getViewState().onEmptyResult(gifts.getAlertTitle(), gifts.getAlertMessage());
                                            break;
                                        default:
                                            getViewState().onShowError(gifts.getAlertMessage());
                                            break;
                                    }
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    // The failed page is requested again on the next load.
                                    page--;
                                })
        );
    }

    /**
     * Pending page loads are unsubscribed before the view is cleared, then loading restarts at
     * page 1.
     */
    public void clearAndGetGifts(boolean received) {
        this.page = 0;

        unsubscribeListCompositeSubscription();
        getViewState().onClear();

        getGifts(received);
    }

    /**
     * On success the app-wide new-gift counter is set to 0 and the view refreshes its counters; an
     * error only hides the progress indicator.
     */
    private void setViewedGifts() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskMarkGiftsAsViewed()))
                .subscribe(counter -> {
                    switch (counter.getAlertCode()) {
                        case "success":
                            BrateVanApplication_.getCountersCommand().setNewGifts(0);
                            getViewState().onUpdateCounter();
                            break;
                    }
                }, throwable -> {
                    getViewState().onHideProgress();
                });
    }


    public void startProfileActivity(User user) {
        getViewState().onStartProfileActivity(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvents(MainActivityEvent event) {
        switch (event.getEventMain()) {
            case RECOVERY_CONNECTION:
                getViewState().onRefresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGiftsEvent(GiftEvent event) {
        // A new gift refreshes the received list, while the sent list only updates its counters; a
        // read gift only updates counters.
        if (event.getTypeEvent() == GiftEvent.TypeEvent.TYPE_NEW) {
            if (received) {
                getViewState().onRefresh();
            } else {
                getViewState().onUpdateCounter();
            }
        } else if (event.getTypeEvent() == GiftEvent.TypeEvent.TYPE_READ) {
            getViewState().onUpdateCounter();
        }
    }

    @Subscribe
    public void handleBlockUser(BlockEvent event) {
        getViewState().onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyProfileEvent(MyProfileEvent event) {
        if (event.getEvent() == MyProfileEvent.Event.MAKE_BOLD) {
            getViewState().onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event reaches the view while the presenter is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public boolean isReceived() {
        return received;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }
}
