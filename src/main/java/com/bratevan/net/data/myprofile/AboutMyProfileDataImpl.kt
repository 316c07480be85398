/*
 * Adapts a shared UserCommand to the AboutMyProfileData interface. Each getter reads a property or
 * predicate of that UserCommand, and each setter forwards its User, Look or Location to it. The
 * class therefore holds no state of its own, and every read reflects what the UserCommand holds at
 * that moment.
 */
package com.bratevan.net.data.myprofile

import com.bratevan.net.mvp.models.user.Location
import com.bratevan.net.mvp.models.user.Look
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.mvp.models.user.WelcomeMessage
import com.bratevan.net.utils.command.UserCommand

class AboutMyProfileDataImpl(private val userCommand: UserCommand) : AboutMyProfileData {

    override fun getMyUserId(): Int {
        return userCommand.memberId
    }

    override fun getCurrentLiveLocation(): String {
        return userCommand.locationRegionName
    }

    override fun lookingGenderIsMale(): Boolean {
        return userCommand.lookIsMale()
    }

    override fun setUser(user: User) {
        // The second argument is this class's name as a fixed string, passed along with the user.
        userCommand.setUser(user, "AboutMyProfileDataImpl")
    }

    /**
     * Index 0 is the lower bound and index 1 the upper, so lookAgeFrom 25 and lookAgeTo 35 give
     * [25, 35].
     */
    override fun getLookingForAge(): IntArray {
        return intArrayOf(userCommand.lookAgeFrom, userCommand.lookAgeTo)
    }

    override fun isGay(): Boolean {
        return userCommand.isGay()
    }

    override fun availableGayParams(): Boolean {
        return userCommand.isAvailableGayParams
    }

    override fun getLookingForLocation(): String {
        return userCommand.lookRegionName
    }

    override fun getGayLookingForTarget(): String {
        return userCommand.lookGayTarget
    }

    override fun getGayPartnerRole(): String {
        return userCommand.gayPartnerRole
    }

    override fun getLookingForTarget(): String {
        return userCommand.lookTarget
    }

    override fun getWelcomeMessage(): WelcomeMessage {
        return userCommand.welcomeMessage
    }

    override fun isMale(): Boolean {
        return userCommand.isMale()
    }

    override fun setLook(look: Look) {
        userCommand.setLook(look)
    }

    /**
     * The read side, getCurrentLiveLocation, returns only the region name, not the whole Location.
     */
    override fun setCurrentLiveLocation(location: Location) {
        userCommand.setLocation(location)
    }

    override fun getFirstName(): String {
        return userCommand.name
    }
}
