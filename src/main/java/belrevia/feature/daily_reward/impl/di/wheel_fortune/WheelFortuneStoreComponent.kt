/*
 * Creates WheelFortuneComponent for the StoreComponent base class by passing the dependencies and
 * a fresh module to the Dagger-generated builder.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

object WheelFortuneStoreComponent :
    StoreComponent<WheelFortuneComponent, WheelFortuneDependencies>() {

    override fun createComponent(
        dependencies: WheelFortuneDependencies,
    ): WheelFortuneComponent {
        return DaggerWheelFortuneComponent.builder()
            .wheelFortuneDependencies(dependencies)
            .wheelFortuneModule(WheelFortuneModule())
            .build()
    }

    /**
     * The returned array is empty, so this component registers no MVIKotlin stores.
     */
    override fun WheelFortuneComponent.provideStores(): Array<Store<*, *, *>> {
        return emptyArray()
    }
}
