package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.feature.search_criteria.api.SearchCriteriaData;

/**
 * Every command uses AddToEndStrategy. It is appended on each call and never removed by
 * afterApply, so the whole history is replayed in call order to each view that attaches later.
 * finish and startChangeRegions are included, so a re-attached view receives them again.
 */
public class FilterSearchMemberView$$State extends MvpViewState<FilterSearchMemberView> implements FilterSearchMemberView
{

    @Override
    public void hideProgress()
    {
        OnHideProgressCommand onhideprogresscommand = new OnHideProgressCommand();
        // beforeApply appends the command whether or not a view is attached.
        mViewCommands.beforeApply(onhideprogresscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).hideProgress());
            // Under AddToEndStrategy, afterApply leaves the command in the queue, so it is still
            // replayed on the next attach.
            mViewCommands.afterApply(onhideprogresscommand);
        }
    }

    @Override
    public void showError(String s)
    {
        OnShowErrorCommand onshowerrorcommand = new OnShowErrorCommand(s);
        mViewCommands.beforeApply(onshowerrorcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).showError(s));
            mViewCommands.afterApply(onshowerrorcommand);
        }
    }

    @Override
    public void changeSearchCriteriaData(SearchCriteriaData searchcriteriadata)
    {
        // Each call appends a new command, so three calls are replayed as three
        // changeSearchCriteriaData invocations, oldest first, and the last one wins.
        OnChangeSearchCriteriaDataCommand onchangesearchcriteriadatacommand = new OnChangeSearchCriteriaDataCommand(searchcriteriadata);
        mViewCommands.beforeApply(onchangesearchcriteriadatacommand);
        if(mViews != null && !mViews.isEmpty())
        {
            // next() runs in the update clause after hasNext() succeeds, and the loop body is
            // empty.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).changeSearchCriteriaData(searchcriteriadata));
            mViewCommands.afterApply(onchangesearchcriteriadatacommand);
        }
    }

    @Override
    public void startChangeRegions()
    {
        // Stays queued after it is applied, so a view attached later also gets startChangeRegions
        // when the queue is replayed.
        OnStartChangeRegionsCommand onstartchangeregionscommand = new OnStartChangeRegionsCommand();
        mViewCommands.beforeApply(onstartchangeregionscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).startChangeRegions());
            mViewCommands.afterApply(onstartchangeregionscommand);
        }
    }

    @Override
    public void finish()
    {
        // Stays queued permanently, so any view attached after this call also receives finish
        // during replay.
        OnFinishCommand onfinishcommand = new OnFinishCommand();
        mViewCommands.beforeApply(onfinishcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).finish());
            mViewCommands.afterApply(onfinishcommand);
        }
    }

    @Override
    public void showProgress()
    {
        OnShowProgressCommand onshowprogresscommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onshowprogresscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).showProgress());
            mViewCommands.afterApply(onshowprogresscommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand ontimeoutcommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(ontimeoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).onTimeout());
            mViewCommands.afterApply(ontimeoutcommand);
        }
    }

    @Override
    public void hideError()
    {
        OnHideErrorCommand onhideerrorcommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onhideerrorcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).hideError());
            mViewCommands.afterApply(onhideerrorcommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onlogoutcommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onlogoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).logout());
            mViewCommands.afterApply(onlogoutcommand);
        }
    }


    /**
     * Holds the reference passed to changeSearchCriteriaData. Replays hand that same reference to
     * each attached view.
     */
    public class OnChangeSearchCriteriaDataCommand extends ViewCommand<FilterSearchMemberView>
    {

        public final SearchCriteriaData searchCriteriaData;

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.changeSearchCriteriaData(searchCriteriaData);
        }


        OnChangeSearchCriteriaDataCommand(SearchCriteriaData searchcriteriadata)
        {
            // AddToEndStrategy keeps this command for the life of the state, so the queue grows by
            // one per call.
            super("onChangeSearchCriteriaData", AddToEndStrategy.class);
            searchCriteriaData = searchcriteriadata;
        }
    }


    public class OnStartChangeRegionsCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.startChangeRegions();
        }


        OnStartChangeRegionsCommand()
        {
            super("onStartChangeRegions", AddToEndStrategy.class);
        }
    }


    public class OnFinishCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.finish();
        }


        OnFinishCommand()
        {
            super("onFinish", AddToEndStrategy.class);
        }
    }


    public class OnShowProgressCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", AddToEndStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.hideProgress();
        }


        OnHideProgressCommand()
        {
            super("onHideProgress", AddToEndStrategy.class);
        }
    }


    public class OnShowErrorCommand extends ViewCommand<FilterSearchMemberView>
    {

        public final String errorMessage;

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.showError(errorMessage);
        }


        OnShowErrorCommand(String s)
        {
            // The error is replayed on every later attach, not just once, because the command is
            // never removed.
            super("onShowError", AddToEndStrategy.class);
            errorMessage = s;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", AddToEndStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", AddToEndStrategy.class);
        }
    }


    public class OnLogoutCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView filtersearchmemberview)
        {
            filtersearchmemberview.logout();
        }


        OnLogoutCommand()
        {
            super("onLogout", AddToEndStrategy.class);
        }
    }

}
