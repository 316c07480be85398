package com.bratevan.net.mvp.events;

import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

/**
 * A step of the phone verification, posted by its presenters for PhoneVerifyActivity, which shows
 * the next screen: the country list was asked for, a country was chosen, a code was sent to the
 * number, or the number was verified.
 */
public class PhoneVerifyEvent {

    public enum Step {
        CHOOSE_COUNTRY,
        COUNTRY_CHOSEN,
        CODE_SENT,
        VERIFIED
    }

    public final Step step;
    public final CountryPhoneCode country;
    public final String countryCode;
    public final String phoneNumber;

    private PhoneVerifyEvent(Step step, CountryPhoneCode country, String countryCode, String phoneNumber) {
        this.step = step;
        this.country = country;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public static PhoneVerifyEvent chooseCountry() {
        return new PhoneVerifyEvent(Step.CHOOSE_COUNTRY, null, null, null);
    }

    public static PhoneVerifyEvent countryChosen(CountryPhoneCode country) {
        return new PhoneVerifyEvent(Step.COUNTRY_CHOSEN, country, null, null);
    }

    public static PhoneVerifyEvent codeSent(String countryCode, String phoneNumber) {
        return new PhoneVerifyEvent(Step.CODE_SENT, null, countryCode, phoneNumber);
    }

    public static PhoneVerifyEvent verified(String countryCode, String phoneNumber) {
        return new PhoneVerifyEvent(Step.VERIFIED, null, countryCode, phoneNumber);
    }
}
