/*
 * Stands between the presenter and its screens. Each interface method wraps its arguments in a
 * command, hands it to the command queue, calls the method on every attached view, and then lets
 * the queue drop it again. The nested command classes carry the arguments and the strategy, and
 * their apply repeats the call when a view attaches later. mViews and mViewCommands come from
 * MvpViewState and are shared by all the methods.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import java.util.List;

/**
 * View state for CountryPhoneCodeListView. Each call is queued with OneExecutionStateStrategy and reaches the attached
 * views, or the next view that attaches, exactly once.
 */
public class CountryPhoneCodeListView$$State extends MvpViewState<CountryPhoneCodeListView> implements CountryPhoneCodeListView {

    @Override
    public void onFilterCountryCodes(List<CountryPhoneCode> countryPhoneCodes) {
        // The command holds the same list object that the views receive; it is stored by
        // reference, not copied.
        CountryPhoneCodeListView$$State.OnFilterCountryCodesCommand command = new CountryPhoneCodeListView$$State.OnFilterCountryCodesCommand(countryPhoneCodes);
        // Under OneExecutionStateStrategy this puts the command at the end of the queue before any
        // view sees it.
        this.mViewCommands.beforeApply(command);

        // With no view attached the method stops here, before afterApply, so the command stays
        // queued and is applied once when a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly, not through the command's apply.
        for (CountryPhoneCodeListView view : this.mViews) {
            view.onFilterCountryCodes(countryPhoneCodes);
        }

        // Removes the command again, since every attached view has had it; without this the filter
        // would be applied again on the next attach.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        CountryPhoneCodeListView$$State.OnNetworkErrorCommand command = new CountryPhoneCodeListView$$State.OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);

        // A network error raised while no screen is attached is kept and shown once on the next
        // attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CountryPhoneCodeListView view : this.mViews) {
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        CountryPhoneCodeListView$$State.ShowErrorCommand command = new CountryPhoneCodeListView$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CountryPhoneCodeListView view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        CountryPhoneCodeListView$$State.ShowLoadingCommand command = new CountryPhoneCodeListView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CountryPhoneCodeListView view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        CountryPhoneCodeListView$$State.HideLoadingCommand command = new CountryPhoneCodeListView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CountryPhoneCodeListView view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The name passed to super is the command's tag; the strategy class decides how the queue
     * treats the command.
     */
    public class OnFilterCountryCodesCommand extends ViewCommand<CountryPhoneCodeListView> {
        public final List<CountryPhoneCode> countryPhoneCodes;

        OnFilterCountryCodesCommand(List<CountryPhoneCode> countryPhoneCodes) {
            super("onFilterCountryCodes", OneExecutionStateStrategy.class);
            this.countryPhoneCodes = countryPhoneCodes;
        }

        /**
         * Called when the queued command is replayed to a view that attaches after the call.
         */
        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.onFilterCountryCodes(countryPhoneCodes);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<CountryPhoneCodeListView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CountryPhoneCodeListView> {
        /**
         * Kept so that the replayed error shows the same text.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CountryPhoneCodeListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CountryPhoneCodeListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.hideLoading();
        }
    }
}
