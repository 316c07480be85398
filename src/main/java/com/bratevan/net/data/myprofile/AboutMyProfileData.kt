package com.bratevan.net.data.myprofile

import com.bratevan.net.mvp.models.user.Location
import com.bratevan.net.mvp.models.user.Look
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.mvp.models.user.WelcomeMessage

/**
 * The signed-in member's own profile as the G2 screens read and change it (AboutMyProfileDataImpl
 * keeps it in UserCommand).
 */
interface AboutMyProfileData {

    fun getMyUserId(): Int

    fun getCurrentLiveLocation(): String

    fun lookingGenderIsMale(): Boolean

    fun setUser(user: User)

    /**
     * [from, to].
     */
    fun getLookingForAge(): IntArray

    fun isGay(): Boolean

    fun availableGayParams(): Boolean

    fun getLookingForLocation(): String

    fun getGayLookingForTarget(): String

    fun getGayPartnerRole(): String

    fun getLookingForTarget(): String

    fun getWelcomeMessage(): WelcomeMessage

    fun isMale(): Boolean

    fun setLook(look: Look)

    fun setCurrentLiveLocation(location: Location)

    fun getFirstName(): String
}
