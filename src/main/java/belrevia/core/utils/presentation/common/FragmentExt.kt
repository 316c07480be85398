package belrevia.core.utils.presentation.common

import androidx.fragment.app.Fragment

/**
 * Whether the fragment goes for good when it is destroyed now: its activity is not being recreated
 * for a configuration change (a recreated fragment would want what it holds again).
 */
fun Fragment.isAlive(): Boolean = activity?.isChangingConfigurations != true

/**
 * The same for code that is handed the fragment.
 */
fun isDestroyingPermanently(fragment: Fragment): Boolean = fragment.isAlive()
