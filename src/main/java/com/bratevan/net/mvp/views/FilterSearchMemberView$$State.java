/*
 * Records FilterSearchMemberView calls and forwards them to attached views using the same
 * queue-then-deliver steps, but every command here uses AddToEndStrategy. Under that strategy
 * afterApply leaves the command in mViewCommands. Each call, including finish and logout,
 * therefore stays queued and is replayed in call order to every view that attaches later.
 * changeSearchCriteriaData is the only call that carries an object. Its command stores the
 * reference as given, so if that object changes later, a replay sees the change.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.feature.search_criteria.api.SearchCriteriaData;

/**
 * Declares no fields. The attached views and the growing command list are both inherited from
 * MvpViewState.
 */
public class FilterSearchMemberView$$State extends MvpViewState<FilterSearchMemberView> implements FilterSearchMemberView
{

    @Override
    public void hideProgress()
    {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).hideProgress());
            mViewCommands.afterApply(onHideProgressCommand);
        }
    }

    @Override
    public void showError(String message)
    {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).showError(message));
            mViewCommands.afterApply(onShowErrorCommand);
        }
    }

    @Override
    public void changeSearchCriteriaData(SearchCriteriaData data)
    {
        // The command keeps the same SearchCriteriaData reference that is handed to each attached
        // view below.
        OnChangeSearchCriteriaDataCommand onChangeSearchCriteriaDataCommand = new OnChangeSearchCriteriaDataCommand(data);
        mViewCommands.beforeApply(onChangeSearchCriteriaDataCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).changeSearchCriteriaData(data));
            // With AddToEndStrategy this keeps the command. For example, after three calls the
            // queue holds three criteria commands, and a newly attached view receives all three in
            // order.
            mViewCommands.afterApply(onChangeSearchCriteriaDataCommand);
        }
    }

    @Override
    public void startChangeRegions()
    {
        OnStartChangeRegionsCommand onStartChangeRegionsCommand = new OnStartChangeRegionsCommand();
        mViewCommands.beforeApply(onStartChangeRegionsCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).startChangeRegions());
            mViewCommands.afterApply(onStartChangeRegionsCommand);
        }
    }

    @Override
    public void finish()
    {
        // Because the command is kept, a view that attaches after finish() has already been called
        // also receives finish() during replay.
        OnFinishCommand onFinishCommand = new OnFinishCommand();
        mViewCommands.beforeApply(onFinishCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).finish());
            mViewCommands.afterApply(onFinishCommand);
        }
    }

    /**
     * Progress commands accumulate too. For example, show then hide while attached replays to a
     * new view as show followed by hide.
     */
    @Override
    public void showProgress()
    {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).showProgress());
            mViewCommands.afterApply(onShowProgressCommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).onTimeout());
            mViewCommands.afterApply(onTimeoutCommand);
        }
    }

    @Override
    public void hideError()
    {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).hideError());
            mViewCommands.afterApply(onHideErrorCommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onLogoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FilterSearchMemberView)iterator.next()).logout());
            mViewCommands.afterApply(onLogoutCommand);
        }
    }


    /**
     * Replays changeSearchCriteriaData with the data captured when the call was made.
     */
    public class OnChangeSearchCriteriaDataCommand extends ViewCommand<FilterSearchMemberView>
    {

        /**
         * Public and final, assigned once in the constructor from the data parameter and read only
         * by apply.
         */
        public final SearchCriteriaData searchCriteriaData;

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.changeSearchCriteriaData(searchCriteriaData);
        }


        OnChangeSearchCriteriaDataCommand(SearchCriteriaData data)
        {
            // AddToEndStrategy is passed here and in every command of this class, which is why
            // none of them is dropped after delivery.
            super("onChangeSearchCriteriaData", AddToEndStrategy.class);
            searchCriteriaData = data;
        }
    }


    public class OnStartChangeRegionsCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.startChangeRegions();
        }


        OnStartChangeRegionsCommand()
        {
            super("onStartChangeRegions", AddToEndStrategy.class);
        }
    }


    /**
     * Replays finish on every view that attaches while this command is still queued.
     */
    public class OnFinishCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.finish();
        }


        OnFinishCommand()
        {
            super("onFinish", AddToEndStrategy.class);
        }
    }


    public class OnShowProgressCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", AddToEndStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.hideProgress();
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
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.showError(errorMessage);
        }


        OnShowErrorCommand(String message)
        {
            super("onShowError", AddToEndStrategy.class);
            errorMessage = message;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", AddToEndStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", AddToEndStrategy.class);
        }
    }


    /**
     * Like OnFinishCommand, this is kept in the queue and replayed to each view that attaches.
     */
    public class OnLogoutCommand extends ViewCommand<FilterSearchMemberView>
    {

        @Override
        public void apply(FilterSearchMemberView mvpView)
        {
            mvpView.logout();
        }


        OnLogoutCommand()
        {
            super("onLogout", AddToEndStrategy.class);
        }
    }

}
