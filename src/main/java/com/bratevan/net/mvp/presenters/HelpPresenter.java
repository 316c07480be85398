/*
 * Presenter for the help screen that passes the website and send-message actions straight to the
 * view, holding no state.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.HelpView;

public class HelpPresenter extends MvpPresenter<HelpView> {

    private static final String LOG_TAG = HelpPresenter.class.getSimpleName();

    public void goToWebsite(){
        getViewState().onGoToWebsite();
    }

    public void sendMessage(){
        getViewState().onSendMessage();
    }
}
