// IconButton (presentation.common.views) sets its text size from a dimension resource.
package belrevia.core.utils.presentation.common

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Sets the text size to the dimension, in pixels as the resource resolves it.
 */
fun TextView.setTextSizeResource(@DimenRes dimenResId: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenResId))
}
