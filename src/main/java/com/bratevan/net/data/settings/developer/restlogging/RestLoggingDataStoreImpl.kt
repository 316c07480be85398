/*
 * Data store over two separate log tables. The first four methods go to the JustRestRequests DAO,
 * and the last four go to the LpRestRequests DAO. Each call returns the DAO's result unchanged, so
 * clearing one table leaves the other intact.
 */
package com.bratevan.net.data.settings.developer.restlogging

import io.reactivex.Completable
import io.reactivex.Single

class RestLoggingDataStoreImpl(
    private val justRestRequestsDao: JustRestRequestsDao,
    private val lpRestRequestsDao: LpRestRequestsDao): RestLoggingDataStore {
    override fun insertJustRequestLog(justRestRequest: JustRestRequests) =
        justRestRequestsDao.insert(justRestRequest)


    override fun getAllJustRequestLogs() = justRestRequestsDao.getLastJustRequestLogs()

    /**
     * The id must come from the JustRestRequests table; ids from the LpRestRequests table belong
     * with getLpResponseBody.
     */
    override fun getResponseBody(id: Long): Single<String> = justRestRequestsDao.getResponseBody(id)

    override fun clearRequestLogs(): Completable = justRestRequestsDao.deleteAll()

    override fun insertLpRequestLog(lpRestRequest: LpRestRequests) =
        lpRestRequestsDao.insert(lpRestRequest)

    override fun getAllLpRequestLogs() = lpRestRequestsDao.getLastLpRequestLogs()

    override fun getLpResponseBody(id: Long): Single<String> = lpRestRequestsDao.getResponseBody(id)

    override fun clearLpRequestLogs(): Completable = lpRestRequestsDao.deleteAll()
}
