/*
 * The constructor registers on the EventBus and asks for prices at once, so every page reads the
 * same costs list, which loadCosts refills. onCostClick and onBackClick flip confirmShown to
 * follow the confirm page. After a successful purchase, buyService stores the answer through
 * UserCommand and publishes NeedUpdateMyProfileDataNews. Resume and pause turn in-app
 * notifications off and on through the interactor, and onDestroy undoes the bus registration.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.payments.InvisibleCost;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;
import com.bratevan.net.rest.RestService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;

/**
 * Going incognito for coins: the durations on sale (MemberPayments/GetServicePrices), the one chosen,
 * and buying it (MemberProfile/MakeInvisible). Too few coins lead to buying coins. Shared by the
 * dialog and its info and confirm pages.
 */
@InjectViewState
public class InvisibleMemberDialogPresenter extends MvpPresenter<InvisibleMemberDialogView> {

    private final RestService restService = RestService.getInstance();
    private final List<InvisibleCost> costs = new ArrayList<>();
    private final InvisibleMemberInteractor interactor;
    private final GlobalNewsDataSource newsDataSource;
    private final SchedulersProvider schedulersProvider;
    /** The confirm page is in front. */
    private boolean confirmShown;

    public InvisibleMemberDialogPresenter(InvisibleMemberInteractor interactor,
                                          GlobalNewsDataSource newsDataSource,
                                          SchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.newsDataSource = newsDataSource;
        this.schedulersProvider = schedulersProvider;
        // The bus keeps a reference to the presenter until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadCosts();
    }

    private void loadCosts() {
        // Progress shows when the subscriber first requests data and hides when the stream ends,
        // either way.
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetServicePrices()))
            .doOnRequest(i -> getViewState().showProgress(true))
            .doOnTerminate(() -> getViewState().showProgress(false))
            .subscribe(prices -> {
                // Only a success answer that has a cost list replaces the costs. Any other answer
                // keeps the old list, and errors are only printed.
                if ("success".equals(prices.getAlertCode()) && prices.getInvisibleCost() != null) {
                    costs.clear();
                    costs.addAll(prices.getInvisibleCost());
                    // The same list object is passed each time, so a page holding it from
                    // getCosts() sees the new entries.
                    getViewState().onCostsLoaded(costs);
                }
            }, Throwable::printStackTrace);
    }

    /** The list the pages show; refilled in place when the prices come. */
    public List<InvisibleCost> getCosts() {
        return costs;
    }

    public void onCostClick(InvisibleCost cost) {
        // Remembered so the next back press can leave the confirm page.
        confirmShown = true;
        getViewState().showCostConfirmation(cost);
    }

    public void onBackClick() {
        // Example: cost click, then back, gives one navigateBack. A second back press finds
        // confirmShown false and does nothing here.
        if (confirmShown) {
            confirmShown = false;
            getViewState().navigateBack();
        }
    }

    public void buyService(int serviceId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskMakeInvisible(serviceId)))
            .doOnRequest(i -> getViewState().showActionProgress(true))
            .doOnTerminate(() -> getViewState().showActionProgress(false))
            .subscribe(model -> {
                // On success the invisible status is stored first, then the news asks for a
                // profile refresh, then the view is told and shows the server's text.
                if ("success".equals(model.getAlertCode())) {
                    BrateVanApplication_.getUserCommand().makeInvisible(model);
                    newsDataSource.publish(new NeedUpdateMyProfileDataNews());
                    getViewState().onServiceActivated();
                    getViewState().showResultMessage(model.getAlertMessage());
                } else if (model.errorLevelIsUser()) {
                    getViewState().showMessageDialog(model.getAlertMessage());
                }
            }, Throwable::printStackTrace);
    }

    public void onTopUpBalanceClick() {
        getViewState().openCoinsPayment();
    }

    public void onViewResumed() {
        // Paired with onViewPaused. If a pause is missed, in-app notifications stay off.
        interactor.setDisabledInnerNotification();
    }

    public void onViewPaused() {
        interactor.setEnabledInnerNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateProfile(MainActivityEvent event) {
        // Coin changes and UPDATE_USER_WITHOUT_REQUEST both redraw the pages. Every other event is
        // ignored.
        switch (event.getEventMain()) {
            case UPDATE_COINS:
            case UPDATE_USER_WITHOUT_REQUEST:
                getViewState().updateData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
