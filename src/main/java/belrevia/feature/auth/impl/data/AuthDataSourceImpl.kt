/*
 * Signs a member in with a one-time hash as a cold flow: each collection emits Loading, then calls
 * the member API. If the reply carries a non-empty token, the token is stored, LoginEvent is
 * published and Success is emitted.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LoginEvent
import belrevia.feature.auth.impl.domain.AuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthDataSourceImpl(
    private val memberApiService: MemberApiService,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : AuthDataSource {

    override fun authByHash(hash: String): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val result = memberApiService.authByHash(hash = hash)
        if (result is ApiResult.Success) {
            val token = result.data.token
            // A success without a token becomes a ServiceError, so nothing is stored or published.
            if (token.isNullOrEmpty()) {
                emit(ApiResult.ServiceError(code = "", message = "No token"))
                return@flow
            }
            // The token is saved before LoginEvent goes out, so it is stored by the time any
            // observer gets the news.
            userAppPreferencesDataSource.saveAuthToken(token)
            globalNewsDataSource.publish(LoginEvent)
            emit(ApiResult.Success(Unit))
        } else {
            // Failures are converted with toApiResult and emitted; nothing is stored or published
            // for them.
            emit(result.toApiResult())
        }
    }
}
