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

    fun release() {
        val toRelease = synchronized(this) { storeComponents.toList() }
        toRelease.forEach { it.release() }
    }
}
