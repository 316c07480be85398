/*
 * Presenter for the full description of a request history entry. It keeps no state and only logs
 * when it is destroyed, before the base cleanup.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.RequestHistoryFullDescriptionView;

@InjectViewState
public class RequestHistoryFullDescriptionPresenter extends MvpPresenter<RequestHistoryFullDescriptionView> {

    private static final String LOG_TAG = RequestHistoryFullDescriptionPresenter.class.getSimpleName();

    public RequestHistoryFullDescriptionPresenter() {
    }


    public void getData(long requestId, boolean forceReload) {

    }

    @Override
    public void onDestroy() {
        Log.e(LOG_TAG, "onDestroy()");
        super.onDestroy();
    }
}
