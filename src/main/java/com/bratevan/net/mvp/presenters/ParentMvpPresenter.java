package com.bratevan.net.mvp.presenters;

import android.content.res.Resources;

import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.ParentMvpView;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the older (G1) presenters: the REST facade they call, the signed-in member, the
 * preferences, the app's resources, and the subscriptions that end with the presenter.
 */
public abstract class ParentMvpPresenter<View extends ParentMvpView> extends MvpPresenter<View> {

    protected final RestService restService = RestService.getInstance();

    protected final UserCommand userCommand = BrateVanApplication.getUserCommand();

    protected final UserPreferences_ userPreferences = BrateVanApplication.getUserPreferences();

    protected final PersistentDataPreferences_ persistentDataPreferences = BrateVanApplication.getPersistentDataPreferences();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** The requests of a list (RxUtils' Rx 1 calls), dropped when the list starts again. */
    private final CompositeSubscription listCompositeSubscription = new CompositeSubscription();

    /** Whether the screen's first load was started (a presenter outlives its view's restarts). */
    private boolean init;

    protected boolean isInit() {
        return init;
    }

    protected void setInit(boolean init) {
        this.init = init;
    }

    /**
     * The app's resources (the presenter outlives its screens, so it holds no activity).
     */
    protected Resources getResources() {
        return BrateVanApplication.getAppContext().getResources();
    }

    /**
     * The user dismissed the error the view shows.
     */
    public void onErrorCancel() {
        getViewState().onHideError();
    }

    /**
     * Anything added here is disposed in onDestroy.
     */
    protected void unsubscribeOnDestroy(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    protected void addToListCompositeSubscription(Subscription subscription) {
        listCompositeSubscription.add(subscription);
    }

    protected void unsubscribeListCompositeSubscription() {
        listCompositeSubscription.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        listCompositeSubscription.clear();
    }
}
