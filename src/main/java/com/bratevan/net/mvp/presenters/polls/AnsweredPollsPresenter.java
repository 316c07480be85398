/*
 * Feeds the answered-polls tab to PollsListPresenter, which keeps the list and calls requestPage
 * for each next page; here an offset picks the page.
 */
package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView;

import belrevia.core.utils.rest.models.memberpolls.PollsModel;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import io.reactivex.Observable;

/**
 * The polls I answered (Polls/GetMemberVotedPolls for my member id, PORTION at a time).
 */
@InjectViewState
public class AnsweredPollsPresenter extends PollsListPresenter<AnsweredPollsView> {

    private static final int PORTION = 10;

    private final MyProfileDataSource myProfileDataSource;

    public AnsweredPollsPresenter(MyProfileDataSource myProfileDataSource) {
        super(BrateVanApplication.getInstance().getPollsRepository());
        this.myProfileDataSource = myProfileDataSource;
    }

    @Override
    protected Observable<PollsModel> requestPage(int page, int loaded) {
        // page is unused: loaded is the offset, so after two full pages this asks for 10 polls
        // from 20; the member id is read on each request.
        return repository.getAnsweredPolls(myProfileDataSource.getMyProfile().getMemberId(), PORTION, loaded);
    }
}
