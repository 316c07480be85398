package belrevia.core.utils.di.general

import com.arkivanov.mvikotlin.core.store.Store
import com.bratevan.module_injector.BaseDependencies

/**
 * Holds the component that owns a feature's MVIKotlin stores. The first getComponent builds it
 * from the dependencies; later calls return the same component until release disposes its stores.
 * A built component is registered with AppActivityStoreHolder, so finishing AppActivity releases
 * it too.
 */
abstract class StoreComponent<C : Any, D : BaseDependencies> {

    private var component: C? = null
    private var stores: Array<out Store<*, *, *>> = emptyArray()

    protected abstract fun createComponent(dependencies: D): C

    /**
     * The stores of the component, disposed on release.
     */
    protected abstract fun C.provideStores(): Array<out Store<*, *, *>>

    @Synchronized
    fun getComponent(dependencies: D): C {
        component?.let { return it }
        val created = createComponent(dependencies)
        component = created
        stores = created.provideStores()
        AppActivityStoreHolder.register(this)
        return created
    }

    /**
     * The stores of the built component; empty until getComponent has run.
     */
    @Synchronized
    internal fun stores(): List<Store<*, *, *>> = stores.toList()

    @Synchronized
    fun release() {
        stores.forEach { it.dispose() }
        stores = emptyArray()
        component = null
        AppActivityStoreHolder.unregister(this)
    }
}
