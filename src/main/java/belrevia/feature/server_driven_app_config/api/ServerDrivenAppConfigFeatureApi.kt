/*
 * Public contract of the server-driven app config feature, through which other modules obtain its
 * ServerDrivenAppConfigDataSource.
 */
package belrevia.feature.server_driven_app_config.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

interface ServerDrivenAppConfigFeatureApi : BaseAPI {
    val dataSource: ServerDrivenAppConfigDataSource
}
