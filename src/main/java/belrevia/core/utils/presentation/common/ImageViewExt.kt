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

/**
 * The same, asking for the picture at [width] x [height] px (a thumbnail of a known size).
 */
fun ImageView.loadImage(url: String?, width: Int, height: Int) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
    } else {
        load(url) {
            size(width, height)
        }
    }
}
