package com.bratevan.net.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The burger icon with its counter: a positive count shows the red badge beside the icon's center. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BadgeDrawableTest {

    @Test
    fun aPositiveCountDrawsTheBadge() {
        val badge = BadgeDrawable(RuntimeEnvironment.getApplication())
        badge.setCount(5)
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        badge.draw(Canvas(picture))
        // At density 1 the badge spans x 50 to 70 and y 35 to 52; the digit sits at x 60.
        assertEquals(0xFFFF3B30.toInt(), picture.getPixel(53, 43))
    }
}
