/*
 * Builds the MVIKotlin store for editing profile properties on top of MyProfileDataSource. The
 * bootstrapper follows the profile flow, and for each emission the executor copies the profile's
 * properties and the dictionary into the state. Each save marks its property as loading, waits for
 * the data source's save-and-reload job, takes a fresh copy and then clears the mark. Dates are
 * turned into yyyy-MM-dd strings first, so the data source only receives strings.
 */
package belrevia.feature.my_profile_api.domain.edit_property_store

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.Intent
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore.State
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class EditPropertyStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) {

    fun create(): EditPropertyStore =
        object : EditPropertyStore, Store<Intent, State, Nothing> by storeFactory.create(
            name = "EditPropertyStore",
            initialState = State(),
            bootstrapper = ProfileBootstrapper(),
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Nothing>(dispatchersProvider.main) {
                // The copy is read from the data source when the action arrives, not taken from
                // the flow's value. With no profile loaded, it has no properties and an empty
                // dictionary.
                onAction<Action.ProfileLoaded> { dispatch(profileLoaded()) }
                onIntent<Intent.SaveItemsProperty> { intent ->
                    save(intent.propertyId, intent.ids)
                }
                // The date is formatted in the device's default time zone, with Latin digits from
                // Locale.US. Epoch 0 in a UTC zone becomes 1970-01-01.
                onIntent<Intent.SaveDateProperty> { intent ->
                    save(intent.propertyId, listOf(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(intent.date)))
                }
            },
            reducer = { msg ->
                when (msg) {
                    is Msg.ProfileLoaded -> copy(properties = msg.properties, dictionaryProperties = msg.dictionaryProperties)
                    is Msg.Loading -> copy(loading = if (msg.isLoading) loading + msg.propertyId else loading - msg.propertyId)
                }
            },
        ) {}

    /** The property is shown as loading until the server saved it and the profile came back. */
    private fun CoroutineExecutorScope<State, Msg, Action, Nothing>.save(
        propertyId: PropertyId,
        values: List<String>,
    ) {
        // Loading is a set, so two overlapping saves of one property share one mark, and the first
        // to finish clears it.
        dispatch(Msg.Loading(propertyId, true))
        launch {
            // The data source's job ends after both the save and the reload, so the copy below
            // sees the reloaded profile. If the save fails, MyProfileDataSourceImpl ends the job
            // without a reload, and the old values are copied back.
            myProfileDataSource.saveProperty(propertyId, values).join()
            dispatch(profileLoaded())
            dispatch(Msg.Loading(propertyId, false))
        }
    }

    private fun profileLoaded() = Msg.ProfileLoaded(
        properties = myProfileDataSource.getMyProfile().properties,
        dictionaryProperties = myProfileDataSource.getDictionaryProperties(),
    )

    /** Follows the loaded profile: the current one first, then every reload. */
    private inner class ProfileBootstrapper : CoroutineBootstrapper<Action>(dispatchersProvider.main) {
        override fun invoke() {
            scope.launch {
                myProfileDataSource.observeMyProfile().collect { dispatch(Action.ProfileLoaded) }
            }
        }
    }

    private sealed class Action {
        data object ProfileLoaded : Action()
    }

    private sealed class Msg {
        data class ProfileLoaded(
            val properties: List<MyProfile.Property>,
            val dictionaryProperties: List<DictionaryProperty>,
        ) : Msg()
        data class Loading(val propertyId: PropertyId, val isLoading: Boolean) : Msg()
    }
}
