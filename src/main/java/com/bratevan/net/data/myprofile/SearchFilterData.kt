/*
 * Contract for storing search-filter choices: gay partner roles, an age range and a geographic
 * area.
 */
package com.bratevan.net.data.myprofile

interface SearchFilterData {
    fun setLookGay(gayPartnersRoleIds: Set<String>, gayPartnersRoleValue: String)
    fun setAgeFromTo(ageFrom: Int, ageTo: Int)
    fun setGeo(geoId: Int, geoLocation: String, geoLocationShort: String)
}
