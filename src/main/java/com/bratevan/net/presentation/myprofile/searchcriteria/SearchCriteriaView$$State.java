/*
 * Records every call made on the search-criteria view as a command object and forwards it to the
 * views that are attached, so the screen state can be rebuilt when a view attaches later. Each
 * interface method builds its matching nested command and hands it to mViewCommands.beforeApply.
 * Then, if at least one view is attached, it calls the same method on each view and finishes with
 * afterApply. All commands use AddToEndStrategy, so the queue keeps every call in order, and a
 * newly attached view is sent that whole history through each command's apply.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.feature.search_criteria.api.SearchCriteriaData;

import java.util.Iterator;
import java.util.List;

/**
 * Inherits mViews, the set of attached views, and mViewCommands, the command queue, from
 * MvpViewState. Implementing SearchCriteriaView lets callers treat this object exactly like the
 * view itself.
 */
public class SearchCriteriaView$$State extends MvpViewState<SearchCriteriaView> implements SearchCriteriaView {
    /**
     * Holds the three initializeScreen arguments so the call can be replayed. The list is kept as
     * the same reference that was passed in, so changes made to it afterwards are seen on replay.
     */
    public class OnInitializeScreenCommand extends ViewCommand<SearchCriteriaView> {
        public final SearchCriteriaData data;
        public final List list;
        public final int position;

        OnInitializeScreenCommand(SearchCriteriaData data, List list, int position) {
            // The first argument is the command's tag, and the second picks the strategy class
            // that decides how the queue treats this command when it is added.
            super("onInitializeScreen", AddToEndStrategy.class);
            this.data = data;
            this.list = list;
            this.position = position;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            // Replays the call on the given view with the values captured at construction.
            view.initializeScreen(data, list, position);
        }
    }

    /**
     * Has no payload; apply simply repeats selectTarget on the view.
     */
    public class OnSelectTargetCommand extends ViewCommand<SearchCriteriaView> {
        OnSelectTargetCommand() {
            super("onSelectTarget", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectTarget();
        }
    }

    public class OnSelectLocationCommand extends ViewCommand<SearchCriteriaView> {
        /**
         * Index passed to selectLocation, stored unchanged for replay.
         */
        public final int location;

        OnSelectLocationCommand(int location) {
            super("onSelectLocation", AddToEndStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectLocation(location);
        }
    }

    public class OnSelectedLocationCommand extends ViewCommand<SearchCriteriaView> {
        /**
         * Name passed to selectedLocation; a null is stored and replayed as is.
         */
        public final String locationName;

        OnSelectedLocationCommand(String locationName) {
            super("onSelectedLocation", AddToEndStrategy.class);
            this.locationName = locationName;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectedLocation(locationName);
        }
    }

    public class OnSelectedTargetCommand extends ViewCommand<SearchCriteriaView> {
        /**
         * Value passed to selectedTarget, copied in at call time.
         */
        public final int target;

        OnSelectedTargetCommand(int target) {
            super("onSelectedTarget", AddToEndStrategy.class);
            this.target = target;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectedTarget(target);
        }
    }

    /**
     * Carries the String call selectedTargetName, as opposed to the int value held by
     * OnSelectedTargetCommand.
     */
    public class OnSelectedTarget1Command extends ViewCommand<SearchCriteriaView> {
        public final String targetName;

        OnSelectedTarget1Command(String targetName) {
            // Uses the same tag string as OnSelectedTargetCommand. With AddToEndStrategy each
            // instance is still appended as its own entry, so both kinds of call are replayed.
            super("onSelectedTarget", AddToEndStrategy.class);
            this.targetName = targetName;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectedTargetName(targetName);
        }
    }

    /**
     * Show and hide save-button commands both stay in the queue. On replay they run in call order,
     * so the view ends in whichever state was set last.
     */
    public class OnShowSaveButtonCommand extends ViewCommand<SearchCriteriaView> {
        OnShowSaveButtonCommand() {
            super("onShowSaveButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.showSaveButton();
        }
    }

    public class OnHideSaveButtonCommand extends ViewCommand<SearchCriteriaView> {
        OnHideSaveButtonCommand() {
            super("onHideSaveButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.hideSaveButton();
        }
    }

    /**
     * Because the queue keeps it, save is repeated on a view that attaches after the call, not
     * just on views present at the time.
     */
    public class OnSaveCommand extends ViewCommand<SearchCriteriaView> {
        OnSaveCommand() {
            super("onSave", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.save();
        }
    }

    public class OnRefreshCommand extends ViewCommand<SearchCriteriaView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.refresh();
        }
    }

    /**
     * finish is queued like any other command, so it is also replayed to a view that attaches
     * later.
     */
    public class OnFinishCommand extends ViewCommand<SearchCriteriaView> {
        OnFinishCommand() {
            super("onFinish", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.finish();
        }
    }

    public class OnSelectGayTargetCommand extends ViewCommand<SearchCriteriaView> {
        OnSelectGayTargetCommand() {
            super("onSelectGayTarget", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectGayTarget();
        }
    }

    /**
     * Holds the int form of the gay-target selection, mirroring the target pair above.
     */
    public class OnSelectedGayTargetCommand extends ViewCommand<SearchCriteriaView> {
        public final int gayTarget;

