/*
 * Drives the screen that raises a member's profile to the top of the list. It loads service prices
 * and keeps the first bounce cost for the view, asks the server to perform a bounce and reports
 * the outcome, and passes in-app notification toggles on to the interactor. It is registered on
 * EventBus from construction until onDestroy, and it refreshes the view when coins or user data
 * change.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.payments.BounceCost;
import com.bratevan.net.mvp.models.payments.MakeBounceModel;
import com.bratevan.net.mvp.models.payments.ServicePricesModel;
import com.bratevan.net.mvp.views.TopMemberView;
import com.bratevan.net.presentation.common.SchedulersProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class TopMemberPresenter extends ParentMvpPresenter<TopMemberView> {

    private TopMemberInteractor topMemberInteractor;

    private SchedulersProvider schedulersProvider;
    /**
     * Stays null until a successful price response with a non-empty cost list, so getBounceCost
     * can return null.
     */
    private BounceCost bounceCost;

    public TopMemberPresenter(TopMemberInteractor topMemberInteractor, SchedulersProvider schedulersProvider) {
        this.topMemberInteractor = topMemberInteractor;
        this.schedulersProvider = schedulersProvider;
        EventBus.getDefault().register(this);
    }

    public void taskGetServicePrices() {
        Observable<ServicePricesModel> servicePriceRequest = RxUtils.wrapRetrofitCall(restService.taskGetServicePrices());
        // Progress is hidden on any server response and when the request errors.
        getViewState().onShowProgress();
        RxUtils.wrapAsync(servicePriceRequest).subscribe(model -> {
            getViewState().onHideProgress();
            // Any alert code other than success only hides the progress indicator.
            switch (model.getAlertCode()) {
                case "success":
                    // Only the first cost in the list is kept.
                    if (model.getBounceCost() != null && !model.getBounceCost().isEmpty()) {
                        bounceCost = model.getBounceCost().get(0);
                    }
                    getViewState().onGetPrices();
                    break;
            }
        }, throwable -> {
            throwable.printStackTrace();
            getViewState().onHideProgress();
        });
    }


    public void taskMakeBounce() {
        Observable<MakeBounceModel> makeBounceRequest = RxUtils.wrapRetrofitCall(restService.taskMakeBounce());
        // No progress indicator is shown here, and alert codes other than the two below are
        // ignored.
        RxUtils.wrapAsync(makeBounceRequest).subscribe(model -> {
            switch (model.getAlertCode()) {
                case "success":
                    // The user state is updated through the command before the view is told, so a
                    // refresh triggered by onMakeBounce sees the new state.
                    BrateVanApplication_.getUserCommand().makeBounce(model);
                    getViewState().onMakeBounce();
                    break;
                case "profile_already_1st_place":
                    getViewState().onProfileAlready1stPlace(model.getAlertMessage());
                    break;
            }
        }, Throwable::printStackTrace);
    }

    public void showBuyCoins() {
        getViewState().onShowBuyCoins();
    }

    public void disabledInnerNotification() {
        topMemberInteractor.setDisabledInnerNotification();
    }

    public void enabledInnerNotification() {
        topMemberInteractor.setEnabledInnerNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateProfile(MainActivityEvent event) {
        switch (event.getEventMain()) {
            // Both events just redraw from local state without calling the server.
            case UPDATE_COINS:
            case UPDATE_USER_WITHOUT_REQUEST:
                getViewState().onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public BounceCost getBounceCost() {
        return bounceCost;
    }

}
