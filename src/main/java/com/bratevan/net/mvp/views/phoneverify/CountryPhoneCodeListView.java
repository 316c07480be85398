/*
 * Declares the calls the country-code picker's presenter makes. The interface-wide
 * OneExecutionStateStrategy makes each one a one-time event, so a reattached screen does not see
 * an old filter or error again.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import java.util.List;

/**
 * The country list of the phone entry, filtered by the search text.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface CountryPhoneCodeListView extends MvpView {

    void onFilterCountryCodes(List<CountryPhoneCode> countryPhoneCodes);

    void onNetworkError();

    void showError(String message);

    void showLoading();

    void hideLoading();
}
