/*
 * Shows a horizontal, left-to-right strip of user cards. showUsers builds a new UserAdapter with
 * the given list and listener and installs it, replacing any earlier adapter. The adapter creates
 * one UserCarouselItemView per view holder and rebinds it for each position. Each card inflates
 * its layout, fills its fields from a Data value, and switches its gradient and name colour
 * according to whether its photo request succeeds or fails. Card clicks go to the adapter's
 * listener together with the item bound at that moment.
 */
package com.bratevan.net.presentation.main.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.ui.views.CustomEllipsizeTextView
import com.bratevan.net.utils.recyclerview.HorizontalSpaceItemDecoration
import il.co.dateland.R

class UserCarouselView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Fixes the order of the cards and the scroll direction so they do not flip under
        // right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        // Keeps scrolling within this view instead of coordinating it with a nested-scrolling
        // parent.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds a view_margin_small gap between neighbouring cards.
        addItemDecoration(HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.view_margin_small)))
        isHorizontalFadingEdgeEnabled = true
    }

    /**
     * Every call replaces the adapter, so the whole list is rebound. The adapter stores this list
     * object, and a later change to it is not reported to the view. With a null listener, taps do
     * nothing.
     */
    fun showUsers(users: List<UserCarouselItemView.Data>, onClickListener: OnClickListener?) {
        (UserAdapter().apply {
            setItems(users)
            setClickListener(onClickListener)
        }).also { adapter = it }
    }

    interface OnClickListener {
        fun onItemClick(item: UserCarouselItemView.Data)
    }

    class UserCarouselItemView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

        /**
         * These fields are assigned in initViews during construction and must not be read before
         * that.
         */
        lateinit var photoSwitcherView: PhotoSwitcherView
        lateinit var countPhotoTextView: AppCompatTextView
        lateinit var distanceTextView: AppCompatTextView
        lateinit var favoriteIconImageView: AppCompatImageView
        lateinit var nameTextView: CustomEllipsizeTextView
        lateinit var gradient: AppCompatImageView

        init {
            initViews()
        }

        private fun initViews() {
            inflate(context, R.layout.view_item_user_carousel, this)
            // Sets the card's width to wrap its content and its height to fill the carousel.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

            photoSwitcherView = findViewById(R.id.photo_switcher_view)
            countPhotoTextView = findViewById(R.id.count_photo)
            distanceTextView = findViewById(R.id.distance_text)
            favoriteIconImageView = findViewById(R.id.is_favorite_icon)
            nameTextView = findViewById(R.id.name_text)
            gradient = findViewById(R.id.gradient)

            photoSwitcherView.background =
                    ContextCompat.getDrawable(context, R.drawable.member_item_rounded_background)
            // Gradient and light name text only when the photo has loaded
            photoSwitcherView.setRequestListener(object : PhotoSwitcherView.RequestListener {
                override fun onSuccess() {
                    gradient.visibility = VISIBLE
                    nameTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
                }

                // Resetting both the gradient and the text colour here means a recycled card does
                // not keep the loaded-photo look from its earlier item.
                override fun onFailure() {
                    gradient.visibility = GONE
                    nameTextView.setTextColor(ContextCompat.getColor(context, R.color.text_high_contrast))
                }
            })
        }

        fun bind(data: Data) {
            nameTextView.setEllipsizedText(data.name, data.age)
            // A resource id of 0 leaves that side without a drawable. The verified icon goes at
            // the start and the online icon at the end.
            nameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (data.isVerified) R.mipmap.ic_verified_12dp else 0,
                    0,
                    if (data.isOnline) R.drawable.ico_online_only else 0,
                    0)
            photoSwitcherView.setData(PhotoSwitcherView.Data(data.isMale, data.photoUrls))

            data.run {
                // The count comes from numberOfPhotos, not from the size of photoUrls, so the two
                // values can differ.
                countPhotoTextView.text = numberOfPhotos.toString()
                distanceTextView.text = distanceTitle
                // Both branches set the visibility, so a recycled card does not keep the star from
                // its earlier item.
                favoriteIconImageView.visibility = if (isFavorite) VISIBLE else GONE
            }
        }

        data class Data(
                val userId: Int,
                val name: String,
                val age: Int,
                val mainPhotoUrl: String,
                val photoUrls: List<String>,
                val numberOfPhotos: Int,
                val distanceTitle: String,
                val isOnline: Boolean,
                val isVerified: Boolean,
                val isFavorite: Boolean,
                val isMale: Boolean
        )
    }


    private class UserAdapter : RecyclerView.Adapter<UserAdapter.PagerVH>() {
        /**
         * Starts empty, so the item count is 0 until setItems is called.
         */
        private var items: List<UserCarouselItemView.Data> = arrayListOf()
        private var clickListener: OnClickListener? = null

        override fun onBindViewHolder(holder: PagerVH, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
            // There is a single view type, so viewType is ignored and each holder gets a fresh
            // card.
            return PagerVH(with(parent.context) { UserCarouselItemView(this) })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setItems(items: List<UserCarouselItemView.Data>) {
            this.items = items
        }

        fun setClickListener(listener: OnClickListener?) {
            clickListener = listener
        }

        /**
         * The class is inner so that it can reach the adapter's clickListener.
         */
        inner class PagerVH(userCarouselItemView: UserCarouselItemView) : RecyclerView.ViewHolder(userCarouselItemView) {

            fun bind(item: UserCarouselItemView.Data) {
                with(itemView as UserCarouselItemView) {
                    bind(item)
                    val adapter = this@UserAdapter
                    // The handler is reattached on every bind so that it captures the current
                    // item. Because it reads clickListener only when a tap happens, a listener set
                    // later is still used.
                    setOnClickListener {
                        adapter.clickListener?.onItemClick(item)
                    }
                }
            }
        }
    }
}
