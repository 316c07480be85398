/*
 * Gson model of the support-form answer, in which each list is null when its key is missing and
 * the nested classes give the shape of their items.
 */
package com.bratevan.net.models.network.main.help

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * User/PrepareMsgToSupport: the subjects an inquiry can have, the member's phone with the countries'
 * codes, and the member's earlier inquiries.
 */
class InquiryHistoryNetwork : StatusResponseNetwork() {
    @SerializedName("subjects")
    val subjects: List<Subject>? = null

    @SerializedName("member_phone")
    val memberPhone: String? = null

    @SerializedName("country_phone_codes")
    val countryPhoneCodes: List<CountryPhoneCode>? = null

    @SerializedName("inquiries")
    val inquiries: List<Inquiry>? = null

    /**
     * Subjects form a tree: each may carry its own list of the same type under sub_subject, which
     * is null when the key is absent.
     */
    class Subject {
        @SerializedName("id")
        val id: Int = 0

        @SerializedName("title")
        val title: String? = null

        @SerializedName("sub_subject")
        val subSubjects: List<Subject>? = null
    }

    class CountryPhoneCode {
        @SerializedName("phone_code")
        val phoneCode: String? = null

        /**
         * The flag stays an Int, 0 when absent, and no boolean is derived from it here.
         */
        @SerializedName("selected")
        val selected: Int = 0
    }

    class Inquiry {
        @SerializedName("id")
        val id: Int = 0

        @SerializedName("subject")
        val subject: String? = null

        @SerializedName("message")
        val message: String? = null

        @SerializedName("answer")
        val answer: String? = null
    }
}
