package belrevia.core.profile.api.domain.models

/**
 * A property of the server's dictionary: its title and how its value is chosen.
 */
data class DictionaryProperty(
    val propertyId: PropertyId,
    val title: String,
    val data: PropertyData
)
