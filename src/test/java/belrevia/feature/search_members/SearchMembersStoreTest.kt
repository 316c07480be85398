/*
 * Builds a real SearchMembersStore from MVIKotlin's DefaultStoreFactory and the app's
 * repositories, wired to a local BackendServer through a network with no token, and checks the
 * members list it loads. Each test seeds members on the server before store() is called, so they
 * exist when the store searches. loaded() then drives the Robolectric main looper until a page has
 * arrived. The router records only profile openings into opened, which the first test reads to
 * check that a tap opens a profile.
 */
package belrevia.feature.search_members

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import belrevia.feature.search_members.api.domain.SearchMembersRouter
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory
import belrevia.feature.search_members.impl.data.SearchMembersRepositoryImpl
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.time.LocalDate
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.SearchHandler

/**
 * The search members list a new install shows: the members of the saved criteria, from the
 * stand-in backend, page after page, and a tap opens the member's profile.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMembersStoreTest {

    private lateinit var server: BackendServer
    /**
     * Filled only by the router's openProfile, with one entry for each profile opened.
     */
    private val opened = mutableListOf<ProfileInitialData>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(ApplicationProvider.getApplicationContext()).setCurrentHost(server.url())
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * The e-mail is the lowercased name. The birth date is born years and one more day ago, so the
     * member has just passed that birthday and is exactly born years old whatever the current date
     * is. For example, born = 25 gives age 25.
     */
    private fun addMember(name: String, gender: Int, born: Int) =
        server.state().addMember("${name.lowercase()}@example.com", "secret1", name, gender)
            .also { it.dob = LocalDate.now().minusYears(born.toLong()).minusDays(1) }

    /**
     * Builds a fresh store on each call. getToken returns null, so every request goes out as a
     * guest. Main is Dispatchers.Main, which under Robolectric posts to the main looper, so
     * results only land when loaded() idles it.
     */
    private fun store(): SearchMembersStore {
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String? = null
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-5"
        }, BuildConfigDataSourceImpl())
        val dispatchers = object : DispatchersProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
        }
        val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
        val criteria = SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context)
        val profiles = MyProfileDataSourceImpl(
            context.resources, UserAppPreferencesDataSourceImpl(context), news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            criteria, ApplicationCoroutineScope(), dispatchers
        )
        // Only openProfile is recorded; opening the criteria and promo targets does nothing here.
        val router = object : SearchMembersRouter {
            override fun openCriteria() {}
            override fun openProfile(data: ProfileInitialData) { opened += data }
            override fun openPromo(target: PromoTarget) {}
        }
        return SearchMembersStoreFactory(
            DefaultStoreFactory(),
            SearchMembersRepositoryImpl(api.getSearchApiService(), profiles, criteria, ImagesCacheRepositoryImpl(context)),
            api.getGeoApiService(), profiles, criteria,
            AdvertisingRepositoryImpl(context, api.getRetrofit().create(AdApiService::class.java), ApplicationCoroutineScope(), dispatchers),
            news, router, dispatchers
        ).create()
    }

    /** Runs the main looper until the store has no page loading (the backend answers on its own thread). */
    private fun SearchMembersStore.loaded(): SearchMembersStore.State {
        // Polls for up to 5 s. Each round idles the main looper to run queued main-thread work,
        // then sleeps so the backend thread has time to answer.
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // Both conditions are required: a state that is not loading but has no criteria yet is
            // not taken as loaded.
            if (!state.isLoading && state.criteria != null) return state
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
        // On timeout the last state is returned as it is, so the test's own asserts report the
        // failure.
        return state
    }

    @Test
    fun aGuestSeesTheWomenOfTheDefaultAgeRangeAndOpensOne() {
        // Only the 25-year-old woman should be listed: the man fails the gender filter, and the
        // 50-year-old falls outside the default age range of the guest's criteria.
        addMember("Anna", Member.FEMALE, 25)
        addMember("Carl", Member.MALE, 25)
        addMember("Dora", Member.FEMALE, 50)

        val store = store()

        assertEquals(listOf("Anna"), store.loaded().members.map { it.name })
        // The last search request must carry look_gender "2". If no search was recorded,
        // lastRequest gives null and !! throws.
        assertEquals("2", server.lastRequest("Search", "GetSearchResult")!!.field("look_gender"))
        // ShowMember takes the id of the one listed member; the router then records that member's
        // ProfileInitialData.
        store.accept(SearchMembersStore.Intent.ShowMember(store.state.members.single().id))
        assertEquals("Anna", opened.single().displayTitle)
    }

    @Test
    fun theNextPageAddsToTheListUntilTheLast() {
        // PAGE_SIZE + 3 matching members make two pages: a full first page and a second page of 3.
        repeat(SearchHandler.PAGE_SIZE + 3) { addMember("M$it", Member.FEMALE, 30) }

        val store = store()
        assertEquals(SearchHandler.PAGE_SIZE, store.loaded().members.size)

        // NextPage appends to the list instead of replacing it, so the size grows to PAGE_SIZE +
        // 3. With nobody left, hasNextPage becomes false, and the last request asks for position
        // "2".
        store.accept(SearchMembersStore.Intent.NextPage)
        assertEquals(SearchHandler.PAGE_SIZE + 3, store.loaded().members.size)
        assertFalse(store.state.hasNextPage)
        assertEquals("2", server.lastRequest("Search", "GetSearchResult")!!.field("position"))
    }

    @Test
    fun aSearchThatFindsNobodyIsAnEmptyListNotAnError() {
        // The only member is a man, so the guest's search matches nobody. The state must hold an
        // empty list, no error and no further page.
        addMember("Carl", Member.MALE, 25)

        val state = store().loaded()
        assertEquals(emptyList<Any>(), state.members)
        assertEquals(null, state.error)
        assertFalse(state.hasNextPage)
    }
}
