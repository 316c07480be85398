package belrevia.feature.auth.impl.domain

import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Signs a member in.
 */
interface AuthDataSource {

    /**
     * Signs in with the one-time hash of a push or a link: emits Loading, then the outcome. On
     * success the member's token is stored and the app is told of the sign-in.
     */
    fun authByHash(hash: String): Flow<ApiResult<Unit>>
}
