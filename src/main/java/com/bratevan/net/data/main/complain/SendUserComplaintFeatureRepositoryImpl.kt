package com.bratevan.net.data.main.complain

import com.bratevan.net.ContextHolder
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import il.co.dateland.R
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Profile checks below read MyProfileDataSource on every call, so they reflect the profile as it
 * is at call time.
 */
class SendUserComplaintFeatureRepositoryImpl(
    private val userComplainDataSource: UserComplainDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val contextHolder: ContextHolder
) {
    fun isComplaintAllowed(): Boolean {
        return myProfileDataSource.getMyProfile().isComplaintAllowed()
    }

    fun getComplaintOptions(): Single<EntityWrapper> {
        return userComplainDataSource.getComplaintOptions()
    }

    fun getUnavailableTitle(): String {
        return contextHolder.getString(R.string.service_temporarily_unavailable_title)
    }

    fun getProfileStatusText(): String {
        return myProfileDataSource.getMyProfile().getStatusText()
    }

    // Only profile update news are relevant for the complaint screen
    fun getSuitableGlobalNewsChannel(): Observable<GlobalNewsDataSource.GlobalNews> {
        // filter drops other news types item by item; completion and errors of the source channel
        // still pass through unchanged.
        return globalNewsDataSource.getNewsChannel().filter { it is UpdatedMyProfileDataNews }
    }

    fun isProfileRestricted(): Boolean {
        return myProfileDataSource.getMyProfile().isRestricted()
    }

    fun sendComplaint(
        userId: Int,
        complaintId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Single<EntityWrapper> {
        // Request failures arrive as an EntityWrapper, not as onError, because the data source
        // converts them.
        return userComplainDataSource.sendComplaint(userId, complaintId, phoneCode, phoneNumber, email, message)
    }
}
