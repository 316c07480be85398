/*
 * Builds the Dagger component from the given dependencies and a fresh UnlockLikesModule, and lists
 * the component's stores for the StoreComponent base.
 */
package belrevia.feature.unlock_likes.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

@Suppress("unused")
object UnlockLikesStoreComponent : StoreComponent<UnlockLikesComponent, UnlockLikesDependencies>() {

    override fun createComponent(dependencies: UnlockLikesDependencies): UnlockLikesComponent =
        DaggerUnlockLikesComponent
            .builder()
            .setDependencies(dependencies)
            .setModule(UnlockLikesModule())
            .build()

    /**
     * Contains only the feature's single store, the same scoped instance the component returns
     * elsewhere.
     */
    override fun UnlockLikesComponent.provideStores(): Array<out Store<*, *, *>> = arrayOf(store())
}
