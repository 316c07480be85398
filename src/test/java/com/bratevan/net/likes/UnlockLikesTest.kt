package com.bratevan.net.likes

import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.like_or_not.impl.data.LikeOrNotRepositoryImpl
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStoreFactory
import belrevia.core.network.api.core.ApiResult
import com.arkivanov.mvikotlin.core.rx.observer
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * Unlocking likes for coins (G3) against the stand-in: a like past the day's free likes is refused
 * with an offer; with too few coins the player is sent to get coins, with enough the server takes
 * them and the next like goes through.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockLikesTest {

    private val t = LikesTestSupport(Member.FEMALE)

    @After
    fun tearDown() = t.close()

    @Test
    fun unlockingSpendsCoinsWhenThereAreEnoughAndSendsToGetCoinsWhenNot() {
        val bob = t.addMember("Bob", Member.MALE)
        repeat(ProfileState.FREE_LIKES_PER_DAY) { ProfileState.of(t.server.state()).like(t.player.id, 10_000 + it) }
        val dao = AppDatabase.getInstance(t.context).unlockLikesDao()
        val likes = LikeOrNotRepositoryImpl(t.api.getRetrofit().create(LikeOrNotApiService::class.java), t.news, dao)
        val refused = runBlocking { withContext(Dispatchers.IO) { likes.setLike(bob.id, like = true) } }
        assertEquals(ApiResult.Success(LikeResult.Lock), refused)

        t.loadProfile()
        val store = UnlockLikesStoreFactory(
            DefaultStoreFactory(), t.dispatchers, dao,
            t.api.getRetrofit().create(MemberSpendCoinsApiService::class.java), t.profiles, t.news
        ).create()
        val labels = mutableListOf<UnlockLikesStore.Label>()
        store.labels(observer(onNext = { labels += it }))
        t.await { store.state.price > 0 }
        assertEquals(ProfileState.UNLOCK_LIKES, store.state.likes)
        assertEquals(ProfileState.UNLOCK_LIKES_PRICE, store.state.price)

        store.accept(UnlockLikesStore.Intent.PayLikes)
        assertEquals(listOf<UnlockLikesStore.Label>(UnlockLikesStore.Label.NavigationGetCoins), labels)

        t.player.coins = 25
        t.profiles.refreshProfile()
        t.await { store.state.inWallet == 25 }
        store.accept(UnlockLikesStore.Intent.PayLikes)
        t.await { labels.size == 2 }
        assertEquals(UnlockLikesStore.Label.NavigationBack, labels.last())
        assertEquals(25 - ProfileState.UNLOCK_LIKES_PRICE, t.player.coins)
        val liked = runBlocking { withContext(Dispatchers.IO) { likes.setLike(bob.id, like = true) } }
        assertEquals(ApiResult.Success(LikeResult.Done(isMatching = false)), liked)
    }
}
