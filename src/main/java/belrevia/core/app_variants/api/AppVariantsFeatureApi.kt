/*
 * Gives other modules the app's BuildConfigDataSource through one read-only property.
 */
package belrevia.core.app_variants.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

interface AppVariantsFeatureApi : BaseAPI {
    val buildConfigDataSource: BuildConfigDataSource
}
