package belrevia.core.utils.presentation.common

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Base of the app's plain screen fragments.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Call from onResume: makes this fragment the current screen of the ChainHolder it is shown in
     * (its parent fragment or its activity), so the host's menus follow it.
     */
    protected fun onScreenResumed() {
        val holder = (parentFragment as? ChainHolder) ?: (activity as? ChainHolder) ?: return
        if (holder.currentFragmentFlow().value?.get() !== this) {
            holder.currentFragmentFlow().value = WeakReference(this)
        }
    }
}
