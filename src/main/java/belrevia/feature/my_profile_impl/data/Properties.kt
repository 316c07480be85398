package belrevia.feature.my_profile_impl.data

import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.rest.models.my_profile.GetMyProfileResultNetwork.ExtParam
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates travel as yyyy-MM-dd. */
private const val SERVER_DATE = "yyyy-MM-dd"

/**
 * The names of the chosen items of a list property; empty for any other kind.
 */
fun MyProfile.Property.itemNames(): List<String> =
    (data as? MyProfile.Property.Data.Items)?.value.orEmpty().map { it.name }

/**
 * The server's name of the property: its name in snake case (GeoCity is geo_city), the birthday
 * is dob.
 */
fun PropertyId.serverId(): String = when (this) {
    PropertyId.Birthday -> "dob"
    else -> name.replace(Regex("(?<=[a-z])([A-Z])"), "_$1").lowercase(Locale.ROOT)
}

private fun propertyIdOf(serverId: String?): PropertyId? =
    PropertyId.entries.firstOrNull { it.serverId() == serverId }

private fun parseDate(value: String?): Long? = value?.let {
    runCatching { SimpleDateFormat(SERVER_DATE, Locale.US).parse(it)?.time }.getOrNull()
}

fun formatServerDate(timestamp: Long): String =
    SimpleDateFormat(SERVER_DATE, Locale.US).format(timestamp)

private fun ExtParam.items(): List<PropertyData.Item> = propertyList.orEmpty().mapNotNull { item ->
    PropertyData.Item(id = item.id ?: return@mapNotNull null, name = item.title.orEmpty())
}

private fun ExtParam.chosen(): List<PropertyData.Item> = propertyList.orEmpty()
    .filter { it.selected == 1 }
    .mapNotNull { item -> PropertyData.Item(id = item.id ?: return@mapNotNull null, name = item.title.orEmpty()) }

/**
 * The member's answer to a property the app knows, or null for one it does not.
 */
fun ExtParam.toProperty(): MyProfile.Property? {
    val id = propertyIdOf(propertyId) ?: return null
    val data = when {
        id == PropertyId.GeoCity -> MyProfile.Property.Data.Location(chosen().firstOrNull())
        type == "date" -> MyProfile.Property.Data.Date(parseDate(propertyList?.firstOrNull()?.value))
        type == "single" -> MyProfile.Property.Data.SingleItem(chosen().firstOrNull())
        type == "multiple" -> MyProfile.Property.Data.Items(chosen())
        else -> MyProfile.Property.Data.Text(value.orEmpty())
    }
    return MyProfile.Property(propertyId = id, title = title.orEmpty(), data = data)
}

/**
 * How the property's value is chosen, or null for a property the app does not know.
 */
fun ExtParam.toDictionaryProperty(): DictionaryProperty? {
    val id = propertyIdOf(propertyId) ?: return null
    val data = when {
        id == PropertyId.GeoCity -> PropertyData.Location
        type == "date" -> PropertyData.SelectableDate(value = parseDate(propertyList?.firstOrNull()?.value), min = null, max = null)
        type == "single" -> PropertyData.SelectableSingle(items = items())
        type == "multiple" -> PropertyData.SelectableMultiple(items = items(), maxCount = maxSelected ?: items().size)
        else -> PropertyData.Text
    }
    return DictionaryProperty(propertyId = id, title = title.orEmpty(), data = data)
}

/**
 * The SaveExtParams fields for a property: the chosen items of a list as ext_params[id][n], any
 * other value as ext_params[id]; no value clears it.
 */
fun saveParams(propertyId: PropertyId, values: List<String>, isList: Boolean): Map<String, String> {
    val key = "ext_params[${propertyId.serverId()}]"
    return if (isList && values.isNotEmpty()) {
        values.mapIndexed { n, value -> "$key[$n]" to value }.toMap()
    } else {
        mapOf(key to values.firstOrNull().orEmpty())
    }
}
