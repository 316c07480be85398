/*
 * Supplies the screen's fragment and its binder to the UI component. The binder is assembled from
 * the fragment plus the dispatchers, router and store, which the rest of the component graph must
 * already provide.
 */
package belrevia.feature.get_abonement.impl.presentation.di

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.impl.presentation.GetAbonementBinder
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter

import dagger.Module
import dagger.Provides

@Module
class GetAbonementUIModule(
    private val fragment: GetAbonementFragment,
) {

    /**
     * Exposes the constructor-held fragment so provideBinder can receive it as its view parameter.
     */
    @Provides
    fun provideFragment(): GetAbonementFragment = fragment

    @Provides
    fun provideBinder(
        view: GetAbonementFragment,
        dispatchersProvider: DispatchersProvider,
        getAbonementRouter: GetAbonementRouter,
        getAbonementStore: GetAbonementStore,
    ) = GetAbonementBinder(
        getAbonementStore = getAbonementStore,
        fragment = view,
        dispatchers = dispatchersProvider,
        getAbonementRouter = getAbonementRouter
    )
}
