/*
 * Wraps the profile network calls (block, unblock, favorites, online status and profile fetch) as
 * Observables of EntityWrapper. Each response or error becomes a wrapper rather than an error
 * signal. After wrapping the server response, block, unblock and favorite changes publish a news
 * item on the global news source, so its subscribers learn of the change. Profile fetches are
 * mapped with the units from the member's own profile.
 */
package com.bratevan.net.data.main.profile

import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.OnlineStatusNetwork
import belrevia.core.network.api.common.profile.UserStatusNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.Units
import io.reactivex.Observable

class ProfileDataSource(
    private val profileApiService: ProfileApiService,
    private val profileMapper: ProfileMapper,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource
) {

    /**
     * Selects which profile variant getProfile requests.
     */
    sealed class ProfileType {
        object Short : ProfileType()
        object Full : ProfileType()
    }

    /**
     * For each response the service emits, wraps it with true as the data, then publishes
     * UserBlockNews for userId with Action.Unblock and Whom.I before the wrapper reaches
     * subscribers.
     */
    fun unblockUser(username: String, userId: Int): Observable<EntityWrapper> {
        // A new handler is created for each call, and this one instance builds both the success
        // wrapper and the error wrapper.
        val helper = ResponseToWrapperHandler()
        // the remaining request parameters keep their defaults
        return profileApiService.unblockUser(
            username = username
        )
            .map { params: UserStatusNetwork ->
                val wrapper = helper.wrapResponse(params, true)
                globalNewsDataSource.publishNews(
                    UserBlockNews(
                        userId,
                        UserBlockNews.Action.Unblock,
                        UserBlockNews.Whom.I
                    )
                )
                wrapper
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                // onErrorReturn turns a failure into a final error wrapper, so subscribers see it
                // through onNext rather than onError. A failed request publishes no news.
                helper.wrapError(throwable)
            }
    }

    /**
     * Same flow as unblockUser, except that the news carries Action.Block.
     */
    fun blockUser(username: String, userId: Int): Observable<EntityWrapper> {
        val helper = ResponseToWrapperHandler()
        return profileApiService.blockUser(
            username = username
        )
            .map { params: UserStatusNetwork ->
                val wrapper = helper.wrapResponse(params, true)
                globalNewsDataSource.publishNews(
                    UserBlockNews(
                        userId,
                        UserBlockNews.Action.Block,
                        UserBlockNews.Whom.I
                    )
                )
                wrapper
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                helper.wrapError(throwable)
            }
    }

    fun addToFavorites(username: String): Observable<EntityWrapper> {
        val helper = ResponseToWrapperHandler()
        // Unlike the other calls, the response is wrapped through wrapMappedResponse with a lambda
        // yielding true.
        return profileApiService.addToFavorites(
            username = username
        )
            .map { params: UserStatusNetwork ->
                val wrapper = helper.wrapMappedResponse(params) { true }
                // The favorite news is keyed by username rather than by id; true marks an
                // addition, and removeFromFavorites sends false.
                globalNewsDataSource.publishNews(
                    SwitchUserFavoriteStatusNews(username, true)
                )
                wrapper
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                helper.wrapError(throwable)
            }
    }

    fun removeFromFavorites(username: String): Observable<EntityWrapper> {
        val helper = ResponseToWrapperHandler()
        return profileApiService.removeFromFavorites(
            username = username
        )
            .map { params: UserStatusNetwork ->
                val wrapper = helper.wrapResponse(params, true)
                globalNewsDataSource.publishNews(
                    SwitchUserFavoriteStatusNews(username, false)
                )
                wrapper
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                helper.wrapError(throwable)
            }
    }

    /**
     * The service result is converted with toObservable. This call uses the handler's static
     * mapResponse and errorToWrapper rather than a per-call instance.
     */
    fun getOnlineStatus(userId: Int): Observable<EntityWrapper> {
        return profileApiService.getOnlineStatus(
            userId = userId
        )
            .toObservable()
            .map { response: OnlineStatusNetwork ->
                ResponseToWrapperHandler.mapResponse(response) {
                    // The mapper receives the response's status and details and builds the wrapped
                    // data from them.
                    profileMapper.mapOnlineStatus(
                        response.getStatus(),
                        response.getDetails()
                    )
                }
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                ResponseToWrapperHandler.errorToWrapper(throwable)
            }
    }

    /**
     * username is nullable and is passed to the service as it is.
     */
    fun getProfile(username: String?, profileType: ProfileType): Observable<EntityWrapper> {
        val helper: ResponseToWrapperHandler = ResponseToWrapperHandler()
        return profileApiService.getProfile(
            username = username,
            type = when (profileType) {
                // Each ProfileType maps to the type string the service expects, for example Full
                // becomes "full".
                ProfileType.Full -> "full"
                ProfileType.Short -> "short"
            }
        )
            .map { response: GetProfileNetwork ->
                helper.wrapResponse(
                    response,
                    profileMapper.mapProfile(
                        response,
                        getMyUnits()
                    )
                )
            }
            .onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()
                // As in the other calls, errors come back as a wrapper, so the stream ends after a
                // single error item.
                helper.wrapError(throwable)
            }
    }

    /**
     * Reads the units from the member's own profile each time. getProfile calls this inside map
     * for every response, so each response is mapped with the units current at that moment.
     */
    fun getMyUnits(): Units {
        return myProfileDataSource.getMyProfile().getUnits()
    }
}
