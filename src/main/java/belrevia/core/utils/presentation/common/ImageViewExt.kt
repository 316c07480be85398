package belrevia.core.utils.presentation.common

import android.widget.ImageView
import coil.load

/**
 * Loads the picture at url into the view (nothing shown for a null or empty url).
 */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
    } else {
        load(url)
    }
}

/**
 * The same, with the [placeholder] drawable shown while it loads, when it fails and for no url.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    if (url.isNullOrEmpty()) {
        setImageResource(placeholder)
    } else {
        load(url) {
            placeholder(placeholder)
            error(placeholder)
        }
    }
}
