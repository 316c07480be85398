/*
 * Wraps the complaint API calls so each one ends as a Single that always succeeds with an
 * EntityWrapper. A server reply goes through ResponseToWrapperHandler.handleResponse with a
 * converter for its payload. Any error in the stream, from the request or from the converting, is
 * printed and turned into a wrapper by handleError, so subscribers read failures from the wrapper
 * and not from onError.
 */
package com.bratevan.net.data.main.complain

import com.bratevan.net.models.entities.main.complain.UserComplainPrepareData
import com.bratevan.net.models.mappers.main.complain.UserComplaintMapper
import com.bratevan.net.models.network.main.complains.ComplaintOptionsNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single

class UserComplainDataSource(
    private val userComplaintApiService: UserComplaintApiService
) {
    fun getComplaintOptions(): Single<EntityWrapper<UserComplainPrepareData>> {
        // The options reply is converted into UserComplainPrepareData by a new UserComplaintMapper
        // on each emission.
        return userComplaintApiService.fetchComplaintOptions()
            .map { network -> ResponseToWrapperHandler<ComplaintOptionsNetwork, UserComplainPrepareData>().handleResponse(network) { UserComplaintMapper()(network) } }
            .onErrorReturn {
                it.printStackTrace()
                // onErrorReturn swaps the failure for a normal emission, so the Single does not
                // end with an error.
                ResponseToWrapperHandler<ComplaintOptionsNetwork, UserComplainPrepareData>().handleError(it)
            }
    }

    fun sendComplaint(
        userId: Int,
        complaintId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Single<EntityWrapper<Boolean>> {
        // The Boolean in the wrapper is the reply's own isSuccess() flag, wrapped the same way as
        // the options call.
        return userComplaintApiService.sendComplaint(
            userId = userId,
            complaintId = complaintId,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            email = email,
            message = message
        ).map { ResponseToWrapperHandler<StatusResponseNetwork, Boolean>().handleResponse(it) { it.isSuccess() } }
            .onErrorReturn {
                it.printStackTrace()
                ResponseToWrapperHandler<StatusResponseNetwork, Boolean>().handleError(it)
            }
    }
}
