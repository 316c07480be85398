/*
 * Public contract of the debug logger feature, handing out its DebugLoggerDataSource.
 */
package belrevia.feature.debug_logger.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource

interface DebugLoggerFeatureApi : BaseAPI {

    fun getDebugLoggerDataSource(): DebugLoggerDataSource

}
