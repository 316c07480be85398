/*
 * Robolectric tests of PopupStarterImpl, built with a real PopupDataStore, ten screen classes of
 * which only the second differs, and a stub repository that reports no popup and records delivered
 * ids. Each test calls show() with a fallback that marks the paywall as opened. The tests then
 * check whether the fallback ran, which activity started and which ids were reported delivered.
 */
package belrevia.feature

import android.app.Activity
import android.app.AliasActivity
import android.app.ListActivity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.Popup
import belrevia.feature.popups.impl.presentation.PopupStarterImpl
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall stays in force: a member without a paywall popup from the server goes to the
 * paywall, one with a popup sees the popup's design screen, which is then reported delivered.
 */
@RunWith(RobolectricTestRunner::class)
class PopupStarterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val delivered = mutableListOf<Long>()
    /**
     * getPopup always answers Success(null) and getTimeToShowPopup returns 0, so any popup the
     * starter finds comes from the store.
     */
    private val repository = object : PopupsRepository {
        override suspend fun getPopup(): ApiResult<Popup?> = ApiResult.Success(null)
        override fun markPopupAsDelivered(popupId: Long, designId: Int) {
            delivered += popupId
        }
        override fun getTimeToShowPopup(): Long = 0
    }
    private val lifecycle = ActivityLifecycleProcessing(
        context, Activity::class.java, PersistentAppPreferencesDataSourceImpl(context, BuildConfigDataSourceImpl()),
        AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
    )
    private val store = PopupDataStore(context)
    /**
     * Index 1 is ListActivity and the rest are AliasActivity, so a started ListActivity identifies
     * the screen passed second.
     */
    private val screens: List<Class<out Activity>> = List(10) { if (it == 1) ListActivity::class.java else AliasActivity::class.java }
    private val starter = PopupStarterImpl(
        context, lifecycle, store, repository,
        screens[0], screens[1], screens[2], screens[3], screens[4], screens[5], screens[6], screens[7],
        screens[8], screens[9], AliasActivity::class.java, DialogFragment::class.java
    )

    @Test
    fun withoutPaywallPopupTheFallbackPaywallOpens() {
        var paywall = false
        // With nothing stored, the fallback passed to show must run.
        starter.show { paywall = true }
        assertTrue(paywall)
    }

    @Test
    fun paywallPopupOpensItsDesignAndIsDelivered() {
        // Set up before show, and its shadow is where the started intent is read back.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The test expects the screen passed second, ListActivity, for this popup with designId 2.
        store.setPaywallPopup(Popup(id = 42, designId = 2, type = Popup.Type.TrialTariffDelayed, isModal = false))
        var paywall = false

        starter.show { paywall = true }

        // When the popup's screen opens, the fallback must not run.
        assertEquals(false, paywall)
        assertEquals(ListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // markPopupAsDelivered was called exactly once, with the stored popup's id.
        assertEquals(listOf(42L), delivered)
    }
}
