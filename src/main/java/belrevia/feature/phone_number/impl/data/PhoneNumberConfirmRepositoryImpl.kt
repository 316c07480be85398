/*
 * Passes both confirmation calls straight to PhoneNumberConfirmApiService with named arguments and
 * returns its ApiResult unchanged. It adds no state, retry or error mapping of its own.
 */
package belrevia.feature.phone_number.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository

class PhoneNumberConfirmRepositoryImpl(
    private val apiService: PhoneNumberConfirmApiService,
) : PhoneNumberConfirmRepository {

    override suspend fun sendCode(countryCode: String, phoneNumber: String): ApiResult<Unit> =
        apiService.sendCode(countryCode = countryCode, phoneNumber = phoneNumber)

    override suspend fun checkCode(countryCode: String, phoneNumber: String, code: String): ApiResult<Unit> =
        apiService.checkCode(countryCode = countryCode, phoneNumber = phoneNumber, code = code)
}
