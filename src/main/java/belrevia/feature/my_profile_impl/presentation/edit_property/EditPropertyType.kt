package belrevia.feature.my_profile_impl.presentation.edit_property

/**
 * How the member edits a property: the editor to show and what it starts from.
 */
sealed class EditPropertyType {

    /** Epoch milliseconds; min and max bound the choice where set. */
    data class Date(val timestamp: Long?, val min: Long?, val max: Long?) : EditPropertyType()

    /** A value on a scale, shown as its label; suffix is the value offered first. */
    data class Dimension(val suffix: String, val items: List<Item>) : EditPropertyType()

    /** Several items, at least minCount and at most maxCount. */
    data class Multiselect(val items: List<Item>, val minCount: Int, val maxCount: Int) : EditPropertyType()

    /** One item; searchCountry searches the list of countries. */
    data class Select(val items: List<Item>, val searchable: Boolean, val searchCountry: Boolean) : EditPropertyType()

    data class Text(val text: String) : EditPropertyType()

    /** A place, in the country of countryId where one is set. */
    data class Location(val countryId: Int?) : EditPropertyType()
}

/**
 * An item of a list editor; id is the value sent to the server.
 */
data class Item(
    val id: String,
    val name: String,
    val description: String?,
    val selected: Boolean,
)
