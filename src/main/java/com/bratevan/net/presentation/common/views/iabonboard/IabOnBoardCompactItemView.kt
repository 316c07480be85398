/*
 * Shows one compact slide, an icon and a line of formatted text, filled in from an IabOnBoardModel
 * by bind.
 */
package com.bratevan.net.presentation.common.views.iabonboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratevan.net.databinding.ViewIabOnBoardCompactItemBinding
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import com.bratevan.net.utils.helpers.TextHelper

class IabOnBoardCompactItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewIabOnBoardCompactItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewIabOnBoardCompactItemBinding.inflate(inflater, this, true)
        // The view takes the full width of its parent but only the height its content needs.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(iabOnBoardModel: IabOnBoardModel) {
        // A positive image resource id takes precedence over the model's drawable. When neither is
        // set, the icon keeps whatever image it already showed.
        if (iabOnBoardModel.imageIdRes > 0) {
            binding.iconImageView.setImageResource(iabOnBoardModel.imageIdRes)
        } else if (iabOnBoardModel.drawable != null) {
            binding.iconImageView.setImageDrawable(iabOnBoardModel.drawable)
        }
        // The text comes from the model's string resource and is passed through TextHelper.toHtml
        // before it is displayed.
        binding.valueTextView.text = TextHelper.toHtml(context.getString(iabOnBoardModel.stringIdRes))
    }
}
