package com.bratevan.net

import belrevia.core.app_preferences.impl.di.AppPreferencesComponentHolder
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.impl.di.MainDependencies
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * The application as the manifest starts it: the main host finds its dependencies in it, and a
 * member signed in through them is the member that the older layers and every request carry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class BrateVanApplicationTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The holder keeps the first preferences component of the JVM, made on an earlier test's
        // application; a phone has one application, so this test's application makes its own.
        AppPreferencesComponentHolder::class.java.getDeclaredField("component")
            .apply { isAccessible = true }.set(null, null)
        server = BackendServer.start(0)
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun memberSignedInByLinkIsTheMemberOfEveryLayer() {
        val member = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        val main = BrateVanApplication.getInstance()
            .getDependencies(MainDependencies::class.java) as MainDependencies

        val result = runBlocking {
            main.authDataSource().authByHash(member.authHash).first { it !is ApiResult.Loading }
        }

        assertEquals(ApiResult.Success(Unit), result)
        val token = BrateVanApplication.getAuthToken()
        assertTrue(token.isNotEmpty())
        assertEquals(token, main.userAppPreferencesDataSource().getAuthToken())
        runBlocking { main.memberApiService().saveGuestDeviceHash(hash = "push-token") }
        assertEquals(token, server.lastRequest("Member", "SaveGuestDeviceHash").token())
    }
}
