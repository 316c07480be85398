package belrevia.core.profile.api.domain.models

/**
 * How a property's value is chosen: from a list (one or several items), on a scale, as a date,
 * as a place or as free text.
 */
sealed class PropertyData {

    data class Item(
        val id: Int,
        val name: String,
        val description: String? = null,
        val iconUrl: String? = null
    )

    data class SelectableSingle(
        val items: List<Item>,
        val searchable: Boolean = false
    ) : PropertyData()

    data class SelectableMultiple(
        val items: List<Item>,
        val minCount: Int? = null,
        val maxCount: Int
    ) : PropertyData()

    /**
     * values in the property's unit, labels as shown; selectedIndex is the value offered first.
     */
    data class SelectableDimension(
        val values: List<Double>,
        val labels: List<String>,
        val selectedIndex: Int
    ) : PropertyData()

    data class SelectableDate(
        val value: Long?,
        val min: Long?,
        val max: Long?
    ) : PropertyData()

    data object Location : PropertyData()

    data object Text : PropertyData()
}
