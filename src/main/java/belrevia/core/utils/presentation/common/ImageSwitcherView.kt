package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import belrevia.core.utils.domain.models.my_profile.User
import coil.load
import il.co.dateland.R

/**
 * A member's photo: the main photo's thumbnail, or the placeholder for the member's gender when
 * there is none. The request listener hears when a photo has loaded. It is the G1 view too
 * (view_rounded_member_list_item holds it for both the carousel and the search's rounded tiles).
 */
class ImageSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.bratevan.net.ui.views.ImageSwitcherView(context, attrs, defStyleAttr) {

    fun interface RequestListener {
        fun onSuccess()

        fun onFailure() {}
    }

    private var requestListener: RequestListener? = null

    fun setRequestListener(listener: RequestListener?) {
        requestListener = listener
    }

    fun showUser(user: User) {
        scaleType = ScaleType.CENTER_CROP
        val placeholder = if (user.isMale) R.drawable.core_avatar_placeholder_man else R.drawable.core_avatar_placeholder_woman
        val url = user.mainPhoto?.thumbUrl
        if (url.isNullOrEmpty()) {
            setImageResource(placeholder)
            return
        }
        load(url) {
            placeholder(placeholder)
            error(placeholder)
            listener(
                onSuccess = { _, _ -> requestListener?.onSuccess() },
                onError = { _, _ -> requestListener?.onFailure() },
            )
        }
    }
}
