package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.repositories.main.polls.PollsRepository;
import com.bratevan.net.mvp.views.polls.PollDetailsView;

import belrevia.core.utils.rest.models.memberpolls.PollModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One poll at a time ("quick polls"). Answering a poll saves the answer, moves on to the next poll
 * I have not answered and shows, under it, the members who gave the same answer to the poll just
 * answered (the current poll). With no poll left, the answered poll stays, with its matches.
 */
@InjectViewState
public class PollDetailsPresenter extends MvpPresenter<PollDetailsView> {

    private static final String CODE_NO_RESULT = "no_result";
    private static final int DEFAULT_MATCHES_LIMIT = 6;

    private final PollsRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The poll on screen. */
    private Integer shownPollId;
    /** The poll I answered last, whose matches are shown; null before any. */
    private Integer currentPollId;
    private int matchesLimit = DEFAULT_MATCHES_LIMIT;

    public PollDetailsPresenter(PollsRepository repository) {
        this.repository = repository;
    }

    /**
     * How many members the matches carousel shows; at least one is asked for.
     */
    public void setCountChildVisible(int count) {
        matchesLimit = Math.max(1, count);
    }

    public Integer getCurrentPollId() {
        return currentPollId;
    }

    /**
     * Shows the poll pollId, or (pollId null) the next poll I have not answered after skipPollId.
     * showMatches also shows the members who answered that poll as I did.
     */
    public void loadPoll(Integer pollId, Integer skipPollId, boolean showMatches) {
        getViewState().showLoading();
        disposables.add(repository.getPoll(pollId, skipPollId)
                .doFinally(() -> getViewState().hideLoading())
                .subscribe(model -> {
                    if (model.isSuccess() && model.getPollData() != null) {
                        showPoll(model, showMatches);
                    } else if (CODE_NO_RESULT.equals(model.getAlertCode())) {
                        getViewState().showMatches(null, false);
                        getViewState().showError(model.getAlertTitle(), model.getAlertMessage());
                    } else {
                        getViewState().onMessage(model.getAlertMessage());
                    }
                }, error -> getViewState().onMessage(error.getMessage())));
    }

    private void showPoll(PollModel model, boolean showMatches) {
        shownPollId = model.getPollData().getPollId();
        getViewState().showPollData(model);
        if (showMatches && model.isUserAnswered()) {
            currentPollId = shownPollId;
            loadMatches(shownPollId, true);
        } else {
            getViewState().showMatches(null, false);
        }
    }

    /**
     * Saves my answer to the poll on screen; answer 0 hides the poll. Then the next poll comes,
     * with the matches of this one (not for a hidden poll).
     */
    public void answerPoll(int answerId) {
        if (shownPollId == null) {
            return;
        }
        int pollId = shownPollId;
        getViewState().showLoading();
        disposables.add(repository.saveAnswer(pollId, answerId)
                .doFinally(() -> getViewState().hideLoading())
                .subscribe(answer -> {
                    if (!answer.isSuccess()) {
                        getViewState().onMessage(answer.getAlertMessage());
                    } else if (answerId == 0) {
                        loadPoll(null, pollId, false);
                    } else {
                        currentPollId = pollId;
                        nextPollWithMatches(pollId);
                    }
                }, error -> getViewState().onMessage(error.getMessage())));
    }

    private void nextPollWithMatches(int answeredPollId) {
        disposables.add(repository.getPoll(null, answeredPollId)
                .subscribe(model -> {
                    if (model.isSuccess() && model.getPollData() != null) {
                        shownPollId = model.getPollData().getPollId();
                        getViewState().showPollData(model);
                        loadMatches(answeredPollId, false);
                    } else {
                        // No poll left: the answered one stays, with its matches.
                        loadPoll(answeredPollId, null, true);
                    }
                }, error -> getViewState().onMessage(error.getMessage())));
    }

    private void loadMatches(int pollId, boolean isToday) {
        disposables.add(repository.getMatches(pollId, matchesLimit)
                .subscribe(model -> getViewState().showMatches(model.isSuccess() ? model : null, isToday),
                        error -> getViewState().showMatches(null, isToday)));
    }

    /**
     * Takes my answer back; the poll shows again without it.
     */
    public void removeAnswer(int pollId) {
        getViewState().showLoading();
        disposables.add(repository.removeAnswer(pollId)
                .doFinally(() -> getViewState().hideLoading())
                .subscribe(answer -> {
                    if (answer.isSuccess()) {
                        if (currentPollId != null && currentPollId == pollId) {
                            currentPollId = null;
                        }
                        loadPoll(pollId, null, false);
                    } else {
                        getViewState().onMessage(answer.getAlertMessage());
                    }
                }, error -> getViewState().onMessage(error.getMessage())));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
