package com.bratevan.net.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member.CheckForUpdateAlertModel
import kotlinx.coroutines.flow.Flow

/**
 * Asks the server whether this app version should be updated.
 */
interface CheckVersionDataSource {

    /**
     * Emits the server's answer once.
     */
    fun checkVersion(): Flow<ApiResult<CheckForUpdateAlertModel>>
}
