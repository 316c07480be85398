/*
 * Base Moxy presenter that collects RxJava subscriptions registered through unsubscribeOnDestroy
 * and disposes them all when the presenter is destroyed. logout forwards to the view state's
 * onLogout.
 */
package com.bratevan.net.presentation.common;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ParentMvpPresenter<View extends ParentMvpView> extends MvpPresenter<View> {

    private static final String LOG_TAG = ParentMvpPresenter.class.getSimpleName();

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Call this for each subscription that must not outlive the presenter.
     */
    protected void unsubscribeOnDestroy(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    public void logout() {
        getViewState().onLogout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onDestroy() method called, all active subscribers will be disposed.
        mCompositeDisposable.clear();
    }

}
