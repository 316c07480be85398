package belrevia.feature.debug_logger.api.domain

/**
 * Sends logs of failures (a purchase that could not be confirmed, ...) to the server.
 */
interface DebugLoggerDataSource {

    fun sendLog(reason: String, log: String)
}
