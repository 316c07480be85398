/*
 * Checks the two full-screen photo screens and one path into them from a search card. The first
 * test hands FullscreenPhotoActivity a title, a start position and a URL list as extras. The
 * second builds FullScreenImageGalleryActivity_ from Photo objects through its generated intent
 * builder. Both check the "n / total" counter as the pager moves. The third starts the app from
 * the launcher against SearchTestSupport's server, opens a member's profile from a search card,
 * and checks that tapping a photo starts the full-screen screen with that member's photo URLs.
 */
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
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.click
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.search.SearchTestSupport
import org.robolectric.annotation.Config
import stubs.backend.Member

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class FullscreenPhotoTest {

    @Test
    fun photosOpenFullScreenAndPage() {
        // Fresco is set up once per process, so it is initialized only when no earlier test has
        // done so.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(ApplicationProvider.getApplicationContext())
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullscreenPhotoActivity::class.java)
            .putExtra("title", "Bob, 30")
            .putExtra("start_position", 1)
            .putStringArrayListExtra("list_urls", arrayListOf("http://127.0.0.1:1/files/1", "http://127.0.0.1:1/files/2", "http://127.0.0.1:1/files/3"))
        val activity = Robolectric.buildActivity(FullscreenPhotoActivity::class.java, intent).setup().get()
        // Idling the main looper runs the posted work, so the counter shows the starting page
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.full_screen_photo_pager)
        val counter = activity.findViewById<TextView>(R.id.full_screen_photo_counter)
        assertEquals("Bob, 30", activity.findViewById<TextView>(R.id.full_screen_photo_title).text.toString())
        assertEquals(1, pager.currentItem)
        // start_position is zero-based but the counter is one-based: position 1 of three URLs
        // shows "2 / 3".
        assertEquals("2 / 3", counter.text.toString())
        // With smoothScroll false the page changes at once, so the counter can be read straight
        // after without idling.
        pager.setCurrentItem(2, false)
        assertEquals("3 / 3", counter.text.toString())
    }

    @Test
    fun galleryOfAMembersPhotosPages() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(ApplicationProvider.getApplicationContext())
        // Three photos numbered 1 to 3 are made, each with its own file URL.
        val photos = (1..3).map { Photo(it, "http://127.0.0.1:1/files/$it", null, null, it, 1) }
        val intent = FullScreenImageGalleryActivity_.intent(ApplicationProvider.getApplicationContext<Context>())
            .dataPhotos(photos).currentPosition(2).title("Bob, 30").get()
        val activity = Robolectric.buildActivity(FullScreenImageGalleryActivity_::class.java, intent).setup().get()
        val carousel = activity.findViewById<PhotoCarouselView>(R.id.photo_carousel_view)
        assertEquals("Bob, 30", activity.findViewById<TextView>(R.id.title_toolbar).text.toString())
        // currentPosition 2 is the last of the three photos, shown as "3 / 3".
        assertEquals("3 / 3", carousel.photoCounterText.text.toString())
        // One step forward from the last photo is expected to show "1 / 3", so the carousel's
        // counter wraps to the first photo rather than stopping.
        carousel.viewPager.setCurrentItem(carousel.viewPager.currentItem + 1, false)
        assertEquals("1 / 3", carousel.photoCounterText.text.toString())
        activity.findViewById<android.view.View>(R.id.done_button).performClick()
        // Done finishes the gallery rather than starting another screen.
        assertTrue(activity.isFinishing)
    }

    /** The launcher's search card opens the G3 profile, whose photo opens them full-screen. */
    @Test
    fun aSearchCardOpensTheProfileWhosePhotosOpenFullScreen() {
        val t = SearchTestSupport()
        try {
            val olga = t.addMember("Olga", Member.FEMALE, 27)
            (1..2).forEach { olga.photos += Member.Photo(it, t.server.url() + "/files/$it") }
            olga.mainPhoto = olga.photos[0]
            t.grantPermissions()
            val activity = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            // The await matches the name alone. The click then targets the card text that carries
            // the name with the age.
            assertTrue(t.await { t.shows(activity.window.decorView, "Olga") })
            click(activity.window.decorView, "Olga, 27")

            // pager is a lambda so that each call looks the fragment up again, since the fragment
            // and its view exist only after the navigation has run.
            val pager = { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ProfileFragment)?.view?.let(::pagerOf) }
            // Her profile (Screens.profileScreen) shows her photos in its pager.
            assertTrue(t.await { pager()?.let { it.visibility == View.VISIBLE && it.adapter!!.itemCount >= 2 } == true })
            (pager()!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // peekNextStartedActivity leaves the intent in the queue for nextStartedActivity to
            // take on the next line.
            assertTrue(t.await { shadowOf(activity).peekNextStartedActivity() != null })
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(FullscreenPhotoActivity::class.java.name, next.component!!.className)
            // list_urls must equal the member's photo URLs in the same order, with the main photo
            // first.
            assertEquals(olga.photos.map { it.url }, next.getStringArrayListExtra("list_urls"))
        } finally {
            t.close()
        }
    }

    /**
     * Depth-first search that checks the view itself before its children in index order. Returns
     * the first ViewPager2 found, or null when there is none.
     */
    private fun pagerOf(v: View): ViewPager2? = v as? ViewPager2
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pagerOf(g.getChildAt(it)) } }
}
