/*
 * Supplies the edit-property MVIKotlin store. It hands the three outside dependencies, together
 * with a DefaultStoreFactory, to EditPropertyStoreFactory and calls create.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStoreFactory
import dagger.Module
import dagger.Provides

@Module
class EditPropertyModule {

    /**
     * This provider has no scope annotation, so each injection builds a new factory and a fresh
     * store with its own state.
     */
    @Provides
    fun provideEditPropertyStore(
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider
    ): EditPropertyStore {
        return EditPropertyStoreFactory(
            storeFactory = DefaultStoreFactory(),
            myProfileDataSource = myProfileDataSource,
            globalNewsDataSource = globalNewsDataSource,
            dispatchersProvider = dispatchersProvider
        ).create()
    }

}
