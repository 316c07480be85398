package com.bratevan.net.data.myprofile.searchcriteria.myprofile

/**
 * What the G2 screens read of the signed-in member's own profile.
 */
interface MyProfileDataStore {
    fun isMale(): Boolean
}
