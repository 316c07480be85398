/*
 * Two sources of change meet here: EventBus events in onMainActivityEvent and the news stream
 * subscribed in the constructor. Both end either in loadProfile or in a narrower redraw of the
 * view. Every Rx subscription goes into one CompositeDisposable, which is cleared in onDestroy
 * along with the bus unregistration. A loaded profile is saved through UserCommand before
 * onRefresh and onProfileUpdated reach the view.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.models.entities.myprofile.VerificationEmailEntity;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.MyProfileView;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The member's own profile: loads it from the server into UserCommand when the screen first
 * shows, keeps the screen in step with changes of the subscription, coins and profile announced
 * on the EventBus, reloads it when the profile was saved elsewhere (UpdatedMyProfileDataNews),
 * and turns the screen's buttons into the dialogs and screens they open.
 */
@InjectViewState
public class MyProfilePresenter extends MvpPresenter<MyProfileView> {

    private final MyProfileRepository myProfileRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MyProfilePresenter(MyProfileRepository myProfileRepository, GlobalNewsDataSource newsDataSource,
                              SchedulersProvider schedulersProvider) {
        this.myProfileRepository = myProfileRepository;
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Only UpdatedMyProfileDataNews passes the filter. Each one starts a full reload, and the
        // subscription lives until disposables is cleared.
        disposables.add(newsDataSource.observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .filter(news -> news instanceof UpdatedMyProfileDataNews)
                .subscribe(news -> loadProfile()));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter rather than on every reattach of a view, so a rotated screen
        // does not reload.
        loadProfile();
    }

    /**
     * Replaces the stored profile with the server's and asks the screen to bind it again.
     */
    public void loadProfile() {
        // Calls are not merged: two quick triggers send two requests, and each answer saves and
        // refreshes on its own.
        disposables.add(myProfileRepository.getMyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, this::onProfileLoadFailed));
    }

    private void onProfileLoaded(UserModel model) {
        // A success answer without a user falls to the error branch, and nothing is saved.
        if (MessageServerModel.CODE_SUCCESS.equals(model.getAlertCode()) && model.getUser() != null) {
            BrateVanApplication.getUserCommand().saveUser(model.getUser(), "loadProfile()", getClass());
            getViewState().onRefresh();
            getViewState().onProfileUpdated();
        } else if (model.errorLevelIsUser()) {
            getViewState().showErrorMessage(model.getAlertMessage());
        }
        // Reached on every answer path, so the loading state always ends once a reply arrives.
        getViewState().hideLoading();
        getViewState().onDataLoaded();
    }

    /**
     * Without the server the screen keeps the stored profile.
     */
    private void onProfileLoadFailed(Throwable throwable) {
        // Unlike a reply, a failure does not call onDataLoaded.
        getViewState().hideLoading();
    }

    /**
     * Sends the confirmation letter to the member's address; a member without an address is sent
     * to the e-mail settings first.
     */
    public void onEmailConfirmClick() {
        String email = BrateVanApplication.getUserCommand().getEmail();
        // Both a null and an empty address open the change screen, and no request is sent.
        if (email == null || email.isEmpty()) {
            getViewState().openEmailChange();
            return;
        }
        disposables.add(myProfileRepository.sendVerificationEmail(MyProfileRepository.VerificationEmailType.CURRENT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVerificationEmailSent,
                        throwable -> getViewState().showErrorMessage(throwable.getMessage())));
    }

    private void onVerificationEmailSent(VerificationEmailEntity entity) {
        // A failed send that is not a user error shows nothing.
        if (entity.isSuccess()) {
            getViewState().showMessage(entity.getAlertMessage());
        } else if (entity.userError) {
            getViewState().showErrorMessage(entity.getAlertMessage());
        }
    }

    public void onMemberBoldClick() {
        getViewState().showBoldMemberDialog();
    }

    public void onMemberInvisibleClick() {
        getViewState().showInvisibleMemberDialog();
    }

    /**
     * The search position is raised by a bounce.
     */
    public void onSearchPositionClick() {
        getViewState().showBounceDialog();
    }

    public void onProfileConfirmClick() {
        getViewState().showConfirmSocialNetworkDialog();
    }

    public void onPhoneLinkClick(String url) {
        getViewState().openUrlScreen(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityEvent(MainActivityEvent event) {
        // UPDATE_USER asks the server again, while UPDATE_USER_WITHOUT_REQUEST only calls
        // onRefresh. A coin change also redraws the bold and invisible states and the controls.
        switch (event.getEventMain()) {
            case UPDATE_USER:
                loadProfile();
                break;
            case UPDATE_USER_WITHOUT_REQUEST:
                getViewState().onRefresh();
                break;
            case UPDATE_ABONEMENT:
                getViewState().updateAbonement();
                break;
            case UPDATE_COINS:
                getViewState().updateCoins();
                getViewState().updateBoldState();
                getViewState().updateInvisibleState();
                getViewState().refreshControls();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before clearing keeps a late event from adding a new load after the
        // subscriptions are disposed.
        EventBus.getDefault().unregister(this);
        disposables.clear();
        super.onDestroy();
    }
}
