package com.bratevan.net.presentation.common

import belrevia.core.utils.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Stores update their state on the main thread; data sources do their I/O on the io pool.
 */
class AppDispatchersProvider : DispatchersProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main

    override val io: CoroutineDispatcher = Dispatchers.IO
}
