/*
 * Declares what the popups feature exposes to other modules: a repository, a data store and a
 * popup starter, all as read-only properties.
 */
package belrevia.feature.popups.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.PopupsRepository

interface PopupsFeatureApi: BaseAPI{
    val popupsRepository: PopupsRepository

    val popupDataStore: PopupDataStore

    val popupStarter: PopupStarter
}
