/*
 * Builds the ViewPager pages for full-size slides, one page per model in iabOnBoardModelList. Each
 * page is inflated into the pager's container and filled from the model at its position. If
 * setStyle was called, the page then gets that style's icon visibility and text colour.
 */
package com.bratevan.net.presentation.common.views.iabonboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bratevan.net.adapters.ViewPagerAdapter
import com.bratevan.net.databinding.ViewIabOnBoardItemBinding
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import androidx.core.text.HtmlCompat

class IabOnBoardingAdapter : ViewPagerAdapter() {
    var iabOnBoardModelList: List<IabOnBoardModel>? = null
    /**
     * Null until setStyle is called. While it is null, pages keep the icon visibility and text
     * colour set in their layout.
     */
    private var style: Style? = null

    /**
     * How a screen shows the slides: with or without their pictures, and its colour for their text.
     */
    class Style(val showIcons: Boolean, @ColorRes val valueTextColor: Int)

    /**
     * The style only reaches pages instantiated after this call. Pages already built keep their
     * look.
     */
    fun setStyle(style: Style) {
        this.style = style
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToParent true, the page is already in the container when its root is
        // returned.
        val binding = ViewIabOnBoardItemBinding.inflate(inflater, container, true)

        iabOnBoardModelList?.let {
            if (it[position].imageIdRes > 0) {
                binding.iconImageView.setImageResource(it[position].imageIdRes)
            } else if (it[position].drawable != null) {
                binding.iconImageView.setImageDrawable(it[position].drawable)
            }
            // Any markup in the string resource is turned into styled text using legacy HTML mode.
            binding.valueTextView.text = HtmlCompat.fromHtml(container.context.getString(it[position].stringIdRes), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        style?.let {
            binding.iconImageView.visibility = if (it.showIcons) View.VISIBLE else View.GONE
            // valueTextColor is a colour resource id, resolved here against the container's
            // context.
            binding.valueTextView.setTextColor(ContextCompat.getColor(container.context, it.valueTextColor))
        }

        return binding.root
    }

    /**
     * A null list gives zero pages.
     */
    override fun getCount(): Int = iabOnBoardModelList?.size ?: 0
}
