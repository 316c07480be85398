package com.bratevan.net.data.common.remotedebug

import io.reactivex.Completable

/**
 * Sends what went wrong on the device to the server, for the developers.
 */
interface RemoteDebugDataSource {
    fun logError(text: String): Completable
}

class RemoteDebugDataSourceImpl(private val apiService: RemoteDebugApiService) : RemoteDebugDataSource {

    override fun logError(text: String): Completable =
        apiService.saveLog("RemoteDebug", "SaveLog", text).ignoreElement()
}
