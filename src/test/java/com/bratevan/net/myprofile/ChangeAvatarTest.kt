/*
 * Shows my photos in a plain host and starts the avatar chooser with an intent built from the
 * photos fragment inside it. It then waits for the chooser's list, lays the list out and taps the
 * second picture. The outcome is checked in four places: the chooser's result code, Ann's main
 * photo on the BackendServer, the app's user command, and the SetAvatar request's avatar_id field.
 */
package com.bratevan.net.myprofile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belrevia.feature.feature_my_photo.impl.presentation.MyPhotoFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.activities.ChangeAvatarActivity_
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choose avatar: the avatar screen (as my photos opens it) lists the stand-in's pictures;
 * tapping one makes it the main photo on the server and in the app, and the screen closes with OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ChangeAvatarTest {

    /**
     * The REST client is rebuilt inside also, after the support's init has pointed the app at the
     * BackendServer, so the rebuilt client starts from that host.
     */
    private val t = MyProfileTestSupport().also { RestService.refreshRestClient() }

    @After
    fun tearDown() = t.close()

    @Test
    fun aTappedPictureBecomesTheMainPhoto() {
        val (_, host) = t.show(MyPhotoFragment())
        // The intent builder takes the inner photos fragment from MyPhotoFragment's child
        // container, not MyPhotoFragment itself.
        val photos = host.childFragmentManager.findFragmentById(R.id.my_photo_container)!!
        val screen = Robolectric.buildActivity(ChangeAvatarActivity_::class.java,
            ChangeAvatarActivity_.createIntentBuilder(photos).get()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        t.waitUntil("the avatars") { list.adapter?.itemCount == 3 }
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition(1) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root_layout).performClick()

        // The asserts wait for the chooser to finish, because the result code is only final once
        // it does.
        t.waitUntil("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2, t.ann.mainPhoto!!.id)
        assertEquals(2, BrateVanApplication.getUserCommand().mainPhoto.photoId)
        assertEquals("2", t.server.lastRequest("MemberPhotos", "SetAvatar").field("avatar_id"))
    }
}
