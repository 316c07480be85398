package belrevia.core.utils.di.general

/**
 * The store components built while AppActivity lives. release, called when AppActivity finishes,
 * releases each of them so their stores stop and the next start builds fresh ones.
 */
object AppActivityStoreHolder {

    private val storeComponents = LinkedHashSet<StoreComponent<*, *>>()

    @Synchronized
    internal fun register(storeComponent: StoreComponent<*, *>) {
        storeComponents.add(storeComponent)
    }

    @Synchronized
    internal fun unregister(storeComponent: StoreComponent<*, *>) {
        storeComponents.remove(storeComponent)
    }

    /**
     * The store of that type held by one of the built store components, or null.
     */
    fun <T : Any> findStore(storeClass: Class<T>): T? {
        val components = synchronized(this) { storeComponents.toList() }
        return components.asSequence()
            .flatMap { it.stores().asSequence() }
            .filterIsInstance(storeClass)
            .firstOrNull()
    }

    fun release() {
        val toRelease = synchronized(this) { storeComponents.toList() }
        toRelease.forEach { it.release() }
    }
}
