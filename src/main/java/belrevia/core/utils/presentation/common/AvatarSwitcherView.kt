package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.CircleCropTransformation
import il.co.dateland.R

/**
 * A round member avatar. It shows the main photo and, while attached, switches through the
 * member's other photos; with no photo it shows the placeholder for the member's gender.
 */
class AvatarSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var urls: List<String> = emptyList()
    private var index = 0
    private var isMale = true

    private val switchToNext = object : Runnable {
        override fun run() {
            if (urls.size > 1) {
                index = (index + 1) % urls.size
                show(urls[index])
                postDelayed(this, SWITCH_INTERVAL_MS)
            }
        }
    }

    /**
     * Shows mainUrl first (or the first of urls when it is empty), then the others in turn.
     */
    fun setImageUrls(urls: List<String>, mainUrl: String, isMale: Boolean) {
        this.isMale = isMale
        this.urls = (listOf(mainUrl) + urls).filter { it.isNotEmpty() }.distinct()
        index = 0
        removeCallbacks(switchToNext)
        show(this.urls.firstOrNull())
        if (isAttachedToWindow) scheduleSwitching()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleSwitching()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(switchToNext)
        super.onDetachedFromWindow()
    }

    private fun scheduleSwitching() {
        removeCallbacks(switchToNext)
        if (urls.size > 1) postDelayed(switchToNext, SWITCH_INTERVAL_MS)
    }

    private fun show(url: String?) {
        val placeholder = if (isMale) R.drawable.core_avatar_placeholder_man else R.drawable.core_avatar_placeholder_woman
        if (url == null) {
            setImageResource(placeholder)
            return
        }
        load(url) {
            placeholder(placeholder)
            error(placeholder)
            transformations(CircleCropTransformation())
        }
    }

    private companion object {
        const val SWITCH_INTERVAL_MS = 4000L
    }
}
