package com.bratevan.net.likes

import android.content.Intent
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.click
import com.bratevan.net.dialogs.texts
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyAdFragment
import com.bratevan.net.search.SearchTestSupport
import com.bratevan.net.ui.activities.AddAvatarActivity_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The G3 sympathy game's ad break over the launcher's host. (The main host's feature holders keep the
 * first host's state for the process, so this has a test class, a JVM, of its own.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class GameOfSympathyAdBreakTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    /** A promo in the game's ad break opens what it promotes. */
    @Test
    fun aPromoInTheAdBreakOpensItsTarget() {
        t.grantPermissions()
        val host = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val promo = AdGroupEntity.Type.Promo(1, "Your photo", "", "Add a photo", "", PromoTarget.UploadPhoto, "",
            emptyList(), emptyList(), null, AdGroupEntity.PromoIcon.None, 0)
        val ad = GameOfSympathyAdFragment.newInstance(AdGroupEntity.Item(promo, 1), null, {}, {})
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ad).commitNow()
        assertTrue(t.await { "Add a photo" in texts(host.window.decorView) })

        shadowOf(host).clearNextStartedActivities()
        click(host.window.decorView, "Add a photo")
        assertTrue(t.await { shadowOf(host).peekNextStartedActivity() != null })
        assertEquals(AddAvatarActivity_::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
