/*
 * Exercises the profile API and mapper directly, without any screen. setUp starts a BackendServer
 * and points the host store at it, then adds two members and gives one of them a birth date, two
 * photos and a place. It signs the other member in and builds a Retrofit ProfileApiService that
 * sends that token. bobAsAnnSeesHim fetches the full profile and maps it with metric units. The
 * tests check the mapped fields, and that the favourite and block calls change ProfileState on the
 * server and the next fetch.
 */
package com.bratevan.net.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.profile.ProfileApiService
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * The G3 profile's data against the stand-in: a member's profile (name, age, city, photos), and
 * favourites and blocks that change the member's state on the server.
 */
@RunWith(RobolectricTestRunner::class)
class MemberProfileDataTest {

    private lateinit var server: BackendServer
    private lateinit var context: Context
    private lateinit var api: ProfileApiService
    private lateinit var mapper: ProfileMapper
    private lateinit var ann: Member
    private lateinit var bob: Member

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        // The host store gets server.url(), so the Retrofit client built below sends its requests
        // to this server.
        NetworkHostDataStore(context).setCurrentHost(server.url())
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        // Thirty years and one day back means the birthday was yesterday, so the age is 30
        // whatever day the test runs.
        bob.dob = LocalDate.now().minusYears(30).minusDays(1)
        bob.photos += Member.Photo(1, server.url() + "/files/1")
        bob.photos += Member.Photo(2, server.url() + "/files/2")
        bob.mainPhoto = bob.photos[0]
        // Of the place, only the city name is checked later, as profile.location.name.
        ProfileState.of(server.state()).setPlace(bob.id, 3, "North", "Haifa")
        // The token from signIn reaches the network layer through getToken, so every request is
        // made as the signed-in member. The udid returned there is the same one used to sign in.
        val token = server.state().signIn(ann, "udid-9")
        api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String = token
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-9"
        }, BuildConfigDataSourceImpl()).getRetrofit().create(ProfileApiService::class.java)
        val holder = ContextHolder(context)
        // The mapper takes string providers for labels and units, and both read resources through
        // one ContextHolder.
        mapper = ProfileMapper(Gender.Male, ProfileStringResourcesProviderImpl(holder), UnitsStringDataSourceImpl(holder))
    }

    @After
    fun tearDown() = server.close()

    private fun bobAsAnnSeesHim(): ProfileHolder =
        mapper.map(api.getProfile(userId = bob.id, username = null, type = "full").blockingFirst(), Units.Metric)

    @Test
    fun memberProfileShowsNameAgeCityAndPhotos() {
        val profile = bobAsAnnSeesHim().profile!!
        assertEquals("Bob", profile.name)
        // Born thirty years and a day ago, the member is 30.
        assertEquals(30, profile.age)
        assertEquals(Gender.Male, profile.gender)
        assertEquals("Haifa", profile.location.name)
        assertEquals(listOf(bob.photos[0].url, bob.photos[1].url), profile.photosData.photos!!.map { it.url })
        assertFalse(profile.isInFavorites)
    }

    @Test
    fun favouriteAndBlockChangeTheMembersStateOnTheServer() {
        assertTrue(api.addToFavorites(userId = bob.id).blockingFirst().isSuccess)
        assertTrue(ProfileState.of(server.state()).isFavorite(ann.id, bob.id))
        // The fetch after the add reads isInFavorites as true, so the flag follows the server's
        // state.
        assertTrue(bobAsAnnSeesHim().profile!!.isInFavorites)

        api.removeFromFavorites(userId = bob.id).blockingFirst()
        assertFalse(ProfileState.of(server.state()).isFavorite(ann.id, bob.id))

        api.blockUser(userId = bob.id).blockingFirst()
        assertTrue(ProfileState.of(server.state()).isBlocked(ann.id, bob.id))
        val blocked = bobAsAnnSeesHim()
        // For a member the viewer has blocked, the mapper leaves profile null and sets resultCode
        // to UserIsIgnoring instead.
        assertNull(blocked.profile)
        assertTrue(blocked.resultCode is ProfileHolder.ResultCode.UserIsIgnoring)

        api.unblockUser(userId = bob.id).blockingFirst()
        // After the unblock, the full profile comes back with its name.
        assertEquals("Bob", bobAsAnnSeesHim().profile!!.name)
    }
}
