/*
 * Calls InquiryApiService and turns each Single answer into an Observable of one EntityWrapper
 * through ResponseToWrapperHandler. toHistory reshapes the server's history into the form's
 * subjects, phone code, member phone and past inquiries.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.models.entities.main.help.inquiry.Inquiry
import com.bratevan.net.models.entities.main.help.inquiry.InquiryHistory
import com.bratevan.net.models.entities.main.help.inquiry.Subjects
import com.bratevan.net.models.network.main.help.InquiryHistoryNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable

/**
 * The server's side of the inquiries. Failures arrive as an EntityWrapper, never as onError.
 */
class InquiryDataSource(private val apiService: InquiryApiService) {

    /**
     * The wrapper holds true when the server's answer reports isSuccess. Being built from a
     * Single, the Observable emits once and completes.
     */
    fun sendInquiry(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>> =
        apiService.sendInquiry(
            subjectId = subjectId,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            email = email,
            message = message
        ).map { ResponseToWrapperHandler<StatusResponseNetwork, Boolean>().handleResponse(it) { it.isSuccess } }
            .onErrorReturn { ResponseToWrapperHandler<StatusResponseNetwork, Boolean>().handleError(it) }
            .toObservable()

    /**
     * Emits the mapped history, or an error wrapper when the request fails or toHistory throws,
     * since onErrorReturn follows the map.
     */
    fun getInquiryHistory(): Observable<EntityWrapper<InquiryHistory>> =
        apiService.getInquiryHistory()
            .map { ResponseToWrapperHandler<InquiryHistoryNetwork, InquiryHistory>().handleResponse(it, ::toHistory) }
            .onErrorReturn { ResponseToWrapperHandler<InquiryHistoryNetwork, InquiryHistory>().handleError(it) }
            .toObservable()

    private fun toHistory(network: InquiryHistoryNetwork): InquiryHistory {
        // A subject with narrower ones is offered as each of those, under both titles.
        val items = network.subjects.orEmpty().flatMap { subject ->
            val subs = subject.subSubjects.orEmpty()
            // For example, subject 3 "Payments" with sub-subjects 7 "Refund" and 8 "Card" gives
            // items (7, "Payments, Refund") and (8, "Payments, Card"). Id 3 itself is not offered.
            if (subs.isEmpty()) listOf(Subjects.Item(subject.id, subject.title.orEmpty()))
            else subs.map { Subjects.Item(it.id, subject.title.orEmpty() + ", " + it.title.orEmpty()) }
        }
        // Takes the code of the first country marked selected (1), or an empty string when none is
        // marked.
        val code = network.countryPhoneCodes.orEmpty().firstOrNull { it.selected == 1 }?.phoneCode.orEmpty()
        return InquiryHistory(
            Subjects(items),
            code,
            network.memberPhone.orEmpty(),
            network.inquiries.orEmpty().map {
                // Null texts become empty strings, and a null list of inquiries becomes an empty
                // one.
                Inquiry(it.id, it.subject.orEmpty(), it.message.orEmpty(), it.answer.orEmpty())
            }
        )
    }
}
