package belrevia.feature.get_abonement.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData

/**
 * The subscription's plans and buying one.
 */
interface GetAbonementRepository {

    suspend fun getPaymentData(): ApiResult<AbonementPaymentData>

    /**
     * Buys plan item through Google Play and has the server confirm the receipt; a purchase Google
     * Play does not complete is a ServiceError with code [NOT_PURCHASED] and its reason.
     */
    suspend fun buyAbonement(item: AbonementPaymentData.Item): ApiResult<Unit>

    companion object {
        const val NOT_PURCHASED = "not_purchased"
    }
}
