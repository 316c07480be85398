/*
 * Pins each overlay page that is leaving to the left so the next page slides over it, and darkens
 * it as it goes. Pages at positive positions get no offset and a clear overlay. Views of other
 * types are not touched.
 */
package com.bratevan.net.presentation.main.profile.views.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (page is PhotoStubWithOverlayView || page is PhotoWithOverlayView) {
            // Pages leaving to the left stay in place and get darker as they move out
            if (position <= 0F) {
                // page.left goes negative as the page scrolls left, so translating by its absolute
                // value cancels the scroll (left = -300 gives translationX = 300).
                val translation = Math.abs(page.left)
                if (page is PhotoStubWithOverlayView) {
                    page.setOverlayAlpha(Math.abs(position))
                } else if (page is PhotoWithOverlayView) {
                    page.setOverlayAlpha(Math.abs(position))
                }
                page.translationX = translation.toFloat()
            } else {
                // Reset both values, because a reused page keeps the offset and darkening from its
                // last negative position until they are overwritten.
                page.translationX = 0f
                if (page is PhotoStubWithOverlayView) {
                    page.setOverlayAlpha(0f)
                } else if (page is PhotoWithOverlayView) {
                    page.setOverlayAlpha(0f)
                }
            }
        }
    }
}
