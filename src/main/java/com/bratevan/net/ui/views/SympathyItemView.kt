/*
 * A list row that inflates its data-binding layout into itself when constructed, sizes itself from
 * a dimension resource and shows one User each time bind is called.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratevan.net.R
import com.bratevan.net.databinding.ViewSympathyItemBinding
import com.bratevan.net.mvp.models.user.User

class SympathyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewSympathyItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attach true adds the inflated layout as a child of this view.
        binding = ViewSympathyItemBinding.inflate(inflater, this, true)
        initAttrs(binding, attrs, defStyleAttr)
    }

    private fun initAttrs(binding: ViewSympathyItemBinding, attrs: AttributeSet?, defStyleAttr: Int?) {
        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.contacts_item_height)
        // Width fills the parent and height is the resource dimension converted to whole pixels.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
    }

    fun bind(user: User) {
        binding.uiData = user
        // Applies the new user immediately instead of on the next frame, so a reused row does not
        // briefly show the previous user.
        binding.executePendingBindings()
    }
}