        OnSelectedGayTargetCommand(int gayTarget) {
            super("onSelectedGayTarget", AddToEndStrategy.class);
            this.gayTarget = gayTarget;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectedGayTarget(gayTarget);
        }
    }

    public class OnSelectedGayTarget1Command extends ViewCommand<SearchCriteriaView> {
        public final String gayTargetName;

        OnSelectedGayTarget1Command(String gayTargetName) {
            // Shares its tag with OnSelectedGayTargetCommand in the same way the target pair does.
            super("onSelectedGayTarget", AddToEndStrategy.class);
            this.gayTargetName = gayTargetName;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.selectedGayTargetName(gayTargetName);
        }
    }

    /**
     * Progress commands accumulate like the save-button pair, so replay calls showProgress and
     * hideProgress in the order they were issued.
     */
    public class OnShowProgressCommand extends ViewCommand<SearchCriteriaView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.showProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SearchCriteriaView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.hideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SearchCriteriaView> {
        /**
         * Message handed to showError, kept for replay.
         */
        public final String errorMessage;

        OnShowErrorCommand(String errorMessage) {
            super("onShowError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.showError(errorMessage);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SearchCriteriaView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.hideError();
        }
    }

    /**
     * Forwards onTimeout, which has the same method name on the view as here.
     */
    public class OnTimeoutCommand extends ViewCommand<SearchCriteriaView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.onTimeout();
        }
    }

    /**
     * Logout is kept in the queue and replayed like the other commands.
     */
    public class OnLogoutCommand extends ViewCommand<SearchCriteriaView> {
        OnLogoutCommand() {
            super("onLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView view) {
            view.logout();
        }
    }

    /**
     * Every override below follows this same pattern; only the command type and the forwarded
     * arguments change.
     */
    @Override
    public void finish() {
        OnFinishCommand command = new OnFinishCommand();
        // The command is queued before the attached-view check. This means the call is remembered
        // even when no view is attached, and it will reach the next view that attaches.
        mViewCommands.beforeApply(command);
        // With mViews null or empty, no view is called now and afterApply is skipped.
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            // Calls each attached view in the set's iteration order.
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).finish();
            }

            // Runs only after all attached views have received the call, letting the strategy
            // react to a delivered command.
            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void hideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).hideError();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void hideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).hideProgress();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void hideSaveButton() {
        OnHideSaveButtonCommand command = new OnHideSaveButtonCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).hideSaveButton();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void initializeScreen(SearchCriteriaData data, List list, int position) {
        OnInitializeScreenCommand command = new OnInitializeScreenCommand(data, list, position);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).initializeScreen(data, list, position);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void logout() {
        // Because logout is queued, a view attaching afterwards is also told to log out.
        OnLogoutCommand command = new OnLogoutCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).logout();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void onTimeout() {
        // onTimeout is forwarded under the same method name on each view.
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).onTimeout();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void refresh() {
        OnRefreshCommand command = new OnRefreshCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).refresh();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void save() {
        OnSaveCommand command = new OnSaveCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).save();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectGayTarget() {
        OnSelectGayTargetCommand command = new OnSelectGayTargetCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectGayTarget();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectLocation(int location) {
        // The int location is copied into the command at call time, so replay uses this value even
        // if the caller's variable changes.
        OnSelectLocationCommand command = new OnSelectLocationCommand(location);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectLocation(location);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectTarget() {
        OnSelectTargetCommand command = new OnSelectTargetCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectTarget();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectedGayTarget(int gayTarget) {
        OnSelectedGayTargetCommand command = new OnSelectedGayTargetCommand(gayTarget);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectedGayTarget(gayTarget);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectedGayTargetName(String gayTargetName) {
        // Builds the String-carrying OnSelectedGayTarget1Command, not the int one.
        OnSelectedGayTarget1Command command = new OnSelectedGayTarget1Command(gayTargetName);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectedGayTargetName(gayTargetName);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectedLocation(String locationName) {
        OnSelectedLocationCommand command = new OnSelectedLocationCommand(locationName);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectedLocation(locationName);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectedTarget(int target) {
        OnSelectedTargetCommand command = new OnSelectedTargetCommand(target);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectedTarget(target);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void selectedTargetName(String targetName) {
        // Uses OnSelectedTarget1Command, the String variant of the target commands.
        OnSelectedTarget1Command command = new OnSelectedTarget1Command(targetName);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).selectedTargetName(targetName);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showError(String errorMessage) {
        // The error text is captured here, so a view attached later shows it and then runs any
        // hideError that was queued after it.
        OnShowErrorCommand command = new OnShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).showError(errorMessage);
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showProgress() {
        // Each showProgress or hideProgress call adds one entry, so repeated toggling grows the
        // queue by one command per call.
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).showProgress();
            }

            mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showSaveButton() {
        // The last forwarding method, using the same queue-then-deliver order as finish.
        OnShowSaveButtonCommand command = new OnShowSaveButtonCommand();
        mViewCommands.beforeApply(command);
        if(this.mViews != null && this.mViews.isEmpty() == false) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SearchCriteriaView)iterator.next()).showSaveButton();
            }

            mViewCommands.afterApply(command);
        }

    }
}
