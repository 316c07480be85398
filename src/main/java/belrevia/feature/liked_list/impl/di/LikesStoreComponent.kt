/*
 * Wires the likes store. LikesComponent builds the repository from the host's API service and
 * images cache, and creates the store as soon as it is constructed. LikesStoreComponent creates
 * that component from the host's dependencies and exposes its one store.
 */
package belrevia.feature.liked_list.impl.di

import belrevia.core.utils.di.general.StoreComponent
import belrevia.feature.liked_list.api.domain.LikesStore
import belrevia.feature.liked_list.api.domain.LikesStoreFactory
import belrevia.feature.liked_list.impl.data.LikesRepositoryImpl
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

/**
 * The likes lists' store, built from the host's dependencies.
 */
class LikesComponent(dependencies: LikesDependencies) {
    val likesStore: LikesStore = LikesStoreFactory(
        storeFactory = DefaultStoreFactory(),
        likesRepository = LikesRepositoryImpl(dependencies.likesApiService(), dependencies.imagesCacheRepository()),
        globalNewsDataSource = dependencies.globalNewsDataSource(),
        likesRouter = dependencies.likesRouter(),
        dispatchersProvider = dependencies.dispatchersProvider(),
    ).create()
}

object LikesStoreComponent : StoreComponent<LikesComponent, LikesDependencies>() {

    override fun createComponent(dependencies: LikesDependencies): LikesComponent = LikesComponent(dependencies)

    /**
     * The array holds the single store that LikesComponent built.
     */
    override fun LikesComponent.provideStores(): Array<out Store<*, *, *>> = arrayOf(likesStore)
}
