package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The country list of the phone entry: filters it by name or code as the member types, and hands
 * the chosen country back to the phone entry.
 */
@InjectViewState
public class CountryPhoneCodeListPresenter extends MvpPresenter<CountryPhoneCodeListView> {

    private final List<CountryPhoneCode> phoneCodes;

    public CountryPhoneCodeListPresenter(List<CountryPhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes != null ? phoneCodes : new ArrayList<>();
    }

    /** The countries whose name starts with the text or whose code contains it; blank text gives all. */
    public void filterCountryCodes(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        List<CountryPhoneCode> found = new ArrayList<>();
        for (CountryPhoneCode code : phoneCodes) {
            String name = code.getName() == null ? "" : code.getName().toLowerCase(Locale.getDefault());
            String phoneCode = code.getPhoneCode() == null ? "" : code.getPhoneCode();
            if (query.isEmpty() || name.startsWith(query) || phoneCode.contains(query)) {
                found.add(code);
            }
        }
        getViewState().onFilterCountryCodes(found);
    }

    public void selectCountryCode(CountryPhoneCode item) {
        EventBus.getDefault().post(PhoneVerifyEvent.countryChosen(item));
    }
}
