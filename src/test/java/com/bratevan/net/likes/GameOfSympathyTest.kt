package com.bratevan.net.likes

import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import belrevia.feature.like_or_not.api.domain.gameofsympathy.News
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Wish
import belrevia.feature.like_or_not.impl.data.GameOfSympathyRepositoryImpl
import belrevia.feature.like_or_not.impl.data.LikeOrNotRepositoryImpl
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import com.bratevan.net.data.database.AppDatabase
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Member
import stubs.backend.handlers.LikesState
import stubs.backend.handlers.ProfileState

/**
 * The G3 sympathy game against the stand-in: members one by one, likes and skips stored on the
 * server, a like back is a match, and going back costs coins.
 */
@RunWith(RobolectricTestRunner::class)
class GameOfSympathyTest {

    private val t = LikesTestSupport(Member.FEMALE)

    @After
    fun tearDown() = t.close()

    private fun feature(): GameOfSympathyFeature {
        t.loadProfile()
        val retrofit = t.api.getRetrofit()
        val push = object : PushNotificationsDataSource {
            override fun isLikesEnabled() = true
            override fun isMessagesEnabled() = true
        }
        val repository = GameOfSympathyRepositoryImpl(
            t.profiles, retrofit.create(GameOfSympathyApiService::class.java),
            retrofit.create(MemberSpendCoinsApiService::class.java), t.images, t.prefs, push, t.news
        )
        val likes = LikeOrNotRepositoryImpl(
            retrofit.create(LikeOrNotApiService::class.java), t.news, AppDatabase.getInstance(t.context).unlockLikesDao()
        )
        return GameOfSympathyFeature(repository, t.advertising, likes, t.profiles, t.news, t.dispatchers)
    }

    @Test
    fun likesAndSkipsAreStoredAndALikeBackIsAMatch() {
        val bob = t.addMember("Bob", Member.MALE)
        val carl = t.addMember("Carl", Member.MALE)
        t.addMember("Dora", Member.FEMALE)
        ProfileState.of(t.server.state()).like(carl.id, t.player.id)

        val game = feature()
        t.await { game.state.currentUser != null }
        assertEquals("Bob", game.state.currentUser!!.name)

        game.accept(Wish.Dislike)
        t.await { game.state.currentUser?.name == "Carl" }
        assertTrue(ProfileState.of(t.server.state()).voted(t.player.id, bob.id))
        assertFalse(ProfileState.of(t.server.state()).likes(t.player.id, bob.id))

        game.accept(Wish.Like)
        t.await { game.state.matchLikes }
        assertTrue(ProfileState.of(t.server.state()).likes(t.player.id, carl.id))
        assertTrue(game.state.matchLikes)

        game.accept(Wish.Continue)
        t.await { game.state.isGameOver }
        assertTrue(game.state.isGameOver)
    }

    @Test
    fun goingBackCostsCoinsOrSendsToGetCoins() {
        t.addMember("Bob", Member.MALE)
        t.addMember("Carl", Member.MALE)
        val game = feature()
        val news = mutableListOf<News>()
        io.reactivex.Observable.wrap(game.news).subscribe { news += it }
        t.await { game.state.currentUser != null }
        game.accept(Wish.Dislike)
        t.await { game.state.availablePrevious }

        game.accept(Wish.Previous)
        t.await { game.state.profileNotAllowedData != null }
        assertEquals(LikesState.GO_BACK_PRICE, game.state.profileNotAllowedData!!.price)
        game.accept(Wish.PayGoBack)
        t.await { news.isNotEmpty() }
        assertEquals(listOf<News>(News.GetCoins), news)

        t.player.coins = 12
        t.profiles.refreshProfile()
        t.await { t.profiles.getMyProfile().coins == 12 && game.state.inWallet == 12 }
        game.accept(Wish.Previous)
        t.await { game.state.profileNotAllowedData != null }
        game.accept(Wish.PayGoBack)
        t.await { game.state.isPrevious }
        assertEquals("Bob", game.state.currentUser!!.name)
        assertEquals(12 - LikesState.GO_BACK_PRICE, t.player.coins)
    }
}
