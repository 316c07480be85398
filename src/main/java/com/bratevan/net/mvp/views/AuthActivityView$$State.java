/*
 * Keeps a queue of authentication-screen UI calls so the presenter can issue them whether or not a
 * screen is attached. Each interface method wraps its arguments in a command object and queues it
 * through mViewCommands. It then forwards the call to every attached view in mViews, and after
 * that lets the strategy decide whether the command stays queued. Every command here uses
 * OneExecutionStateStrategy. So a call made while no view is attached waits in the queue and
 * reaches the next attached view once, while a call that was delivered is dropped.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Both the attached views (mViews) and the pending command queue (mViewCommands) are inherited
 * from MvpViewState. Every method below follows the same order: create the command, run
 * beforeApply, deliver to the views, then run afterApply.
 */
public class AuthActivityView$$State extends MvpViewState<com.bratevan.net.mvp.views.AuthActivityView> implements com.bratevan.net.mvp.views.AuthActivityView {
    /**
     * The JSONObject is held by reference in the command, so a replay passes the same object the
     * presenter sent, including any changes made to it since.
     */
    @Override
    public void onFailedSocialNetworkRegistration(org.json.JSONObject data) {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnFailedSocialNetworkRegistrationCommand onFailedSocialNetworkRegistrationCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnFailedSocialNetworkRegistrationCommand(data);
        // Queuing happens before the attachment check so the command is kept even when no view can
        // receive it yet.
        mViewCommands.beforeApply(onFailedSocialNetworkRegistrationCommand);

        // Returning here skips afterApply, so the command stays queued; when a view attaches later
        // it receives onFailedSocialNetworkRegistration(data) from the queue instead of from this
        // loop.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called directly rather than through the command's apply, so the arguments
        // reach each view exactly as passed.
        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onFailedSocialNetworkRegistration(data);
        }

