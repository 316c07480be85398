/*
 * Builds the daily reward Dagger component from the host's dependencies and a fresh module. In
 * provideStores it gives the StoreComponent base an empty array, so no stores are declared for
 * this component.
 */
package belrevia.feature.daily_reward.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

object DailyRewardStoreComponent : StoreComponent<DailyRewardComponent, DailyRewardDependencies>() {

    override fun createComponent(dependencies: DailyRewardDependencies): DailyRewardComponent =
        DaggerDailyRewardComponent.builder()
            .dailyRewardDependencies(dependencies)
            .dailyRewardModule(DailyRewardModule())
            .build()

    override fun DailyRewardComponent.provideStores(): Array<Store<*, *, *>> = emptyArray()
}
