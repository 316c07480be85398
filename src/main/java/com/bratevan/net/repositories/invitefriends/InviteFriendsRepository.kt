/*
 * Hands out the invite-friends texts from a string provider, choosing the description by the
 * gender flag that MyProfileDataStore reports.
 */
package com.bratevan.net.repositories.invitefriends

import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore

/**
 * The invite-friends texts for the signed-in member (the description speaks to the member's gender).
 */
class InviteFriendsRepository(private val myProfileDataStore: MyProfileDataStore,
                              private val stringResourceProvider: InviteFriendsStringResourceProvider) {

    fun getTitle(): String = stringResourceProvider.inviteTitle

    /**
     * Any profile for which isMale returns false gets the female text.
     */
    fun getDescription(): String =
        if (myProfileDataStore.isMale()) stringResourceProvider.maleInviteDescription
        else stringResourceProvider.femaleInviteDescription

    fun getInviteSubject(): String = stringResourceProvider.inviteSubject

    /**
     * The source is passed on to the provider, which builds the invite text with it.
     */
    fun getInviteText(source: String): String = stringResourceProvider.getInviteIntentText(source)
}
