package belrevia.core.utils.presentation.common

import androidx.fragment.app.Fragment

/**
 * The fragment's screen is closing for good (not for a configuration change), so what it holds
 * for its lifetime can be released.
 */
fun isFinishing(fragment: Fragment): Boolean = fragment.isDestroyedPermanently()
