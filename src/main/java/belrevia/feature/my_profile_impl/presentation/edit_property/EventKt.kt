/*
 * Translates UI Events into EditPropertyStore intents. The store then sees only two save kinds:
 * single-item and multi-item selections both become SaveItemsProperty, and dates become
 * SaveDateProperty.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore

/**
 * The when has no else and covers every Event subclass, so adding a new Event subtype fails to
 * compile until it gets a branch here.
 */
val eventToIntent: (Event) -> EditPropertyStore.Intent = { event ->
    when (event) {
        is Event.SaveItemsProperty -> EditPropertyStore.Intent.SaveItemsProperty(
            propertyId = event.propertyId,
            ids = event.ids,
        )

        is Event.SaveDateProperty -> EditPropertyStore.Intent.SaveDateProperty(
            propertyId = event.propertyId,
            date = event.date,
        )

        is Event.SaveItemProperty -> EditPropertyStore.Intent.SaveItemsProperty(
            propertyId = event.propertyId,
            ids = event.id?.let { id -> listOf(id) }.orEmpty(),
        )
    }
}
