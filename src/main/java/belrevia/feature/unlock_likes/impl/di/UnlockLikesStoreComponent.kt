package belrevia.feature.unlock_likes.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

@Suppress("unused")
object UnlockLikesStoreComponent : StoreComponent<UnlockLikesComponent, UnlockLikesDependencies>() {

    override fun createComponent(dependencies: UnlockLikesDependencies): UnlockLikesComponent =
        DaggerUnlockLikesComponent
            .builder()
            .unlockLikesDependencies(dependencies)
            .unlockLikesModule(UnlockLikesModule())
            .build()

    /**
     * Lists the component's stores for the base StoreComponent; this feature has only the one
     * scoped store.
     */
    override fun getStores(component: UnlockLikesComponent): Array<Store<*, *, *>> = arrayOf(component.store)
}
