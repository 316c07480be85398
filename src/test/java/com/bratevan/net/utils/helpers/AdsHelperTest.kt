/*
 * Builds a 320 by 50 ProfileBanner and checks that the Google ad view AdsHelper creates for it
 * carries that same width and height.
 */
package com.bratevan.net.utils.helpers

import androidx.test.core.app.ApplicationProvider
import com.bratevan.net.models.ui.banners.ProfileBanner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile banner's ad view is sized as the banner says. */
@RunWith(RobolectricTestRunner::class)
class AdsHelperTest {

    @Test
    fun profileBannerAdTakesTheBannersWidthAndHeight() {
        val banner = ProfileBanner().apply { code = "unit"; width = 320; height = 50 }
        val adView = AdsHelper_.getInstance_(ApplicationProvider.getApplicationContext()).createGoogleAdView(banner)
        // adSize is nullable, so !! makes a missing size fail the test with an exception rather
        // than a false comparison.
        assertEquals(320, adView.adSize!!.width)
        assertEquals(50, adView.adSize!!.height)
    }
}
