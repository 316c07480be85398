package belrevia.feature.quarantine

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.activity_manager.impl.data.ActivityManagerDataSourceImpl
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.quarantine.impl.di.QuarantineFeatureComponentHolder
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies
import belrevia.feature.quarantine.impl.presentation.QuarantineActivity
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import il.co.dateland.R
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * A member the server has put into quarantine: loading the member's profile opens the quarantine
 * screen, which asks for the phone number and cannot be left with the back button.
 */
@RunWith(RobolectricTestRunner::class)
class QuarantineTest {

    private lateinit var server: BackendServer
    private lateinit var context: Context
    private var token: String? = null
    private val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        NetworkHostDataStore(context).setCurrentHost(server.url())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun memberInQuarantineGetsTheQuarantineScreenWhoseBackDoesNothing() {
        val member = server.state().addMember("kim@example.com", "secret1", "Kim", Member.FEMALE)
        member.quarantine = "phone"
        token = server.state().signIn(member, "udid-q")
        UserAppPreferencesDataSourceImpl(context).saveAuthToken(token!!)

        val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String? = token
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-q"
        }, BuildConfigDataSourceImpl())
        val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
        val profiles = MyProfileDataSourceImpl(
            context.resources, UserAppPreferencesDataSourceImpl(context), news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context),
            ApplicationCoroutineScope(), dispatchers
        )
        val lifecycle = ActivityLifecycleProcessing(context, Activity::class.java, PersistentAppPreferencesDataSourceImpl(context, BuildConfigDataSourceImpl()), news)
        ActivityManagerDataSourceImpl(context, lifecycle, news, Activity::class.java, QuarantineActivity::class.java)
        QuarantineFeatureComponentHolder.init(object : QuarantinePopupFeatureDependencies {
            override val myProfileDataSource: MyProfileDataSource = profiles
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val phoneNumberConfirmApiService: PhoneNumberConfirmApiService =
                api.getRetrofit().create(PhoneNumberConfirmApiService::class.java)
            override val mainActivityClass: Class<*> = Activity::class.java
        })

        profiles.refreshProfile()

        val application = shadowOf(context as Application)
        var started = application.nextStartedActivity
        val deadline = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            started = application.nextStartedActivity
        }
        assertNotNull("the quarantine screen was not opened", started)
        assertEquals(QuarantineActivity::class.java.name, started!!.component!!.className)

        val activity = Robolectric.buildActivity(QuarantineActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.quarantine_phone_layout).visibility)

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
