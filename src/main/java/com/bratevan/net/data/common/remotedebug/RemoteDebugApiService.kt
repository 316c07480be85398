package com.bratevan.net.data.common.remotedebug

/**
 * The remote debug service of the API (Retrofit). Each call is a POST to the API with its service and task fields.
 */
interface RemoteDebugApiService
