package belrevia.feature.my_profile_api.domain.edit_property_store

import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Edits the properties of the member's profile: what the member answered, how each answer is
 * chosen, and which properties are being saved.
 */
interface EditPropertyStore : Store<EditPropertyStore.Intent, EditPropertyStore.State, Nothing> {

    sealed class Intent {
        /** The chosen item ids of a list property; none clears it. */
        data class SaveItemsProperty(val propertyId: PropertyId, val ids: List<String>) : Intent()

        /** A date property, in epoch milliseconds. */
        data class SaveDateProperty(val propertyId: PropertyId, val date: Long) : Intent()
    }

    data class State(
        val properties: List<MyProfile.Property> = emptyList(),
        val dictionaryProperties: List<DictionaryProperty> = emptyList(),
        val loading: Set<PropertyId> = emptySet(),
    )
}
