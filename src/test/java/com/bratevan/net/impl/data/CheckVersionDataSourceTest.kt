package com.bratevan.net.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.handlers.HostHandler

/**
 * The version check the AppStore runs at every start, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CheckVersionDataSourceTest {

    private lateinit var server: BackendServer
    private lateinit var dataSource: CheckVersionDataSourceImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context: Context = ApplicationProvider.getApplicationContext()
        NetworkHostDataStore(context).setCurrentHost(server.url())
        val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String? = null
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-3"
        }, BuildConfigDataSourceImpl())
        dataSource = CheckVersionDataSourceImpl(api.getMemberApiService())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun anOlderBuildIsAskedToUpdateAndMaySkipWhileStillSupported() {
        HostHandler.of(server.state()).latest = "1.80"

        val answer = runBlocking { dataSource.checkVersion().single() } as ApiResult.Success

        assertTrue(answer.data.showNeedUpdateScreen)
        assertTrue(answer.data.showSkipButton)
        assertEquals("1.77", server.lastRequest("Member", "CheckForUpdateAlert")!!.field("client_build_version"))
    }

    @Test
    fun theNewestBuildIsNotAskedAndAnUnsupportedOneMayNotSkip() {
        val current = runBlocking { dataSource.checkVersion().single() } as ApiResult.Success
        assertFalse(current.data.showNeedUpdateScreen)

        HostHandler.of(server.state()).latest = "2.0"
        HostHandler.of(server.state()).minimum = "1.90"
        val unsupported = runBlocking { dataSource.checkVersion().single() } as ApiResult.Success
        assertTrue(unsupported.data.showNeedUpdateScreen)
        assertFalse(unsupported.data.showSkipButton)
    }
}
