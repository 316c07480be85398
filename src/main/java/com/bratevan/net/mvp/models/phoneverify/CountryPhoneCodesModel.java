/*
 * Holds the list of countries' dialling codes, which Gson fills from its key alongside what
 * MessageServerModel carries.
 */
package com.bratevan.net.mvp.models.phoneverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PhoneVerify/GetCountryCodes: the countries' telephone codes.
 */
public class CountryPhoneCodesModel extends MessageServerModel {

    /**
     * An answer without this key leaves this empty list, so the getter returns an empty list
     * instead of null.
     */
    @SerializedName("country_phone_codes")
    @Expose
    List<CountryPhoneCode> countryPhoneCodes = new ArrayList<>();

    public List<CountryPhoneCode> getCountryPhoneCodes() {
        return countryPhoneCodes;
    }
}
