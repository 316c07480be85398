/*
 * Shows a list of photo URLs full screen in a ViewPager, one FullPhotoPagerItemView a page, with a
 * title, a counter and a close button. Callers hand over the title, the URLs and the start
 * position through the setters, which write into the fragment's arguments. onViewCreated reads
 * them back to build the pager, so the setters must run before the view is created, and their
 * values outlive a recreation of the fragment. Each page change updates the counter, which is
 * hidden when there is only one photo.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import il.co.dateland.R

/**
 * A member's photos one at a time, full screen, paged sideways: the title (name and age) with the
 * number of the photo shown, and a close button that leaves the screen. Each photo can be zoomed.
 */
class FullScreenPhotoFragment : Fragment() {

    private lateinit var pager: ViewPager
    private lateinit var counterView: TextView

    /**
     * Each setter keeps any arguments already set and only adds its own key, so the three can be
     * called in any order.
     */
    fun setPhotoTitle(title: String) {
        arguments = (arguments ?: Bundle()).apply { putString(ARG_TITLE, title) }
    }

    fun setPhotoUrls(urls: List<String>?) {
        // A null list is stored as an empty one, and it is copied into an ArrayList because that
        // is the type the Bundle takes.
        arguments = (arguments ?: Bundle()).apply { putStringArrayList(ARG_URLS, ArrayList(urls.orEmpty())) }
    }

    fun setStartPosition(position: Int) {
        arguments = (arguments ?: Bundle()).apply { putInt(ARG_START_POSITION, position) }
    }

    /**
     * This is read from the arguments on each access and is empty when no URLs were set.
     */
    private val photoUrls: List<String>
        get() = arguments?.getStringArrayList(ARG_URLS).orEmpty()

    /** The photo shown now, counting from 0. */
    val currentPosition: Int
        get() = pager.currentItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_full_screen_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val urls = photoUrls
        pager = view.findViewById(R.id.full_screen_photo_pager)
        counterView = view.findViewById(R.id.full_screen_photo_counter)
        view.findViewById<TextView>(R.id.full_screen_photo_title).text = arguments?.getString(ARG_TITLE).orEmpty()
        view.findViewById<ImageView>(R.id.full_screen_photo_close).setOnClickListener {
            // Close goes through the back dispatcher, so it leaves the screen the same way system
            // Back does, callbacks included.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        pager.adapter = PhotosAdapter(urls)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showCounter(position)
        })
        // A start outside the list shows the first photo.
        val start = arguments?.getInt(ARG_START_POSITION, 0)?.takeIf { it in urls.indices } ?: 0
        // The jump is made without animation, so the first page shown is already the chosen one.
        pager.setCurrentItem(start, false)
        // The counter is set here directly as well, so it is right for the start page without
        // waiting for a page-selected callback.
        showCounter(start)
    }

    private fun showCounter(position: Int) {
        val total = photoUrls.size
        // The counter is hidden for zero or one photo.
        counterView.visibility = if (total > 1) View.VISIBLE else View.GONE
        // Positions count from 0, so the third photo of five (position 2) is shown with the
        // arguments 3 and 5.
        counterView.text = getString(R.string.full_screen_photo_counter, position + 1, total)
    }

    private class PhotosAdapter(private val urls: List<String>) : PagerAdapter() {

        override fun getCount(): Int = urls.size

        /**
         * instantiateItem returns the page view itself, so the view and the key object are one and
         * the same.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            FullPhotoPagerItemView(container.context).also {
                it.setPhotoUrl(urls[position])
                container.addView(it)
            }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        /**
         * These keys tie the setters to the readers in onViewCreated and photoUrls.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_URLS = "list_urls"
        private const val ARG_START_POSITION = "start_position"
    }
}
