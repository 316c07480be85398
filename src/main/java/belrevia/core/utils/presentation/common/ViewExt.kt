package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * dp converted to pixels for this view's screen.
 */
fun View.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun View.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * The dimension is already in pixels, so it is set as pixels and not scaled again.
 */
fun TextView.setTextSizeRes(@DimenRes sizeRes: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeRes))
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setOptionalText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(action)
}

/**
 * Hides the soft keyboard of the fragment's window, whichever view has the focus.
 */
fun dismissKeyboard(fragment: Fragment) {
    val activity = fragment.activity ?: return
    val view = activity.currentFocus ?: fragment.view ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The fragment is going away for good, not for a configuration change: its activity finishes, or
 * it or one of its parents is being removed.
 */
fun Fragment.isDestroyedPermanently(): Boolean {
    if (activity?.isFinishing == true) return true
    if (activity?.isChangingConfigurations == true) return false
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment.isRemoving) return true
        fragment = fragment.parentFragment
    }
    return false
}
