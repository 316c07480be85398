package com.bratevan.net.data.settings.developer.restlogging

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The long-polling request log on its own, for the long-polling client.
 */
interface LpRestLoggingDataStore {
    fun insertLpRequestLog(lpRestRequests: LpRestRequests): Completable

    fun getAllLpRequestLogs(): Single<List<LpRestRequests>>

    fun getResponseBody(id: Long): Single<String>

    fun clearRequestLogs(): Completable
}
