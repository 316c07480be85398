package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.views.ServiceUnavailableView;

@InjectViewState
public class ServiceUnavailablePresenter extends MvpPresenter<ServiceUnavailableView> {

    /**
     * The calls that failed with the service unavailable wait on the retry subject; going back to
     * the app runs them again, and the screen closes.
     */
    public void backToApp() {
        RxUtils.getRetrySubject().onNext(null);
        getViewState().onBackToApp();
    }
}
