package com.bratevan.net.payments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.ui.drawables.IabOnBoardMemberIsBoldDrawable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Coins bought on the coins screen that the drawer's balance opens: the server tells the member's
 * devices through the long poll that the profile changed, and the launcher's drawer shows the new
 * balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class CoinsPurchaseTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun aPaidCoinsPurchaseShowsTheNewBalanceInTheDrawer() {
        app.member.coins = 7
        app.payments.addCoinsPlan(31, "coins_50", "50 coins", 50, 5, "$0.99")
        GooglePlayBilling.offer("inapp", "coins_50", "50 coins", "$0.99", 990_000, "USD", null, null)
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Robolectric records the launcher's bind; the framework's part, creating and binding the service, is done here.
        val service = Robolectric.buildService(InnerNotificationService_::class.java).create().bind()
        val drawer = host.get().findViewById<NavigationView>(R.id.navigation_view)
        val balance = { drawer.menu.findItem(R.id.drawer_balance).actionView?.findViewById<TextView>(R.id.count_text)?.text.toString() }
        waitUntil("the balance", balance) { balance() == "7" && app.server.lastRequest("User", "Longpoll") != null }

        shadowOf(host.get()).clearNextStartedActivities()
        drawer.menu.performIdentifierAction(R.id.drawer_balance, 0)
        app.await { shadowOf(host.get()).peekNextStartedActivity() != null }
        host.pause()
        val coins = Robolectric.buildActivity(InAppBillingActivity_::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        val list = coins.get().findViewById<RecyclerView>(R.id.recycler_view)
        app.await { list.adapter?.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        GooglePlayBilling.payNextPurchase()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.await { coins.get().isFinishing }
        coins.pause().stop().destroy()
        host.resume()

        waitUntil("the new balance", balance) { balance() == "62" }
        service.unbind().destroy()
    }

    /** The coins screen's bold slide, first drawn before the member's photo loads, shows it in the photo frame once it has. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBoldSlideFramesThePhotoOnceItHasLoaded() {
        val slide = boldSlideOfARedPhoto("photo.png")
        val size = slide.intrinsicWidth
        val picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val draw = { picture.eraseColor(Color.TRANSPARENT); slide.draw(Canvas(picture)) }
        draw()
        // The frames are 24 units wide; the photo frame's amber edge runs from 3 to 5.
        app.await { draw(); picture.getPixel(size * 7 / 24, size * 11 / 24) == Color.RED }
        assertEquals(0xFFFFC107.toInt(), picture.getPixel(size * 4 / 24, size * 11 / 24))
    }

    /** The coins screen's bold slide, already on screen when the member's photo loads, has its view redraw it then, on the main thread. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBoldSlideAsksForARedrawOnceThePhotoHasLoaded() {
        val slide = boldSlideOfARedPhoto("slide.png")
        var redrawnOn: Thread? = null
        val view = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { redrawnOn = Thread.currentThread() }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        slide.callback = view
        app.await { redrawnOn != null }
        assertEquals(Looper.getMainLooper().thread, redrawnOn)
        assertSame(view, slide.callback)
    }

    private fun boldSlideOfARedPhoto(name: String): IabOnBoardMemberIsBoldDrawable {
        // Off a device the image pipeline has no native code: its images are kept in Java buffers.
        Fresco.initialize(app.context, ImagePipelineConfig.newBuilder(app.context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        val photo = File(app.context.cacheDir, name)
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return IabOnBoardMemberIsBoldDrawable(app.context, Uri.fromFile(photo).toString(), true)
    }
}
