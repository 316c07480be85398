package com.bratevan.net.data.myprofile.searchcriteria.myprofile

import com.bratevan.net.utils.command.UserCommand

/**
 * The member's profile as UserCommand holds it.
 */
class MyProfileDataStoreImpl(private val userCommand: UserCommand) : MyProfileDataStore {
    override fun isMale(): Boolean = userCommand.isMale()
}
