/*
 * Relays sign-in screen calls through Moxy's command queue. Each of the eleven methods wraps its
 * arguments in an inner command, passes it to the inherited mViewCommands.beforeApply, calls the
 * same method on every view in mViews and then calls afterApply. onErrorEmail and onErrorPassword
 * use SkipStrategy, so they reach only views attached at call time and are never replayed. The
 * other nine use OneExecutionStateStrategy: a call made while no view is attached waits in the
 * queue for the next view to attach, and each call leaves the queue after delivery.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Views are called directly for live delivery, while the inner commands' apply methods serve only
 * queued replay to a newly attached view.
 */
public class SignInView$$State extends MvpViewState<SignInView> implements SignInView {

    @Override
    public void onSuccessSignIn(String email, String id, String name) {
        // All three strings are captured before the view check, so a successful sign-in reported
        // while no view is attached is not lost: the next view that attaches gets onSuccessSignIn
        // once with the same email, id and name.
        SignInView$$State.OnSuccessSignInCommand command = new SignInView$$State.OnSuccessSignInCommand(email, id, name);
        this.mViewCommands.beforeApply(command);

        // Returning early leaves afterApply uncalled; under OneExecutionStateStrategy that is what
        // keeps the command queued until a view receives it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onSuccessSignIn(email, id, name);
        }

        // afterApply removes the delivered command, so a view attaching later does not receive the
        // sign-in success again.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onMemberIsOff(String message) {
        SignInView$$State.OnMemberIsOffCommand command = new SignInView$$State.OnMemberIsOffCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onMemberIsOff(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onErrorEmail(String info) {
        SignInView$$State.OnErrorEmailCommand command = new SignInView$$State.OnErrorEmailCommand(info);
        // onErrorEmail uses SkipStrategy, so beforeApply stores nothing: with no view attached the
        // error text is discarded, and an attached view gets it only now, never again on reattach.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onErrorEmail(info);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onErrorPassword(String info) {
        SignInView$$State.OnErrorPasswordCommand command = new SignInView$$State.OnErrorPasswordCommand(info);
        // The password error follows the same SkipStrategy rule and reaches only the views present
        // at this moment.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onErrorPassword(info);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onClearAllError() {
        // onClearAllError is one-shot rather than skipped, so a clear issued while detached is
        // still delivered to the next view, while onErrorEmail and onErrorPassword calls made
        // during that time were dropped; on attach, that view gets the clear but none of those
        // errors.
        SignInView$$State.OnClearAllErrorCommand command = new SignInView$$State.OnClearAllErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onClearAllError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowNetworkError() {
        SignInView$$State.OnShowNetworkErrorCommand command = new SignInView$$State.OnShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onShowNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        SignInView$$State.OnShowProgressCommand command = new SignInView$$State.OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        // If onShowProgress is called while detached and onHideProgress only after a view has
        // attached, that view first gets the queued show on attach and then the live hide.
        SignInView$$State.OnHideProgressCommand command = new SignInView$$State.OnHideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String message) {
        SignInView$$State.OnShowErrorCommand command = new SignInView$$State.OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        SignInView$$State.OnHideErrorCommand command = new SignInView$$State.OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        SignInView$$State.OnTimeoutCommand command = new SignInView$$State.OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignInView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The fields keep the constructor's argument order email, id, name, and apply passes them back
     * in that order; because all three are String, reordering either side would hand the view
     * mismatched values without a compile error.
     */
    public class OnSuccessSignInCommand extends ViewCommand<SignInView> {
        public final String email;

        public final String id;

        public final String name;

        OnSuccessSignInCommand(String email, String id, String name) {
            super("onSuccessSignIn", OneExecutionStateStrategy.class);
            this.email = email;
            this.id = id;
            this.name = name;
        }

        public void apply(SignInView view) {
            view.onSuccessSignIn(this.email, this.id, this.name);
        }
    }

    public class OnMemberIsOffCommand extends ViewCommand<SignInView> {
        public final String message;

        OnMemberIsOffCommand(String message) {
            super("onMemberIsOff", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SignInView view) {
            view.onMemberIsOff(this.message);
        }
    }

    public class OnErrorEmailCommand extends ViewCommand<SignInView> {
        /**
         * apply would pass this stored error back, but with SkipStrategy the command is never
         * queued, so apply is not reached through replay.
         */
        public final String error;

        OnErrorEmailCommand(String error) {
            super("onErrorEmail", SkipStrategy.class);
            this.error = error;
        }

        public void apply(SignInView view) {
            view.onErrorEmail(this.error);
        }
    }

    public class OnErrorPasswordCommand extends ViewCommand<SignInView> {
        public final String error;

        OnErrorPasswordCommand(String error) {
            super("onErrorPassword", SkipStrategy.class);
            this.error = error;
        }

        public void apply(SignInView view) {
            view.onErrorPassword(this.error);
        }
    }

    public class OnClearAllErrorCommand extends ViewCommand<SignInView> {
        OnClearAllErrorCommand() {
            super("onClearAllError", OneExecutionStateStrategy.class);
        }

        public void apply(SignInView view) {
            view.onClearAllError();
        }
    }

    /**
     * Network errors use the one-shot rule, unlike the two field errors: a network failure
     * reported while detached still reaches the next attached view.
     */
    public class OnShowNetworkErrorCommand extends ViewCommand<SignInView> {
        OnShowNetworkErrorCommand() {
            super("onShowNetworkError", OneExecutionStateStrategy.class);
        }

        public void apply(SignInView view) {
            view.onShowNetworkError();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SignInView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        public void apply(SignInView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SignInView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);

        }

        public void apply(SignInView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SignInView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SignInView view) {
            view.onShowError(this.message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SignInView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        public void apply(SignInView view) {
            view.onHideError();
       }
    }

    /**
     * A queued timeout reaches the first view to attach and is then removed; a call made while
     * views are attached reaches each of them and is removed right after.
     */
    public class OnTimeoutCommand extends ViewCommand<SignInView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        public void apply(SignInView view) {
            view.onTimeout();
        }
    }
}
