/*
 * Backs the new-inquiry screen. It reads the member's contact details from the profile source,
 * sends inquiries and fetches past ones through the inquiry source, and reports profile changes
 * from the global news stream. The profile checks call getMyProfile each time and cache nothing,
 * so a call made after an update news item reads whatever the profile source then holds.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.ContextHolder
import com.bratevan.net.models.entities.main.help.inquiry.InquiryHistory
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import il.co.dateland.R
import io.reactivex.Observable

class NewInquiryRepositoryImpl(
    private val profileDataSource: MyProfileDataSource,
    private val inquiryDataSource: InquiryDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val contextHolder: ContextHolder
) : NewInquiryRepository {

    override fun isProfileFlagEnabled(): Boolean {
        // True only when the e-mail is neither null nor empty; getProfileText then returns that
        // same e-mail, and otherwise returns an empty string.
        return profileDataSource.getMyProfile().isFlagEnabled()
    }

    override fun getProfileText(): String {
        return profileDataSource.getMyProfile().getProfileText()
    }

    override fun isProfileOptionEnabled(): Boolean {
        // True only when the phone is neither null nor empty.
        return profileDataSource.getMyProfile().isOptionEnabled()
    }

    override fun getServiceUnavailableTitle(): String {
        // Looks up the string through the context holder on every call, so it follows the app's
        // current resources.
        return contextHolder.getString(R.string.service_temporarily_unavailable_title)
    }

    override fun submitInquiry(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>> {
        // All arguments go to the inquiry source unchanged; email may be null.
        return inquiryDataSource.sendInquiry(subjectId, phoneCode, phoneNumber, email, message)
    }

    override fun getInquiryHistory(): Observable<EntityWrapper<InquiryHistory>> {
        return inquiryDataSource.getInquiryHistory()
    }

    override fun observeProfileUpdates(): Observable<GlobalNewsDataSource.GlobalNews> {
        // Only UpdatedMyProfileDataNews items pass the filter, but the stream stays typed as
        // GlobalNews, so a caller needing the concrete type must cast it.
        return globalNewsDataSource.observeNews()
            .filter { it is UpdatedMyProfileDataNews }
    }
}

/**
 * The member's e-mail is known, so support's answer can go there.
 */
private fun MyProfile.isFlagEnabled(): Boolean = !contactInfo.email.isNullOrEmpty()

/**
 * The member's e-mail; empty when none.
 */
private fun MyProfile.getProfileText(): String = contactInfo.email.orEmpty()

/**
 * The member's phone is on the profile, so the inquiry takes it from there.
 */
private fun MyProfile.isOptionEnabled(): Boolean = !contactInfo.phone.isNullOrEmpty()
