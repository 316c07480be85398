package belrevia.core.utils.presentation.common

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A host (an activity or a container fragment) that keeps the chain of screen fragments shown in
 * it, newest last, and publishes the newest one as the current fragment.
 */
interface ChainHolder {

    /**
     * The chain itself; addChild and removeChild change it, so it must be a mutable list.
     */
    fun fragmentChain(): List<WeakReference<Fragment>>

    fun currentFragmentFlow(): MutableStateFlow<WeakReference<Fragment>?>

    /**
     * What closes the host's navigation drawer.
     */
    fun drawerCloseAction(): () -> Unit

    /**
     * Puts the fragment at the end of the chain (moving it there if it is already in it) and makes
     * it the current fragment. References to collected fragments are dropped on the way.
     */
    fun addChild(fragment: Fragment) {
        val chain = mutableChain()
        chain.removeAll { it.get() == null || it.get() === fragment }
        chain.add(WeakReference(fragment))
        currentFragmentFlow().value = chain.last()
    }

    /**
     * Takes the fragment out of the chain; the newest remaining fragment becomes current.
     */
    fun removeChild(fragment: Fragment) {
        val chain = mutableChain()
        chain.removeAll { it.get() == null || it.get() === fragment }
        currentFragmentFlow().value = chain.lastOrNull()
    }

    private fun mutableChain(): MutableList<WeakReference<Fragment>> {
        val chain = fragmentChain()
        check(chain is MutableList<WeakReference<Fragment>>) { "fragmentChain() must return a mutable list" }
        return chain
    }
}
