package com.bratevan.net.repositories.main.help

import com.bratevan.net.models.entities.main.help.inquiry.InquiryHistory
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable

/**
 * The new inquiry's form: the member's e-mail and phone as the profile has them, the subjects and
 * earlier inquiries from the server, and the sending.
 */
interface NewInquiryRepository {

    /** The member's e-mail is known, so the answer can go there. */
    fun isProfileFlagEnabled(): Boolean

    /** The member's e-mail; empty when none. */
    fun getProfileText(): String

    /** The member's phone is on the profile already, so the form doesn't ask it again. */
    fun isProfileOptionEnabled(): Boolean

    fun getServiceUnavailableTitle(): String

    fun submitInquiry(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>>

    fun getInquiryHistory(): Observable<EntityWrapper<InquiryHistory>>

    fun observeProfileUpdates(): Observable<GlobalNewsDataSource.GlobalNews>
}
