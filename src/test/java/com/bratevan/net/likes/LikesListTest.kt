package com.bratevan.net.likes

import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.liked_list.api.domain.LikesRouter
import belrevia.feature.liked_list.api.domain.LikesStore
import belrevia.feature.liked_list.api.domain.LikesStoreFactory
import belrevia.feature.liked_list.api.domain.models.LikesType
import belrevia.feature.liked_list.impl.data.LikesRepositoryImpl
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Member
import stubs.backend.handlers.LikesState
import stubs.backend.handlers.ProfileState

/**
 * Who liked me (G3) against the stand-in: without a subscription the list is the paywall's offer,
 * with one it lists the members who liked the player, and seeing them marks the likes seen.
 */
@RunWith(RobolectricTestRunner::class)
class LikesListTest {

    private val t = LikesTestSupport(Member.FEMALE)
    private var paywalls = 0
    private val opened = mutableListOf<ProfileInitialData>()

    @After
    fun tearDown() = t.close()

    private fun store(): LikesStore {
        val router = object : LikesRouter {
            override fun openProfile(data: ProfileInitialData) { opened += data }
            override fun openPaywall() { paywalls++ }
        }
        val repository = LikesRepositoryImpl(t.api.getRetrofit().create(LikesApiService::class.java), t.images)
        return LikesStoreFactory(DefaultStoreFactory(), repository, t.news, router, t.dispatchers).create()
    }

    @Test
    fun whoLikedMeIsBehindThePaywallThenListsTheMembersWhoLikedThePlayer() {
        val bob = t.addMember("Bob", Member.MALE)
        val carl = t.addMember("Carl", Member.MALE)
        val dora = t.addMember("Dora", Member.MALE)
        val profiles = ProfileState.of(t.server.state())
        profiles.like(bob.id, t.player.id)
        profiles.like(carl.id, t.player.id)
        profiles.like(t.player.id, dora.id)

        val store = store()
        t.await { store.state.needAbonement != null }
        assertNotNull(store.state.needAbonement)
        store.accept(LikesStore.Intent.GetAbonement)
        assertEquals(1, paywalls)

        t.player.abonement = true
        store.accept(LikesStore.Intent.Refresh)
        t.await { store.state.members.isNotEmpty() }
        assertEquals(listOf("Carl", "Bob"), store.state.members.map { it.name })
        t.await { LikesState.of(t.server.state()).viewed(t.player.id, bob.id) }
        assertTrue(LikesState.of(t.server.state()).viewed(t.player.id, carl.id))

        store.accept(LikesStore.Intent.ShowMember(bob.id))
        assertEquals("Bob", opened.single().displayTitle)

        store.accept(LikesStore.Intent.SelectType(LikesType.ILike))
        t.await { store.state.members.isNotEmpty() }
        assertEquals(listOf("Dora"), store.state.members.map { it.name })
    }
}
