package com.bratevan.net.data.settings.developer.restlogging

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The request logs shown in the developer settings: plain API requests and long-polling ones,
 * each in its own table with its own ids.
 */
interface RestLoggingDataStore {
    fun insertJustRequestLog(justRestRequest: JustRestRequests): Completable

    fun getAllJustRequestLogs(): Single<List<JustRestRequests>>

    fun getResponseBody(id: Long): Single<String>

    fun clearRequestLogs(): Completable

    fun insertLpRequestLog(lpRestRequest: LpRestRequests): Completable

    fun getAllLpRequestLogs(): Single<List<LpRestRequests>>

    fun getLpResponseBody(id: Long): Single<String>

    fun clearLpRequestLogs(): Completable
}
