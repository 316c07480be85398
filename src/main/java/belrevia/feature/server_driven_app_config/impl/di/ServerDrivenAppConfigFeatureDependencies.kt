/*
 * Lists what the app config feature needs from outside: only the AppConfigApiService.
 */
package belrevia.feature.server_driven_app_config.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.app_config.AppConfigApiService

interface ServerDrivenAppConfigFeatureDependencies : BaseDependencies {
    val appConfigApiService: AppConfigApiService
}
