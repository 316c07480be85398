/*
 * Sealed set of save requests from the edit-property screen, each tagged with the PropertyId it
 * changes, which eventToIntent turns into store intents.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import belrevia.core.profile.api.domain.models.PropertyId

sealed class Event {

    data class SaveItemProperty(val propertyId: PropertyId, val id: String?): Event()

    data class SaveItemsProperty(val propertyId: PropertyId, val ids: List<String>): Event()

    data class SaveDateProperty(val propertyId: PropertyId, val date: Long): Event()
}
