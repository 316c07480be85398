/*
 * Holds the complaint options that passed filtering, plus the selected country phone code and the
 * member phone, both of which may be null.
 */
package com.bratevan.net.models.entities.main.complain

class UserComplainPrepareData(
    val complaints: List<UserComplaint>,
    val countryPhoneCode: String?,
    val phone: String?,
) {

    class UserComplaint(
        val id: Int,
        val title: String,
    )
}
