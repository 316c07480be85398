package com.bratevan.net.repositories.main.polls;

import android.content.Context;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The polls of the Polls service, for the polls screens: each call is a stream that runs the request
 * on subscription, on the IO scheduler, and delivers its answer on the main thread.
 */
public class PollsRepository {

    private final RestService restService;
    /** The ids of the polls whose answer I saved or removed. */
    private final PublishSubject<Integer> answerChanges = PublishSubject.create();

    public PollsRepository(Context context) {
        this.restService = RestService.getInstance(context);
    }

    /**
     * A page (from 1) of the polls I have not answered.
     */
    public Observable<PollsModel> getNewPolls(int page) {
        return request(restService.getPollsList(page));
    }

    /**
     * portion polls, from position, of those the member answered.
     */
    public Observable<PollsModel> getAnsweredPolls(int memberId, int portion, int position) {
        return request(restService.getMemberVotedPolls(memberId, portion, position));
    }

    /**
     * The poll pollId, or (pollId null) the next poll I have not answered after skipPollId.
     */
    public Observable<PollModel> getPoll(Integer pollId, Integer skipPollId) {
        return request(restService.getPoll(pollId, skipPollId));
    }

    /**
     * Answer 0 hides the poll.
     */
    public Observable<MessageServerModel> saveAnswer(int pollId, int answerId) {
        return request(restService.saveAnswer(pollId, answerId))
                .doOnNext(answer -> notifyAnswerChange(answer, pollId));
    }

    public Observable<MessageServerModel> removeAnswer(int pollId) {
        return request(restService.deletePollAnswer(pollId))
                .doOnNext(answer -> notifyAnswerChange(answer, pollId));
    }

    /**
     * The id of each poll whose answer was saved or removed from now on, so that lists of new and
     * answered polls can reload.
     */
    public Observable<Integer> observeAnswerChanges() {
        return answerChanges;
    }

    /**
     * Executes the call on subscription (a fresh clone each time, since a Call runs once) on the IO
     * scheduler and delivers its body on the main thread; an HTTP failure or an empty body is an
     * IOException.
     */
    private static <T> Observable<T> request(Call<T> call) {
        return Observable.fromCallable(() -> {
            Response<T> response = call.clone().execute();
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            return body;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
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
        return request(restService.getPollMatches(pollId, limit));
    }
}
