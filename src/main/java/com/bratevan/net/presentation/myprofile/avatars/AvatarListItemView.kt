/*
 * Shows one avatar thumbnail with a selection overlay and check mark, refilled from a Photo each
 * time the avatar list binds it.
 */
package com.bratevan.net.presentation.myprofile.avatars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.bratevan.net.mvp.models.photo.Photo
import il.co.dateland.R

class AvatarListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_avatar_list_item, this)
    }

    /**
     * These lookups run after the init block because Kotlin runs initializers in declaration
     * order; placed before it, findViewById would find no children yet.
     */
    private val rootLayout: ConstraintLayout = findViewById(R.id.root_layout)
    private val photoImage: AppCompatImageView = findViewById(R.id.photo_image)
    private val selectedOverlay: View = findViewById(R.id.overlay_selected)
    private val checkImage: AppCompatImageView = findViewById(R.id.check_image)

    fun bind(item: Photo, onClickItem: ChangeAvatarAdapter.OnClickItem) {
        rootLayout.setOnClickListener { onClickItem.onItemClick(item) }

        Coil.imageLoader(photoImage.context)
            .enqueue(ImageRequest.Builder(photoImage.context).data(item.thumbUrl).target(photoImage).build())
        // Only selected == 1 shows the overlay and check; any other value hides both, so a
        // recycled view drops an earlier selection.
        selectedOverlay.isVisible = item.selected == 1
        checkImage.isVisible = item.selected == 1
    }
}
