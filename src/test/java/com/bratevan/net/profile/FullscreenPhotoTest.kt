package com.bratevan.net.profile

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.bratevan.net.ui.activities.FullscreenPhotoActivity
import com.facebook.drawee.backends.pipeline.Fresco
import il.co.dateland.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.content.Context
import com.bratevan.net.mvp.models.photo.Photo
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_
import com.bratevan.net.ui.views.PhotoCarouselView
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class FullscreenPhotoTest {

    @Test
    fun photosOpenFullScreenAndPage() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(ApplicationProvider.getApplicationContext())
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullscreenPhotoActivity::class.java)
            .putExtra("title", "Bob, 30")
            .putExtra("start_position", 1)
            .putStringArrayListExtra("list_urls", arrayListOf("http://127.0.0.1:1/files/1", "http://127.0.0.1:1/files/2", "http://127.0.0.1:1/files/3"))
        val activity = Robolectric.buildActivity(FullscreenPhotoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.full_screen_photo_pager)
        val counter = activity.findViewById<TextView>(R.id.full_screen_photo_counter)
        assertEquals("Bob, 30", activity.findViewById<TextView>(R.id.full_screen_photo_title).text.toString())
        assertEquals(1, pager.currentItem)
        assertEquals("2 / 3", counter.text.toString())
        pager.setCurrentItem(2, false)
        assertEquals("3 / 3", counter.text.toString())
    }

    @Test
    fun galleryOfAMembersPhotosPages() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(ApplicationProvider.getApplicationContext())
        val photos = (1..3).map { Photo(it, "http://127.0.0.1:1/files/$it", null, null, it, 1) }
        val intent = FullScreenImageGalleryActivity_.intent(ApplicationProvider.getApplicationContext<Context>())
            .dataPhotos(photos).currentPosition(2).title("Bob, 30").get()
        val activity = Robolectric.buildActivity(FullScreenImageGalleryActivity_::class.java, intent).setup().get()
        val carousel = activity.findViewById<PhotoCarouselView>(R.id.photo_carousel_view)
        assertEquals("Bob, 30", activity.findViewById<TextView>(R.id.title_toolbar).text.toString())
        assertEquals("3 / 3", carousel.photoCounterText.text.toString())
        carousel.viewPager.setCurrentItem(carousel.viewPager.currentItem + 1, false)
        assertEquals("1 / 3", carousel.photoCounterText.text.toString())
        activity.findViewById<android.view.View>(R.id.done_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
