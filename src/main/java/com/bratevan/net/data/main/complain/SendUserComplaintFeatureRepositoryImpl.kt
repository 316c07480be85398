package com.bratevan.net.data.main.complain

import com.bratevan.net.ContextHolder
import com.bratevan.net.models.entities.main.complain.UserComplainPrepareData
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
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
    val isComplaintAllowed: Boolean
        get() = myProfileDataSource.getMyProfile().isComplaintAllowed()

    fun getComplaintOptions(): Single<EntityWrapper<UserComplainPrepareData>> {
        return userComplainDataSource.getComplaintOptions()
    }

    val unavailableTitle: String
        get() = contextHolder.getString(R.string.service_temporarily_unavailable_title)

    val profileStatusText: String
        get() = myProfileDataSource.getMyProfile().getStatusText()

    // Only profile update news are relevant for the complaint screen
    val suitableGlobalNewsChannel: Observable<GlobalNewsDataSource.GlobalNews>
        // filter drops other news types item by item; completion and errors of the source channel
        // still pass through unchanged.
        get() = globalNewsDataSource.observeNews().filter { it is UpdatedMyProfileDataNews }

    val isProfileRestricted: Boolean
        get() = myProfileDataSource.getMyProfile().isRestricted()

    fun sendComplaint(
        userId: Int,
        complaintId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Single<EntityWrapper<Boolean>> {
        // Request failures arrive as an EntityWrapper, not as onError, because the data source
        // converts them.
        return userComplainDataSource.sendComplaint(userId, complaintId, phoneCode, phoneNumber, email, message)
    }
}

/**
 * The e-mail the member gave, which the answer to a complaint goes to; empty when none.
 */
private fun MyProfile.getStatusText(): String = contactInfo.email.orEmpty()

/**
 * The server can answer a complaint once it knows the member's e-mail.
 */
private fun MyProfile.isComplaintAllowed(): Boolean = !contactInfo.email.isNullOrEmpty()

/**
 * A phone already on the profile can't be changed from the complaint.
 */
private fun MyProfile.isRestricted(): Boolean = !contactInfo.phone.isNullOrEmpty()
