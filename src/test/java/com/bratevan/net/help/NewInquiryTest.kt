/*
 * Builds the new-inquiry feature by hand from the app's data sources, all talking to a local
 * backend where Ann is signed in. The lazy api wraps the network client with Ann's token. profiles
 * builds the profile data source on top of it and blocks until the profile has loaded, and
 * inquiries wraps the inquiry endpoint. Each is created on first use, after setUp has set the host
 * and the token. The test drives the feature with wishes and checks what the server's support
 * inbox received. It then adds a support answer and hosts the help fragment in a plain activity to
 * see it in the history.
 */
package com.bratevan.net.help

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.common.urls.UrlsDataSourceImpl
import com.bratevan.net.data.main.help.HelpFeatureRepositoryImpl
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource
import com.bratevan.net.data.main.help.newinquiry.NewInquiryRepositoryImpl
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature.State.Status
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature.Wish
import com.bratevan.net.presentation.main.help.HelpFragment
import il.co.dateland.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.SupportState

/**
 * A new inquiry to support, with a subject from the server's list, is sent, and then shows
 * with the member's inquiries, in the form's state and on the help screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewInquiryTest {

    private lateinit var server: BackendServer
    private lateinit var context: Context
    /**
     * Set in setUp and read by the lazies below, so they must not be touched before setUp runs.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        NetworkHostDataStore(context).setCurrentHost(server.url())
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        token = server.state().signIn(ann, "udid-9")
    }

    @After
    fun tearDown() = server.close()

    /**
     * Supplies Ann's token and the same udid the token was issued for in setUp.
     */
    private val api by lazy {
        CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String = token
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-9"
        }, BuildConfigDataSourceImpl())
    }

    private val profiles by lazy {
        // With main as Unconfined, work sent to the main dispatcher runs at once on the calling
        // thread instead of waiting for the looper.
        val dispatchers = object : DispatchersProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.IO
        }
        val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
        // The preferences are given the same token as the api.
        val prefs = UserAppPreferencesDataSourceImpl(context).apply { saveAuthToken(token) }
        val criteria = SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context)
        MyProfileDataSourceImpl(
            context.resources, prefs, news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            criteria, ApplicationCoroutineScope(), dispatchers
        ).apply {
            // Starts the load, then blocks up to 5 seconds for the first non-null profile, so
            // anything built on profiles starts with a loaded profile.
            refreshProfile()
            runBlocking { withTimeout(5000) { observeMyProfile().first { it != null } } }
        }
    }

    private val inquiries by lazy { InquiryDataSource(api.getRetrofit().create(InquiryApiService::class.java)) }

    /**
     * Asserts the condition once more after the loop, so a timeout fails the test at this call.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun sentInquiryReachesSupportAndShowsInTheHistory() {
        // The feature loads its data on creation; the wait for Success comes before any wish is
        // sent.
        val feature = NewInquiryFeature(NewInquiryRepositoryImpl(
            profiles, inquiries, AppEventsFeatureComponent.getOrCreate().globalNewsDataSource, ContextHolder(context)))
        await { feature.state.status == Status.Success }
        // The server's subjects, a subject with narrower ones offered as each of those.
        assertEquals(listOf("Payments, Subscription", "Payments, Coins", "My profile", "Technical problem"),
            feature.state.subjects!!.items.map { it.name })
        assertTrue(feature.state.email.isConfirmed)

        feature.accept(Wish.ChangedSubject(2))
        feature.accept(Wish.ChangedPhone("+972", "541234567"))
        feature.accept(Wish.ChangeMessage("Photos?"))
        // "Photos?" leaves sending disabled; the longer message below enables it.
        assertFalse(feature.state.isSendEnabled)
        feature.accept(Wish.ChangeMessage("My photos are not shown on my profile"))
        assertTrue(feature.state.isSendEnabled)
        feature.accept(Wish.SendInquiry)
        // A second tap while the first is on its way sends nothing more.
        feature.accept(Wish.SendInquiry)
        await { feature.state.status == Status.Sent && feature.state.inquiries.isNotEmpty() }

        // single() fails if the inbox holds more than one inquiry, so this also checks that the
        // second tap sent nothing.
        val sent = SupportState.of(server.state()).inbox().single()
        assertEquals(2, sent.subjectId())
        // Only the number is stored, without the "+972" passed separately.
        assertEquals("541234567", sent.phone())
        assertEquals("My photos are not shown on my profile", sent.text())
        assertEquals("My photos are not shown on my profile", feature.state.inquiries.single().message)
        feature.dispose()

        // The help screen lists it too, with support's answer once it comes.
        SupportState.of(server.state()).answer(sent.id(), "Fixed, please look again")
        // A bare AppCompat activity hosts the fragment; the fragment's repository and inquiry
        // source are set by hand before it is added.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val help = HelpFragment().apply {
            repository = HelpFeatureRepositoryImpl(profiles, UrlsDataSourceImpl(ContextHolder(activity)))
            inquiryDataSource = inquiries
        }
        // commitNow adds the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, help).commitNow()
        val history = help.requireView().findViewById<LinearLayout>(R.id.inquiry_history_container)
        // The single inquiry gives one history row, which carries support's answer.
        await { history.childCount == 1 }
        assertEquals("Fixed, please look again",
            history.getChildAt(0).findViewById<TextView>(R.id.inquiry_answer_text).text.toString())
        // The send-message title is expected to be support_main_titles_send_message_f for Ann.
        assertEquals(context.getString(R.string.support_main_titles_send_message_f),
            help.requireView().findViewById<TextView>(R.id.send_message_title_text_view).text.toString())
    }
}
