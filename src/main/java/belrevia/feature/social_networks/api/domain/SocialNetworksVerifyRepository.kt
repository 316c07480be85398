package belrevia.feature.social_networks.api.domain

import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Confirms the member's accounts in social networks.
 */
interface SocialNetworksVerifyRepository {

    /**
     * Signs in with Google and sends the server the sign-in's code; nothing if the member cancels.
     */
    fun verifyGoogle(): Flow<ApiResult<Unit>>
}
