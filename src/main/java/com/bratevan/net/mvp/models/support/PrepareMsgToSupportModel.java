package com.bratevan.net.mvp.models.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import java.util.ArrayList;
import java.util.List;

/**
 * User/PrepareMsgToSupport: the subjects a message to support can have, and the member's phone with
 * the countries' codes to show it with.
 */
public class PrepareMsgToSupportModel extends MessageServerModel {

    @SerializedName("subjects")
    @Expose
    List<SupportSubject> subjects = new ArrayList<>();

    @SerializedName("member_phone")
    @Expose
    String memberPhone;

    @SerializedName("country_phone_codes")
    @Expose
    List<CountryPhoneCode> countryPhoneCodes = new ArrayList<>();

    public List<SupportSubject> getSubjects() {
        return subjects;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public List<CountryPhoneCode> getCountryPhoneCodes() {
        return countryPhoneCodes;
    }
}
