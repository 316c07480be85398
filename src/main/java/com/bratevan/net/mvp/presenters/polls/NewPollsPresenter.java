/*
 * Feeds the new-polls tab to PollsListPresenter, which keeps the list and counts the pages; here
 * the page number alone picks the page.
 */
package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.polls.NewPollsView;

import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import io.reactivex.Observable;

/**
 * The polls I have not answered yet (Polls/GetPollsList, by page).
 */
@InjectViewState
public class NewPollsPresenter extends PollsListPresenter<NewPollsView> {

    public NewPollsPresenter() {
        super(BrateVanApplication.getInstance().getPollsRepository());
    }

    @Override
    protected Observable<PollsModel> requestPage(int page, int loaded) {
        // page is the loaded pages plus one, starting at 1; loaded is unused.
        return repository.getNewPolls(page);
    }
}
