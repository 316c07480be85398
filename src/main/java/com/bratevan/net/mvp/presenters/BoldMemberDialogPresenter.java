/*
 * Backs the dialog for buying a bold profile highlight. It loads the price list on creation,
 * caches it for getBoldCostList and sends a purchase by cost id. Progress callbacks wrap both
 * requests, and a successful purchase updates the current user. Notification toggles go to the
 * interactor, and bus events for user or coin updates refresh the view until onDestroy
 * unregisters.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.mvp.views.BoldMemberDialogView;
import com.bratevan.net.presentation.common.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoldMemberDialogPresenter extends ParentMvpPresenter<BoldMemberDialogView> {

    /**
     * Prices from the last successful load. getBoldCostList returns this same list object, so
     * callers see later refreshes.
     */
    private List<BoldCost> boldCostList = new ArrayList<>();
    private HighlightedMemberInteractor highlightedMemberInteractor;
    private SchedulersProvider schedulersProvider;

    public BoldMemberDialogPresenter(HighlightedMemberInteractor highlightedMemberInteractor,
                                     SchedulersProvider schedulersProvider) {
        super();
        this.highlightedMemberInteractor = highlightedMemberInteractor;
        this.schedulersProvider = schedulersProvider;
        EventBus.getDefault().register(this);
        // The price load starts right after bus registration, once per presenter instance, with no
        // call needed from the view.
        taskGetServicePrices();
    }

    public void taskGetServicePrices() {
        // doOnRequest shows progress when the subscriber requests data, and doOnTerminate hides it
        // on completion or error.
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetServicePrices()))
            .doOnRequest(i -> getViewState().onGetServicesPriceProgress(true))
            .doOnTerminate(() -> getViewState().onGetServicesPriceProgress(false))
            .subscribe(servicePrices -> {
                switch (servicePrices.getAlertCode()) {
                    case "success":
                        // Only success replaces the cache, clearing it first so repeated loads do
                        // not duplicate entries. Other codes leave the list and the view
                        // unchanged.
                        boldCostList.clear();
                        boldCostList.addAll(servicePrices.getBoldCost());
                        getViewState().onGetPrices(servicePrices.getBoldCost());
                        break;
                }

            }, Throwable::printStackTrace);
    }

    public void showConfirm(BoldCost cost) {
        getViewState().onShowConfirm(cost);
    }

    public void showInfo() {
        getViewState().onShowInfo();
    }

    public void taskMakeBold(int costId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskMakeBold(costId)))
            .doOnRequest(i -> getViewState().onBoldProgress(true))
            .doOnTerminate(() -> getViewState().onBoldProgress(false))
            .subscribe(makeBoldModel -> {

                switch (makeBoldModel.getAlertCode()) {
                    case "success":
                        // The user's state is updated before the view shows the success message.
                        // Other codes show a message only when errorLevelIsUser is true.
                        BrateVanApplication_.getUserCommand().makeBold(makeBoldModel);
                        getViewState().onMakeBold(makeBoldModel.getAlertMessage());
                        break;
                    default:
                        if (makeBoldModel.errorLevelIsUser()) {
                            getViewState().onShowMessage(makeBoldModel.getAlertMessage());
                        }
                        break;
                }

            }, Throwable::printStackTrace);

    }

    public void showBuyCoins() {
        getViewState().onShowBuyCoins();
    }

    public void disabledInnerNotification() {
        highlightedMemberInteractor.setDisabledInnerNotification();
    }

    public void enabledInnerNotification() {
        highlightedMemberInteractor.setEnabledInnerNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateProfile(MainActivityEvent event) {
        // Both user updates without a request and coin updates only refresh the view, delivered on
        // the main thread.
        switch (event.getEventMain()) {
            case UPDATE_USER_WITHOUT_REQUEST:
                getViewState().onRefresh();
                break;
            case UPDATE_COINS:
                getViewState().onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public List<BoldCost> getBoldCostList() {
        return boldCostList;
    }

}
