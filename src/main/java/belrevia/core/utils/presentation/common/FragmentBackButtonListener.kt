package belrevia.core.utils.presentation.common

/**
 * A screen fragment that wants the back press before its host handles it.
 */
interface FragmentBackButtonListener {
    /**
     * True when the fragment consumed the press.
     */
    fun onBackPressed(): Boolean
}
