/*
 * Runs the gift endpoints against a local backend server started with port 0, where "me" holds 15
 * coins. setUp points the app's network host at that server, adds two members and stores my auth
 * token in the user preferences, so the REST clients the tests build talk to the server as me.
 * tearDown closes the server. The first test calls the REST services directly and reads the coin
 * balance from the server's member object. The second launches the app activity from a deep link
 * and waits for the gifts screen.
 */
package com.bratevan.net.guests

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.fragments.main.GiftsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import belrevia.core.utils.rest.RestService as GiftsRestService

/**
 * The rule the send-gift dialog rests on: a gift costs its price in coins, and without enough
 * coins the server refuses it; a sent gift shows in the recipient's received gifts and in my sent
 * ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class GiftCoinsTest {

    /**
     * Started fresh in setUp and closed in tearDown, so members and balances never carry over
     * between the two tests.
     */
    private lateinit var server: BackendServer
    private lateinit var me: Member
    private lateinit var ann: Member

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set before the tests build their REST clients, so their requests go to this server.
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        me = server.state().addMember("me@example.com", "secret1", "Me", Member.MALE)
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // 15 coins covers the 10-coin rose once, leaving 5 (15 − 10), as the first test asserts.
        me.coins = 15
        signIn(me)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Takes a token straight from the server state rather than from a login request, and stores it
     * as the app's auth token. Calling it again switches the signed-in member, as the first test
     * does for Ann.
     */
    private fun signIn(member: Member) {
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(member, "udid-gifts"))
    }

    @Test
    fun aGiftCostsItsPriceAndReachesTheRecipient() {
        val gifts = GiftsRestService.getInstance(RuntimeEnvironment.getApplication())
        // The rose is picked from the server's catalogue by its price of 10, not by a fixed id.
        val prices = gifts.gifts.execute().body()!!
        val rose = prices.giftSends.map { it as belrevia.core.utils.domain.models.my_profile.gifts.GiftSend }
            .first { it.price == 10 }

        // Gift id 2 is refused with "unsufficient_balance", and the 15 coins stay untouched.
        val refused = gifts.sendGift(ann.id, 2, 0).execute().body()!!
        assertEquals("unsufficient_balance", refused.alertCode)
        assertEquals(15, me.coins)

        // A sent gift shows its cost both on the server's member and in the response's account
        // balance: 15 − 10 = 5.
        val sent = gifts.sendGift(ann.id, rose.id, 0).execute().body()!!
        assertEquals("success", sent.alertCode)
        assertEquals(5, me.coins)
        assertEquals(5, sent.account.balance)
        assertEquals("Me", sent.gift.user.name)

        // As GiftsPresenter calls it: items per page, then the page.
        assertEquals(listOf("Ann"), RestService.getInstance().taskSentGifts(12, 1).execute().body()!!.gifts.map { it.user.name })
        // With Ann's token, the received list is seen from her side: Me is the sender, and the
        // gift is public.
        signIn(ann)
        val received = RestService.getInstance().taskReceivedGifts(12, 1).execute().body()!!
        assertEquals(listOf("Me"), received.gifts.map { it.user.name })
        assertEquals("public", received.gifts[0].giftVisibility)
    }

    /** From the gifts app link: the launcher signs the link's member in and lists her gifts. */
    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun theGiftsLinkListsTheReceivedGifts() {
        val app = RuntimeEnvironment.getApplication()
        // Granted, as after the permissions screen: the chain ends on the gifts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Gift id 1 must be affordable with the 15 coins, so that Ann has a received gift to list.
        assertEquals("success", GiftsRestService.getInstance(app).sendGift(ann.id, 1, 0).execute().body()!!.alertCode)
        // The link uses the app's deep-link host and carries Ann's auth hash, so the launcher
        // signs in Ann instead of me.
        val link = "https://${app.getString(R.string.deep_links_host)}/go?a_target=gifts&a_hash=${ann.authHash}"
        val host = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Re-reads the container's name text on each call and gives null until the fragment and
        // its view exist.
        val name = { host.supportFragmentManager.findFragmentById(R.id.container)?.view?.findViewById<TextView>(R.id.name_text)?.text }
        waitUntil("the gifts", { host.supportFragmentManager.findFragmentById(R.id.container) to name() }) { name() != null }
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.container) is GiftsFragment)
        // The row text begins with the sender's name followed by a comma.
        assertTrue(name()!!.startsWith("Me,"))
    }
}
