package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_impl.data.itemNames
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Pattern for the subtitle of Date properties: two-digit day, two-digit month and four-digit year,
 * separated by dots, formatted with the device's default locale.
 */
private const val dateFormat = "dd.MM.yyyy"

/**
 * Builds the screen model for one property: UI events go to the store as intents, and each store
 * state becomes a new UiData for propertyId only.
 */
class EditPropertyBinder(
    private val store: EditPropertyStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider,
    val propertyId: PropertyId,
) {
    /**
     * With no replay, events emitted while nothing collects (outside START_STOP) are lost; the
     * one-slot buffer lets tryEmit succeed while the collector is busy.
     */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /**
     * Holds the default UiData until the first store state arrives after the binder starts.
     */
    val state = MutableStateFlow(UiData())

    init {
        // Both bindings run only between onStart and onStop and collect on the main dispatcher, so
        // state.emit below runs on main.
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            // UI events become store intents; events without an intent are dropped
            events.mapNotNull(eventToIntent) bindTo store

            // Every store state rebuilds the whole UiData from scratch; nothing from an earlier
            // state is kept.
            store.states bindTo { storeState ->
                val property = storeState.properties.firstOrNull {
                    // If the profile has no entry for this id, property is null, and title,
                    // subtitle and icon URL all come out empty or null.
                    it.propertyId == propertyId
                }
                val dictionaryProperty = storeState.dictionaryProperties.firstOrNull {
                    // The dictionary entry gives the edit type; the server's dictionary carries no
                    // editable flag, so every entry it lists can be edited.
                    it.propertyId == propertyId
                }

                // Visible when the profile value is a Location, or when the profile has data and
                // the dictionary lists the id. For example, a Text value with a dictionary entry
                // is visible; a missing property is hidden.
                val isEditable = listOf(
                    property?.data is MyProfile.Property.Data.Location,
                ).any { it }.let {
                    it || (property?.data != null && dictionaryProperty != null)
                }

                val iconRes = propertyId.propertyIconRes()
                val title = property?.title.orEmpty()
                // A property with null data, or a Date with no value, gives an empty subtitle
                // rather than null.
                val subtitle = when (val data = property?.data) {
                    is MyProfile.Property.Data.Date -> data.value?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).format(it) }.orEmpty()
                    is MyProfile.Property.Data.Items -> property.itemNames().joinToString(", ")
                    is MyProfile.Property.Data.Text -> data.value
                    is MyProfile.Property.Data.Dimension -> data.value?.name.orEmpty()
                    is MyProfile.Property.Data.SingleItem -> data.value?.name.orEmpty()
                    is MyProfile.Property.Data.Location -> data.value?.name.orEmpty()
                    null -> ""
                }
                // Only single-item values carry an icon URL; an empty URL is turned into null so
                // the UI sees no icon.
                val description = (property?.data as? MyProfile.Property.Data.SingleItem)?.value
                    ?.iconUrl
                    ?.ifEmpty { null }
                // The dictionary's data kind picks the editor, and the profile only supplies the
                // current choice. For dimensions, each value becomes an integer string id; for
                // values [170.0, 180.0] with profile id 180, the second item is selected. Without
                // a Dimension profile value, the dictionary's selectedIndex marks the default.
                // Multiselect and Select mark items whose ids appear in the profile value, and a
                // missing minCount becomes 0.
                val editPropertyType = when (val data = dictionaryProperty?.data) {
                    is PropertyData.SelectableDate -> {
                        // The profile's date wins; the dictionary's value is the fallback when the
                        // profile has no Date value.
                        val timestamp = (property?.data as? MyProfile.Property.Data.Date)?.value
                            ?: data.value
                        EditPropertyType.Date(
                            timestamp = timestamp,
                            min = data.min,
                            max = data.max,
                        )
                    }

                    is PropertyData.SelectableDimension ->
                        EditPropertyType.Dimension(
                            suffix = data.values[data.selectedIndex].toInt().toString(),
                            items = data.values.mapIndexed { position, value ->
                                Item(
                                    id = value.toInt().toString(),
                                    name = data.labels[position],
                                    description = null,
                                    selected = value.toInt().toString() == when (val propertyData = property?.data) {
                                        is MyProfile.Property.Data.Dimension -> propertyData.value?.id?.toString()
                                        else -> data.values[data.selectedIndex].toInt().toString()
                                    },
                                )
                            },
                        )

                    is PropertyData.SelectableMultiple -> EditPropertyType.Multiselect(
                        items = data.items.map { item ->
                            Item(
                                id = item.id.toString(),
                                name = item.name,
                                description = item.description,
                                selected = (property?.data as? MyProfile.Property.Data.Items)?.value
                                    ?.any { it.id == item.id } == true,
                            )
                        },
                        minCount = data.minCount ?: 0,
                        maxCount = data.maxCount,
                    )

                    is PropertyData.SelectableSingle -> EditPropertyType.Select(
                        items = data.items.map { item ->
                            Item(
                                id = item.id.toString(),
                                name = item.name,
                                description = item.description,
                                selected = (property?.data as? MyProfile.Property.Data.SingleItem)?.value?.id == item.id,
                            )
                        },
                        searchable = data.searchable,
                        searchCountry = propertyId == PropertyId.CountryBorn,
                    )

                    is PropertyData.Text -> (property?.data as? MyProfile.Property.Data.Text)?.let {
                        // The Text editor appears only if the profile value is also Text;
                        // otherwise editPropertyType is null.
                        EditPropertyType.Text(text = it.value)
                    }

                    PropertyData.Location -> (property?.data as? MyProfile.Property.Data.Location)?.let {
                        // countryId stays null when the location has no value.
                        EditPropertyType.Location(countryId = it.value?.id)
                    }

                    // With no dictionary entry there is no editor, yet a Location property can
                    // still be visible.
                    null -> null
                }

                // isLoading follows the store's loading set for this id. An emit equal to the
                // current value is conflated and does not reach collectors.
                state.emit(
                    UiData(
                        isVisible = isEditable,
                        iconResId = iconRes,
                        title = title,
                        selectedIconUrl = description,
                        selected = subtitle,
                        editPropertyType = editPropertyType,
                        isLoading = propertyId in storeState.loading,
                    ),
                )
            }
        }
    }
}
