/*
 * Tests the member tile's photo loading and the thread behind its slideshow. setUp initialises
 * Fresco with Java buffer memory. member() writes two 8x8 PNGs, one red and one blue, to the cache
 * directory, and marks the user bold or not. The loading tests bind a user to a tile that is
 * already on screen and wait for the request listener's onSuccess. The thread tests take the live
 * threads whose names end in "_image_switcher" and subtract a snapshot taken before binding, so
 * only this tile's threads count. await polls in 10 ms steps and fails after 10 s.
 */
package com.bratevan.net.search

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import com.bratevan.net.mvp.models.photo.Photo
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.ui.views.ImageSwitcherView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * A member tile's photo (ImageSwitcherView): a highlighted ("bold") member's photos take turns in a
 * slideshow run by a background thread, which ends when the tile leaves the screen or shows a member
 * who is not highlighted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberPhotoSlideshowTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Off a device the image pipeline has no native code: its images are kept in Java buffers.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
    }

    @Test
    fun aTileOnScreenLoadsTheBoldMembersPhotos() = loadsOnScreen(member(true))

    @Test
    fun aTileOnScreenLoadsAPlainMembersPhoto() = loadsOnScreen(member(false))

    /** The tile is on screen before the member is bound: the slideshow's or the one photo's holder loads. */
    private fun loadsOnScreen(user: User) {
        // setup() brings the activity to resumed, so the tile is attached to a window as soon as
        // it is set as the content view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tile = ImageSwitcherView(activity)
        activity.setContentView(tile)
        var loaded = false
        tile.requestListener = object : ImageSwitcherView.RequestListener {
            override fun onSuccess() { loaded = true }
            override fun onFailure() {}
        }
        // Bound only after the tile is on screen.
        tile.init(user)
        await { loaded }
    }

    @Test
    fun theSlideshowThreadEndsWhenTheTileLeavesTheScreen() {
        // Threads left over from earlier tests are excluded by subtracting this snapshot.
        val before = slideshowThreads()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tile = ImageSwitcherView(activity)
        activity.setContentView(tile)
        tile.init(member(true))
        // Only the threads that appeared after this bind.
        val started = slideshowThreads() - before
        (tile.parent as ViewGroup).removeView(tile)
        // Needs at least one started thread and all of them ended; if none started, the wait times
        // out.
        await { started.isNotEmpty() && started.none { it.isAlive } }
    }

    @Test
    fun aTileBoundToABoldMemberAgainStartsANewSlideshow() {
        val before = slideshowThreads()
        // This tile is never attached to a window; only rebinding should end its slideshow.
        val tile = ImageSwitcherView(context)
        tile.init(member(true))
        val first = slideshowThreads() - before
        // Binding a member who is not bold should end the first slideshow, and binding a bold one
        // again should start a new thread.
        tile.init(member(false))
        tile.init(member(true))
        // New threads are those alive now that were neither there before nor among the first ones.
        await { first.none { it.isAlive } && (slideshowThreads() - before - first).isNotEmpty() }
    }

    private fun member(bold: Boolean) = User().apply {
        // The file name includes the colour's int value, so the two photos get separate files.
        val photos = listOf(Color.RED, Color.BLUE).map { color ->
            val file = File(context.cacheDir, "photo$color.png")
            // PNG is lossless, so the quality argument 100 has no effect.
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Photo().apply { photo = "file://" + file.path }
        }
        mainPhoto = photos[0]
        boldPhotos = photos
        // setBold takes 1 for a highlighted member and 0 otherwise.
        setBold(if (bold) 1 else 0)
    }

    /**
     * Only live threads whose names end in "_image_switcher" are counted.
     */
    private fun slideshowThreads() = Thread.getAllStackTraces().keys.filter { it.name.endsWith("_image_switcher") && it.isAlive }.toSet()

    private fun await(condition: () -> Boolean) {
        // 10000 ms deadline, checked before each step.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // Lets posted main-looper work run, then sleeps so background threads can make
            // progress too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
