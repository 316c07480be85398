/*
 * Robolectric tests that start a BackendServer, store its url as the current host and build
 * CoreNetworkApiImpl over a fixed client identity. Each test calls a service, then checks both the
 * ApiResult and what the server recorded.
 */
package belrevia.core.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The app's network stack against the stand-in backend: requests go to the host of the host
 * setting with the client fields added, and answers become ApiResult.
 */
@RunWith(RobolectricTestRunner::class)
class CoreNetworkApiTest {

    private lateinit var server: BackendServer
    private lateinit var api: CoreNetworkApiImpl

    /**
     * The client identity the stack reads: no token, language "en" and udid "udid-1", which the
     * assertions expect to find on the server.
     */
    private val application = object : InteropLegacyApplication {
        override fun getToken(): String? = null
        override fun getLanguage(): String = "en"
        override fun getUdid(): String = "udid-1"
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The host is stored before the api is built, so the api created next sees the server's
        // url as the current host.
        NetworkHostDataStore(context).setCurrentHost(server.url())
        api = CoreNetworkApiImpl(context, application, BuildConfigDataSourceImpl())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun guestDeviceHashReachesTheBackendWithTheClientFields() {
        val result = runBlocking { api.getMemberApiService().saveGuestDeviceHash(hash = "push-token") }

        // Compared by equality, so the call must end as a success carrying only Unit.
        assertEquals(ApiResult.Success(Unit), result)
        val request = server.lastRequest("Member", "SaveGuestDeviceHash")
        assertEquals("/api/get_rest.php", request.path())
        assertEquals("udid-1", request.udid())
        assertEquals("en", request.field("apilang"))
        // Checks the server's own state and not just the request: the hash is stored under the
        // device's udid.
        assertEquals("push-token", server.state().device("udid-1")["device_hash"])
    }

    @Test
    fun refusedTaskIsAServiceErrorAndNoServerANetworkError() {
        val refused = runBlocking {
            api.getMemberProfileApiServiceV2().savePushClick(clickType = 3)
        }
        // The server refuses this task, and the stack must map that refusal to ServiceError.
        assertTrue(refused is ApiResult.ServiceError)

        // With the server closed, the next call cannot connect and must come back as NetworkError
        // rather than throw.
        server.close()
        val unreachable = runBlocking { api.getMemberApiService().saveGuestDeviceHash(hash = "x") }
        assertTrue(unreachable is ApiResult.NetworkError)
    }
}
