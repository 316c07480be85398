/*
 * Tells the shared StoreComponent base how to build a GetAbonementComponent and which MVIKotlin
 * stores that component owns.
 */
package belrevia.feature.get_abonement.impl.di

import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.di.general.StoreComponent

object GetAbonementStoreComponent : StoreComponent<GetAbonementComponent, GetAbonementDependencies>() {

    override fun createComponent(
        dependencies: GetAbonementDependencies
    ): GetAbonementComponent = DaggerGetAbonementComponent
        .builder()
        .getAbonementDependencies(dependencies)
        .getAbonementModule(GetAbonementModule())
        .build()

    /**
     * Each call reads getAbonementStore, which runs the module's createStore again.
     */
    override fun GetAbonementComponent.provideStores(): Array<out Store<*, *, *>> = arrayOf(
        getAbonementStore
    )

}
