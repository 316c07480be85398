package com.bratevan.net.likes

import android.content.Context
import android.os.Looper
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
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * The stand-in backend with a signed-in player, and the app's G3 network and profile objects
 * pointed at it, as the app's graph builds them.
 */
class LikesTestSupport(playerGender: Int = Member.FEMALE) {

    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start(0).also {
        NetworkHostDataStore(context).setCurrentHost(it.url())
    }
    val player: Member = addMember("Player", playerGender)
    private val token: String = server.state().signIn(player, UDID)

    val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
    }
    val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
        override fun getToken(): String = token
        override fun getLanguage(): String = "en"
        override fun getUdid(): String = UDID
    }, BuildConfigDataSourceImpl())
    val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
    val prefs = UserAppPreferencesDataSourceImpl(context).apply { saveAuthToken(token) }
    val profiles by lazy {
        MyProfileDataSourceImpl(
            context.resources, prefs, news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context),
            ApplicationCoroutineScope(), dispatchers
        )
    }
    val advertising by lazy {
        AdvertisingRepositoryImpl(context, api.getRetrofit().create(AdApiService::class.java), ApplicationCoroutineScope(), dispatchers)
    }
    val images by lazy { ImagesCacheRepositoryImpl(context) }

    fun addMember(name: String, gender: Int): Member =
        server.state().addMember("${name.lowercase()}@example.com", "secret1", name, gender)
            .also { it.dob = LocalDate.now().minusYears(25) }

    /** Loads the player's profile, as the app does after signing in. */
    fun loadProfile() {
        profiles.refreshProfile()
        runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }
    }

    /** Runs the main looper until the condition holds (the backend answers on its own thread). */
    fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() = server.close()

    companion object {
        const val UDID = "udid-likes"
    }
}
