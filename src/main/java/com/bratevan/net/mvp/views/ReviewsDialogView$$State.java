/*
 * Acts as ReviewsDialogView for a presenter, turning each call into a queued ViewCommand and
 * relaying it to the attached views. The methods share one sequence: create the command,
 * beforeApply, return early if no view is attached, call every attached view, then afterApply.
 * With AddToEndStrategy on every command, the queue holds the whole call history in order, and a
 * view that attaches later receives that history through each command's apply.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ReviewsDialogView$$State extends MvpViewState<ReviewsDialogView> implements ReviewsDialogView {

    @Override
    public void onClose() {
        OnCloseCommand onCloseCommand = new OnCloseCommand();
        // The queue is updated before any view is touched, so onClose issued while detached still
        // reaches a later view.
        this.mViewCommands.beforeApply(onCloseCommand);

        // Without attached views afterApply is skipped, and the command waits in the queue for
        // replay.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onClose();
        }

        // Called only after every attached view handled onClose without throwing.
        this.mViewCommands.afterApply(onCloseCommand);
    }

    public class OnCloseCommand extends ViewCommand<ReviewsDialogView> {
        OnCloseCommand () {
            // Queued onClose is not dropped after delivery, so a view that attaches after it was
            // issued still receives onClose during replay.
            super("onClose", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onClose();
        }
    }

    @Override
    public void onSendReviews() {
        OnSendReviewsCommand onSendReviewsCommand = new OnSendReviewsCommand();
        // Even without a view, onSendReviews is recorded here and replayed later, in its place
        // relative to progress and error commands.
        this.mViewCommands.beforeApply(onSendReviewsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onSendReviews();
        }

        this.mViewCommands.afterApply(onSendReviewsCommand);
    }

    public class OnSendReviewsCommand extends ViewCommand<ReviewsDialogView> {
        OnSendReviewsCommand () {
            super("onSendReviews", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onSendReviews();
        }
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(onShowProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(onShowProgressCommand);
    }

    public class OnShowProgressCommand extends ViewCommand<ReviewsDialogView> {
        OnShowProgressCommand () {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        this.mViewCommands.beforeApply(onHideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(onHideProgressCommand);
    }

    public class OnHideProgressCommand extends ViewCommand<ReviewsDialogView> {
        OnHideProgressCommand () {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onHideProgress();
        }
    }

    @Override
    public void onShowError(String text) {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(text);
        // The command captures the text now, so the view and any later replay get the same
        // message.
        this.mViewCommands.beforeApply(onShowErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onShowError(text);
        }

        this.mViewCommands.afterApply(onShowErrorCommand);
    }

    public class OnShowErrorCommand extends ViewCommand<ReviewsDialogView> {
        /**
         * Final, so the message cannot change between queuing and replay.
         */
        public final String message;

        OnShowErrorCommand (String string) {
            super("onShowError", AddToEndStrategy.class);
            this.message = string;
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onShowError(this.message);
        }
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(onHideErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(onHideErrorCommand);
    }

    public class OnHideErrorCommand extends ViewCommand<ReviewsDialogView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onHideError();
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        // Each timeout adds a new queued entry. Repeated calls are not merged.
        this.mViewCommands.beforeApply(onTimeoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReviewsDialogView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<ReviewsDialogView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewsDialogView mvpView) {
            mvpView.onTimeout();
        }
    }
}
