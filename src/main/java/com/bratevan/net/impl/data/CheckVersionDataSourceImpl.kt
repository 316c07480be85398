package com.bratevan.net.impl.data

import com.bratevan.net.api.domain.CheckVersionDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member.CheckForUpdateAlertModel
import belrevia.core.network.api.member.MemberApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckVersionDataSourceImpl(
    private val memberApiService: MemberApiService,
) : CheckVersionDataSource {

    override fun checkVersion(): Flow<ApiResult<CheckForUpdateAlertModel>> = flow {
        emit(memberApiService.checkForUpdateAlert())
    }
}
