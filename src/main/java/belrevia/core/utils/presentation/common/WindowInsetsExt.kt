package belrevia.core.utils.presentation.common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The padding a view had before any insets were applied to it.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * The margins a view had before any insets were applied to it.
 */
data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Runs block whenever window insets reach the view, with the padding and margins it had at the
 * start, so the block can add the insets to them instead of to its own earlier result. The insets
 * the block returns go on to the children. Insets are requested at once if the view is attached,
 * or as soon as it is.
 */
fun View.doOnApplyWindowInsets(
    block: (view: View, insets: WindowInsetsCompat, padding: InitialPadding, margin: InitialMargin) -> WindowInsetsCompat
) {
    val padding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { InitialMargin(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ?: InitialMargin(0, 0, 0, 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets, padding, margin) }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
