package belrevia.core.utils.di.general

import io.reactivex.disposables.Disposable

/**
 * Holds one Dagger component for a scope shared by several screens. The component is built on the
 * first getComponent and kept until clear, which also disposes what disposablesFor lists.
 */
abstract class ScopedComponent<C : Any> {

    private var component: C? = null
    private var disposables: Array<Disposable> = emptyArray()

    protected abstract fun createComponent(): C

    /**
     * The component's long-lived objects (features, stores) that clear must dispose. None by
     * default.
     */
    protected open fun C.disposablesFor(): Array<Disposable> = emptyArray()

    @Synchronized
    fun getComponent(): C {
        component?.let { return it }
        val created = createComponent()
        component = created
        disposables = created.disposablesFor()
        return created
    }

    /**
     * Disposes the component's disposables and drops it; the next getComponent builds a new one.
     */
    @Synchronized
    fun clear() {
        disposables.forEach { it.dispose() }
        disposables = emptyArray()
        component = null
    }
}
