package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

/**
 * The phone number entry: the chosen country's code, the send progress, the server's error.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface EnterPhoneNumberView extends MvpView {

    void showCountryPhoneCode(CountryPhoneCode countryPhoneCode);

    void onNetworkError();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showLoading();

    void hideLoading();
}