        // Under OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not receive a call it has already been given.
        mViewCommands.afterApply(onFailedSocialNetworkRegistrationCommand);
    }

    /**
     * Same queue-then-deliver order as the failure case; success and failure are separate
     * commands, so both can sit in the queue and replay in the order they were issued.
     */
    @Override
    public void onSocialNetworkRegistration(org.json.JSONObject data) {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnSocialNetworkRegistrationCommand onSocialNetworkRegistrationCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnSocialNetworkRegistrationCommand(data);
        mViewCommands.beforeApply(onSocialNetworkRegistrationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onSocialNetworkRegistration(data);
        }

        mViewCommands.afterApply(onSocialNetworkRegistrationCommand);
    }

    /**
     * All three arguments are Strings and are stored and replayed positionally, so a caller that
     * swaps email and id still compiles but delivers the wrong values.
     */
    @Override
    public void onSuccessSignIn(java.lang.String email, java.lang.String id, java.lang.String firstName) {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnSuccessSignInCommand onSuccessSignInCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnSuccessSignInCommand(email, id, firstName);
        mViewCommands.beforeApply(onSuccessSignInCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onSuccessSignIn(email, id, firstName);
        }

        mViewCommands.afterApply(onSuccessSignInCommand);
    }

    /**
     * The msg argument is stored as the command's message field and passed back unchanged on
     * replay.
     */
    @Override
    public void onMemberIsOff(java.lang.String msg) {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnMemberIsOffCommand onMemberIsOffCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnMemberIsOffCommand(msg);
        mViewCommands.beforeApply(onMemberIsOffCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onMemberIsOff(msg);
        }

        mViewCommands.afterApply(onMemberIsOffCommand);
    }

    /**
     * A parameterless command. If it is queued while detached, the next attached view starts the
     * login screen once, and a second attach does not repeat it.
     */
    @Override
    public void onStartLoginActivity() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnStartLoginActivityCommand onStartLoginActivityCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnStartLoginActivityCommand();
        mViewCommands.beforeApply(onStartLoginActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onStartLoginActivity();
        }

        mViewCommands.afterApply(onStartLoginActivityCommand);
    }

    /**
     * Like onStartLoginActivity. If both are queued while detached, they replay in call order, so
     * the later navigation request is the last one the view handles.
     */
    @Override
    public void onStartRegistrationActivity() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnStartRegistrationActivityCommand onStartRegistrationActivityCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnStartRegistrationActivityCommand();
        mViewCommands.beforeApply(onStartRegistrationActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onStartRegistrationActivity();
        }

        mViewCommands.afterApply(onStartRegistrationActivityCommand);
    }

    /**
     * A no-argument notice. Because it is one-shot, a reattached view sees it at most once.
     */
    @Override
    public void onSocialNetworkUserNotFound() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnSocialNetworkUserNotFoundCommand onSocialNetworkUserNotFoundCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnSocialNetworkUserNotFoundCommand();
        mViewCommands.beforeApply(onSocialNetworkUserNotFoundCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onSocialNetworkUserNotFound();
        }

        mViewCommands.afterApply(onSocialNetworkUserNotFoundCommand);
    }

    /**
     * One-shot like the other navigation and notice commands, so it is not reapplied after a
     * configuration change once delivered.
     */
    @Override
    public void onSignInAsSocialNetwork() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnSignInAsSocialNetworkCommand onSignInAsSocialNetworkCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnSignInAsSocialNetworkCommand();
        mViewCommands.beforeApply(onSignInAsSocialNetworkCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onSignInAsSocialNetwork();
        }

        mViewCommands.afterApply(onSignInAsSocialNetworkCommand);
    }

    /**
     * Show and hide progress are separate one-shot commands rather than one state. If
     * onShowProgress and then onHideProgress are both queued while detached, the reattached view
     * receives both in that order and ends with progress hidden.
     */
    @Override
    public void onShowProgress() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    /**
     * Pairs with onShowProgress. Delivering only this one to a view that never showed progress
     * simply calls onHideProgress on it.
     */
    @Override
    public void onHideProgress() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    /**
     * The error_message argument becomes the command's message field; a null string is stored and
     * passed as is.
     */
    @Override
    public void onShowError(java.lang.String error_message) {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnShowErrorCommand(error_message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onShowError(error_message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    /**
     * Clears the error through its own command; it does not remove a pending OnShowErrorCommand,
     * so both can replay in sequence.
     */
    @Override
    public void onHideError() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    /**
     * Queued and delivered like the others; a timeout raised while detached is reported to the
     * next attached view once.
     */
    @Override
    public void onTimeout() {
        com.bratevan.net.mvp.views.AuthActivityView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.AuthActivityView$$State.OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.AuthActivityView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * The first constructor argument is the command's tag, and the second picks the queue
     * strategy; the strategy here keeps the command only until its first delivery.
     */
    public class OnTimeoutCommand extends ViewCommand<AuthActivityView> {
        /**
         * The constructor is package-private, so instances come from this state's onTimeout rather
         * than from outside the package.
         */
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<AuthActivityView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * The message is final, so a queued error replays with exactly the text given when it was
     * raised.
     */
    public class OnShowErrorCommand extends ViewCommand<AuthActivityView> {
        public final java.lang.String message;

        OnShowErrorCommand(java.lang.String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<AuthActivityView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<AuthActivityView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onShowProgress();
        }
    }

    public class OnSignInAsSocialNetworkCommand extends ViewCommand<AuthActivityView> {
        OnSignInAsSocialNetworkCommand() {
            super("onSignInAsSocialNetwork", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onSignInAsSocialNetwork();
        }
    }

    public class OnSocialNetworkUserNotFoundCommand extends ViewCommand<AuthActivityView> {
        OnSocialNetworkUserNotFoundCommand() {
            super("onSocialNetworkUserNotFound", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onSocialNetworkUserNotFound();
        }
    }

    public class OnStartRegistrationActivityCommand extends ViewCommand<AuthActivityView> {
        OnStartRegistrationActivityCommand() {
            super("onStartRegistrationActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onStartRegistrationActivity();
        }
    }

    public class OnStartLoginActivityCommand extends ViewCommand<AuthActivityView> {
        OnStartLoginActivityCommand() {
            super("onStartLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onStartLoginActivity();
        }
    }

    /**
     * Carries the msg from onMemberIsOff under the field name message for replay.
     */
    public class OnMemberIsOffCommand extends ViewCommand<AuthActivityView> {
        public final java.lang.String message;

        OnMemberIsOffCommand(java.lang.String message) {
            super("onMemberIsOff", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onMemberIsOff(message);
        }
    }

    /**
     * Fields are assigned in parameter order and read back in the same order in apply.
     */
    public class OnSuccessSignInCommand extends ViewCommand<AuthActivityView> {
        public final java.lang.String email;

        public final java.lang.String id;

        public final java.lang.String firstName;

        OnSuccessSignInCommand(java.lang.String email, java.lang.String id, java.lang.String firstName) {
            super("onSuccessSignIn", OneExecutionStateStrategy.class);
            this.email = email;
            this.id = id;
            this.firstName = firstName;
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onSuccessSignIn(email, id, firstName);
        }
    }

    /**
     * Holds the JSONObject reference for replay; the class is an inner (non-static) class, so each
     * instance also refers to this state object.
     */
    public class OnSocialNetworkRegistrationCommand extends ViewCommand<AuthActivityView> {
        public final org.json.JSONObject data;

        OnSocialNetworkRegistrationCommand(org.json.JSONObject data) {
            super("onSocialNetworkRegistration", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onSocialNetworkRegistration(data);
        }
    }

    /**
     * Mirrors OnSocialNetworkRegistrationCommand but replays onFailedSocialNetworkRegistration
     * instead.
     */
    public class OnFailedSocialNetworkRegistrationCommand extends ViewCommand<AuthActivityView> {
        public final org.json.JSONObject data;

        OnFailedSocialNetworkRegistrationCommand(org.json.JSONObject data) {
            super("onFailedSocialNetworkRegistration", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AuthActivityView mvpView) {
            mvpView.onFailedSocialNetworkRegistration(data);
        }
    }
}
