/*
 * Thin data store that passes each logging call straight to the LpRestRequests DAO and returns the
 * DAO's result unchanged.
 */
package com.bratevan.net.data.settings.developer.restlogging

import io.reactivex.Completable
import io.reactivex.Single

class LpRestLoggingDataStoreImpl (private val lpRestRequestsDao: LpRestRequestsDao):
    LpRestLoggingDataStore {
    override fun insertLpRequestLog(lpRestRequests: LpRestRequests) = lpRestRequestsDao.insert(lpRestRequests)

    override fun getAllLpRequestLogs() = lpRestRequestsDao.getLastLpRequestLogs()

    /**
     * Fetches only the response body of one row, by its generated id.
     */
    override fun getResponseBody(id: Long): Single<String> = lpRestRequestsDao.getResponseBody(id)

    override fun clearRequestLogs(): Completable = lpRestRequestsDao.deleteAll()
}
