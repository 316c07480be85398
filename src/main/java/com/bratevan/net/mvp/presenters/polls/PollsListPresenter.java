package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.repositories.main.polls.PollsRepository;
import com.bratevan.net.mvp.views.polls.PollsListView;

import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A list of polls loaded page by page from the server. The list is kept here (the view shows it);
 * it starts again from its first page whenever an answer of mine changes, since that moves a poll
 * between the new and the answered lists.
 */
public abstract class PollsListPresenter<V extends PollsListView> extends MvpPresenter<V> {

    private static final String CODE_NO_RESULT = "no_result";

    protected final PollsRepository repository;
    private final List<PollData> polls = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable loading;
    /** The pages loaded so far. */
    private int page;
    private boolean hasMore = true;

    protected PollsListPresenter(PollsRepository repository) {
        this.repository = repository;
        disposables.add(repository.observeAnswerChanges().subscribe(pollId -> refresh()));
    }

    /**
     * The request of the next page, given the pages and the polls loaded so far.
     */
    protected abstract Observable<PollsModel> requestPage(int page, int loaded);

    @Override
    protected void onFirstViewAttach() {
        loadPolls();
    }

    public List<PollData> getPolls() {
        return polls;
    }

    /**
     * Loads the next page, unless one is loading or the last one came.
     */
    public void loadPolls() {
        if ((loading != null && !loading.isDisposed()) || !hasMore) {
            getViewState().setStopLoading(!hasMore);
            return;
        }
        getViewState().showProgress();
        loading = requestPage(page + 1, polls.size())
                .doFinally(() -> {
                    getViewState().hideProgress();
                    getViewState().onLoadingFinished();
                })
                .subscribe(this::onPage, error -> {
                    getViewState().onError(error.getMessage());
                    getViewState().setStopLoading(true);
                });
        disposables.add(loading);
    }

    private void onPage(PollsModel model) {
        if (model.isSuccess()) {
            page++;
            hasMore = model.isNextPage();
            polls.addAll(model.getPolls());
            getViewState().showPolls(model.getPolls(), hasMore);
        } else if (CODE_NO_RESULT.equals(model.getAlertCode())) {
            hasMore = false;
            getViewState().setStopLoading(true);
            if (polls.isEmpty()) {
                // The view drops what it showed before the refresh.
                getViewState().showPolls(new ArrayList<>(), false);
                getViewState().showEmptyState(model.getAlertTitle(), model.getAlertMessage());
            }
        } else {
            getViewState().onError(model.getAlertMessage());
            getViewState().setStopLoading(true);
        }
    }

    /**
     * Drops the list and the running load; the view then resets and loads the first page.
     */
    public void refresh() {
        if (loading != null) {
            loading.dispose();
        }
        polls.clear();
        page = 0;
        hasMore = true;
        getViewState().onDataChanged();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
