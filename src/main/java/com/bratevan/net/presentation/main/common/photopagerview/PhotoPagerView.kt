/*
 * Pages through photo URLs, each page a SimpleDraweeView that fills the pager and is cropped to
 * its center, and reports the index of a tapped page through onPhotoClick. The adapter reads urls
 * on every call. setPhotos swaps the list, notifies the adapter and goes back to page 0.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A member's photos, one a page; a tap on a photo reports its position.
 */
class PhotoPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager(context)
    private var urls: List<String> = emptyList()

    /**
     * While this is null, taps on photos do nothing.
     */
    var onPhotoClick: ((Int) -> Unit)? = null

    val currentPosition: Int
        get() = pager.currentItem

    init {
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // so after setPhotos no page keeps an old image.
            override fun getItemPosition(item: Any): Int = POSITION_NONE

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                SimpleDraweeView(context).apply {
                    hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    setImageURI(Uri.parse(urls[position]))
                    // The position is fixed when the page is built; it stays right because every
                    // change of the list rebuilds all pages.
                    setOnClickListener { onPhotoClick?.invoke(position) }
                    container.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows these photos from the first one.
     */
    fun setPhotos(photoUrls: List<String>) {
        urls = photoUrls
        // urls is replaced before the notify, so the rebuilt pages read the new list.
        pager.adapter?.notifyDataSetChanged()
        pager.currentItem = 0
    }
}
