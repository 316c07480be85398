/*
 * Holds the parsed reply that lists complaint choices, country phone codes and the member's phone,
 * on top of the fields StatusResponseNetwork brings. Gson fills each property from the JSON key in
 * its @SerializedName and writes the fields by reflection, so the private setters only stop other
 * code from changing them. Any key missing from the reply leaves its property null.
 */
package com.bratevan.net.models.network.main.complains

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class ComplaintOptionsNetwork : StatusResponseNetwork() {

    class Complaint {

        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

    }

    class CountryPhoneCode{

        companion object

        @SerializedName("code")
        private var code: String? = null

        @SerializedName("flag_url")
        private var flagUrl: String? = null

        @SerializedName("name")
        private var name: String? = null

        @SerializedName("phone_code")
        var phoneCode: String? = null
            private set

        /**
         * Kept as the raw Int from JSON, with no conversion to a Boolean here.
         */
        @SerializedName("selected")
        var selected: Int? = null
            private set
    }

    @Expose
    @SerializedName("complain_list")
    var complainList: List<Complaint>? = null
        private set

    @SerializedName("country_phone_codes")
    var countryPhoneCodes: List<CountryPhoneCode>? = null
            private set

    @SerializedName("member_phone")
    var memberPhone: String? = null
            private set

}
