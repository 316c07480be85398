package com.bratevan.net.impl.data

import com.bratevan.net.api.domain.MemberDataSource
import belrevia.core.network.api.member.MemberApiService

/**
 * Reaches the Member service for the main host.
 */
internal class MemberDataSourceImpl(
    private val memberApiService: MemberApiService,
) : MemberDataSource
