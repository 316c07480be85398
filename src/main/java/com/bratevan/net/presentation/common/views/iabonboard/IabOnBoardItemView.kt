/*
 * Shows one full-size slide, an icon and formatted text, filled in from an IabOnBoardModel by
 * bind. Unlike the compact variant, it fills its parent in both directions.
 */
package com.bratevan.net.presentation.common.views.iabonboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratevan.net.databinding.ViewIabOnBoardItemBinding
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import com.bratevan.net.utils.helpers.TextHelper

class IabOnBoardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewIabOnBoardItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToParent is true, the layout's views become children of this view and are
        // reached through binding.
        binding = ViewIabOnBoardItemBinding.inflate(inflater, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun bind(iabOnBoardModel: IabOnBoardModel) {
        // This makes the same choice as the compact view: a positive resource id wins, then a
        // non-null drawable; otherwise the icon is left unchanged.
        if (iabOnBoardModel.imageIdRes > 0) {
            binding.iconImageView.setImageResource(iabOnBoardModel.imageIdRes)
        } else if (iabOnBoardModel.drawable != null) {
            binding.iconImageView.setImageDrawable(iabOnBoardModel.drawable)
        }
        binding.valueTextView.text = TextHelper.toHtml(context.getString(iabOnBoardModel.stringIdRes))
    }
}
