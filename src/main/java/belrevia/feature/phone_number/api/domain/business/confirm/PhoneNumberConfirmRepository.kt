package belrevia.feature.phone_number.api.domain.business.confirm

import belrevia.core.network.api.core.ApiResult

/**
 * Confirms the member's phone number with the code the server sends to it.
 */
interface PhoneNumberConfirmRepository {

    suspend fun sendCode(countryCode: String, phoneNumber: String): ApiResult<Unit>

    suspend fun checkCode(countryCode: String, phoneNumber: String, code: String): ApiResult<Unit>
}
