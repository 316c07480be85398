/*
 * Sends a debug log to the member API on a coroutine of its own, so sendLog returns at once and
 * the caller never waits on the network.
 */
package belrevia.feature.debug_logger.impl.data

import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DebugLoggerDataSourceImpl(
    private val memberApiService: MemberApiService,
) : DebugLoggerDataSource {

    /**
     * A log is sent once, in the background; a failed send is dropped.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun sendLog(reason: String, log: String) {
        // Dispatchers.IO keeps the request off the caller's thread, and SupervisorJob keeps one
        // failed child from cancelling the scope for later logs.
        scope.launch {
            memberApiService.saveDebug(debugLog = log, reason = reason)
        }
    }
}
