package belrevia.feature.device_info.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.device_info.api.domain.models.SourceStore

/**
 * Reports this device and what the member did with links and pushes to the server. The fire-and-
 * forget calls run on the application scope and report no result.
 */
interface DeviceInfoRepository {

    /**
     * Sends this device's details for the signed-in member.
     */
    fun resetMobileClient()

    /**
     * Sends the current push token for the signed-in member.
     */
    fun resetPushToken()

    /**
     * Registers this device for a guest; the result tells the caller whether to try again.
     */
    suspend fun updateMobileClientInfo(): ApiResult<*>

    fun reportEmailConfirmed(token: String, email: String)

    fun reportDeepLinkOpened(link: String)

    fun markPushOpened(clickType: Int)

    fun getSourceStore(): SourceStore
}
