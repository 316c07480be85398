/*
 * Drives PollDetailsPresenter with a real PollsRepository against a local backend, and records
 * what the presenter shows through a test view. The test application supplies the token, language
 * and device id the network stack asks for, and setUp stores my sign-in token in its companion
 * before any request. Each test seeds answers in the server state, loads the first open poll and
 * answers it. It then drains the main looper until the view has recorded the matches. The first
 * test also reads the new and answered lists straight from the repository.
 */
package com.bratevan.net.guests

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel
import belrevia.core.utils.rest.models.memberpolls.PollModel
import belrevia.core.utils.rest.models.memberpolls.PollsModel
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter
import com.bratevan.net.mvp.views.polls.PollDetailsView
import com.bratevan.net.repositories.main.polls.PollsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.GuestsState

/**
 * The quick polls against the stand-in: answering a poll saves the answer, moves it from the new
 * polls to my answered ones, and shows the next poll with the members who answered alike.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PollsAnswerTest.App::class)
class PollsAnswerTest {

    /** The app's network stack reads the member's token and device from its application. */
    class App : Application(), InteropLegacyApplication {
        /**
         * Read on each call, so the token that setUp sets applies to every later request.
         */
        override fun getToken(): String? = token
        override fun getLanguage(): String = "en"
        override fun getUdid(): String = "udid-polls"

        companion object {
            /**
             * Companion state is shared across tests; setUp overwrites it each time.
             */
            var token: String? = null
        }
    }

    /**
     * Records instead of drawing: it appends each shown poll, stores each matches call with its
     * isToday flag, and keeps any error or message text in error.
     */
    private class View : PollDetailsView {
        val polls = mutableListOf<PollModel>()
        val matches = mutableListOf<Pair<MatchMembersModel?, Boolean>>()
        var error: String? = null
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showPollData(pollModel: PollModel) { polls += pollModel }
        override fun showError(title: String, message: String) { error = message }
        override fun onDataEmpty() {}
        override fun onMessage(message: String?) { error = message }
        override fun showMatches(matchMembersModel: MatchMembersModel?, isToday: Boolean) { matches += matchMembersModel to isToday }
    }

    private lateinit var server: BackendServer
    private lateinit var me: Member

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(ApplicationProvider.getApplicationContext()).setCurrentHost(server.url())
        me = server.state().addMember("me@example.com", "secret1", "Me", Member.MALE)
        App.token = server.state().signIn(me, "udid-polls")
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Idles the main looper between checks so that callbacks posted to it are delivered. The
     * assert fails with the description once 5 seconds have passed.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun answeringAPollMovesItToAnsweredAndShowsWhoAnsweredAlike() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        val eve = server.state().addMember("eve@example.com", "secret1", "Eve", Member.FEMALE)
        GuestsState.of(server.state()).answer(ann, 1, 2)
        GuestsState.of(server.state()).answer(eve, 1, 3)
        val repository = PollsRepository(ApplicationProvider.getApplicationContext())
        val presenter = PollDetailsPresenter(repository)
        val view = View()
        presenter.attachView(view)

        presenter.loadPoll(null, null, false)
        waitFor("the first poll") { view.polls.isNotEmpty() }
        assertEquals(1, view.polls.last().pollData.pollId)
        assertEquals(3, view.polls.last().answers.size)

        // Answering 2 saves it on the server; the presenter then shows poll 2 and the matches for
        // poll 1.
        presenter.answerPoll(2)
        // Waits for a non-null matches model, since the view may also record null ones.
        waitFor("the matches") { view.matches.any { it.first != null } }

        assertEquals(2, GuestsState.of(server.state()).answerOf(me.id, 1))
        assertEquals(2, view.polls.last().pollData.pollId)
        val (matches, isToday) = view.matches.last { it.first != null }
        assertFalse(isToday)
        assertEquals(listOf("Ann"), matches!!.members.map { it.name })
        // currentPollId stays on the answered poll 1 even while poll 2 is shown.
        assertEquals(1, presenter.currentPollId)

        var newPolls: PollsModel? = null
        var answered: PollsModel? = null
        // Both lists arrive through subscribe callbacks; the wait below idles the looper until
        // both are set.
        repository.getNewPolls(1).subscribe { newPolls = it }
        repository.getAnsweredPolls(me.id, 10, 0).subscribe { answered = it }
        waitFor("the lists") { newPolls != null && answered != null }
        // Poll 1 has left the new polls and is the only answered poll, marked as voted.
        assertEquals(listOf(2, 3), newPolls!!.polls.map { it.pollId })
        assertEquals(listOf(1), answered!!.polls.map { it.pollId })
        assertTrue(answered!!.polls[0].isVoted)
    }

    @Test
    fun withNoPollLeftTheAnsweredPollStaysWithItsMatches() {
        val state = GuestsState.of(server.state())
        state.answer(me, 2, 1)
        state.answer(me, 3, 0)
        val repository = PollsRepository(ApplicationProvider.getApplicationContext())
        val presenter = PollDetailsPresenter(repository)
        val view = View()
        presenter.attachView(view)

        presenter.loadPoll(null, null, false)
        waitFor("the last open poll") { view.polls.isNotEmpty() }
        presenter.answerPoll(1)
        // Here the matches come with isToday true, unlike the first test, where a next poll
        // followed.
        waitFor("the poll with its matches") { view.matches.any { it.second } }

        // With no next poll, poll 1 stays shown and marked as answered, and its matches are empty
        // because no other member answered it.
        assertEquals(1, view.polls.last().pollData.pollId)
        assertTrue(view.polls.last().isUserAnswered)
        assertEquals(emptyList<String>(), view.matches.last().first!!.members.map { it.name })
    }
}
