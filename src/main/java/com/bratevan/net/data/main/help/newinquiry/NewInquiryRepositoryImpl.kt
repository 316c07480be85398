package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.ContextHolder
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import il.co.dateland.R
import io.reactivex.Observable

class NewInquiryRepositoryImpl(
    private val profileDataSource: MyProfileDataSource,
    private val inquiryDataSource: InquiryDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val contextHolder: ContextHolder
) : NewInquiryRepository {

    /**
     * Each getter reads the profile again through getMyProfile, so it reflects the profile at call
     * time, not at construction.
     */
    override fun isProfileFlagEnabled(): Boolean {
        return profileDataSource.getMyProfile().isFlagEnabled()
    }

    override fun getProfileText(): String {
        return profileDataSource.getMyProfile().getProfileText()
    }

    override fun isProfileOptionEnabled(): Boolean {
        return profileDataSource.getMyProfile().isOptionEnabled()
    }

    override fun getServiceUnavailableTitle(): String {
        return contextHolder.getString(R.string.service_temporarily_unavailable_title)
    }

    override fun submitInquiry(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<Any> {
        // A null email is passed through unchanged; this layer does no checks.
        return inquiryDataSource.sendInquiry(subjectId, phoneCode, phoneNumber, email, message)
    }

    override fun getInquiryHistory(): Observable<Any> {
        return inquiryDataSource.getInquiryHistory()
    }

    /**
     * The element type stays GlobalNews, so subscribers still cast to UpdatedMyProfileDataNews to
     * read the payload.
     */
    override fun observeProfileUpdates(): Observable<GlobalNewsDataSource.GlobalNews> {
        return globalNewsDataSource.observeNews()
            .filter { it is UpdatedMyProfileDataNews }
    }
}
