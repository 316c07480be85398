package com.bratevan.net.repositories.main.polls;

import android.content.Context;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The polls of the Polls service, for the polls screens: each call is a stream that runs the request
 * on subscription, on the IO scheduler, and delivers its answer on the main thread.
 */
public class PollsRepository {

    private final Context context;
    private final RestService restService;
    /** The ids of the polls whose answer I saved or removed. */
    private final PublishSubject<Integer> answerChanges = PublishSubject.create();

    public PollsRepository(Context context) {
        this.context = context.getApplicationContext();
        this.restService = RestService.getInstance(this.context);
    }

    /**
     * A page (from 1) of the polls I have not answered.
     */
    public Observable<PollsModel> getNewPolls(int page) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.getPollsList(page)));
    }

    /**
     * portion polls, from position, of those the member answered.
     */
    public Observable<PollsModel> getAnsweredPolls(int memberId, int portion, int position) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.getMemberVotedPolls(memberId, portion, position)));
    }

    /**
     * The poll pollId, or (pollId null) the next poll I have not answered after skipPollId.
     */
    public Observable<PollModel> getPoll(Integer pollId, Integer skipPollId) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.getPoll(pollId, skipPollId)));
    }

    /**
     * Answer 0 hides the poll.
     */
    public Observable<MessageServerModel> saveAnswer(int pollId, int answerId) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.saveAnswer(pollId, answerId)))
                .doOnNext(answer -> notifyAnswerChange(answer, pollId));
    }

    public Observable<MessageServerModel> removeAnswer(int pollId) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.deletePollAnswer(pollId)))
                .doOnNext(answer -> notifyAnswerChange(answer, pollId));
    }

    /**
     * The id of each poll whose answer was saved or removed from now on, so that lists of new and
     * answered polls can reload.
     */
    public Observable<Integer> observeAnswerChanges() {
        return answerChanges;
    }

    private void notifyAnswerChange(MessageServerModel answer, int pollId) {
        if (answer.isSuccess()) {
            answerChanges.onNext(pollId);
        }
    }

    /**
     * Up to limit members who gave my answer to the poll.
     */
    public Observable<MatchMembersModel> getMatches(int pollId, int limit) {
        return RxUtils.applySchedulers(RxUtils.wrapRequest(context, restService.getPollMatches(pollId, limit)));
    }
}
