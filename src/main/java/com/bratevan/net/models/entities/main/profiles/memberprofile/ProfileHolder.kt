package com.bratevan.net.models.entities.main.profiles.memberprofile

/**
 * The answer to a profile request: the profile, or why it can't be shown.
 */
data class ProfileHolder(
    val profile: Profile?,
    val resultCode: ResultCode?
) {
    sealed class ResultCode {
        /**
         * I blocked the member.
         */
        data class UserIsIgnoring(val message: String) : ResultCode()

        /**
         * The member blocked me.
         */
        data class YouHaveBeenIgnored(val message: String) : ResultCode()

        data class Error(val message: String) : ResultCode()
    }
}
