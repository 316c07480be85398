/*
 * Checks that the REST facade follows the host setting when it changes between calls. serverAsHost
 * starts a server on a free port (0), records it for teardown and points the host setting at it. A
 * first call goes to the first server, then the host is moved to a second server holding the only
 * member. A sign-in that succeeds there shows the later call reached the new host.
 */
package com.bratevan.net.rest

import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.BrateVanApplication_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * The older screens' REST facade reaches the backend the host setting names, whenever it is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class RestServiceTest {

    /**
     * Every server started during a test, so tearDown closes all of them.
     */
    private val servers = mutableListOf<BackendServer>()

    @After
    fun tearDown() {
        servers.forEach { it.close() }
    }

    private fun serverAsHost(): BackendServer {
        val server = BackendServer.start(0)
        servers += server
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        return server
    }

    @Test
    fun signsInAtTheHostOfTheSettingAsItIsNow() {
        val first = serverAsHost()
        // Made while the first server is the host, so the facade has already been used against it
        // before the host changes.
        RestService.getInstance().taskPasswordRecovery("nobody@example.com").execute()
        val second = serverAsHost()
        // Ann exists only on the second server, so a successful auth can only come from there.
        second.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)

        val answer = RestService.getInstance().taskAuth("ann@example.com", "secret1", 0).execute().body()!!

        assertEquals("success", answer.alertCode)
        assertTrue(answer.token.isNotEmpty())
        assertEquals("Ann", answer.user.name)
        assertEquals("ann@example.com", second.lastRequest("Member", "Auth").field("login"))
        // The first server knew no member, so it answered the recovery with email_notfound.
        assertEquals("email_notfound", first.lastRequest("Member", "PasswordRecovery").answer().get("alert_code").asString)
    }
}
