/*
 * Stands between the social-network confirmation screen's logic and its views, implementing
 * ConfirmSocialNetworkView so that calls made on it are recorded before they reach a view. Each
 * method wraps its call and arguments in a ViewCommand and hands it to mViewCommands.beforeApply.
 * It then forwards the call to each attached view and calls afterApply. With no view attached the
 * method returns right after beforeApply, so the command stays queued for a view that attaches
 * later. Every command uses the one-execution strategy, so once applied it is dropped rather than
 * replayed to a recreated view.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;

import java.util.Iterator;

public class ConfirmSocialNetworkView$$State extends MvpViewState<ConfirmSocialNetworkView> implements ConfirmSocialNetworkView {

    /**
     * Sends the social-network config to the views; the config object goes into the command as is,
     * so a replay hands the view that same instance.
     */
    @Override
    public void applySocialNetworksConfig(SocialNetworksConfig socialNetworksConfig) {
        ApplySocialNetworksConfigCommand command = new ApplySocialNetworksConfigCommand(socialNetworksConfig);
        // Queued before the views are checked, so the config is kept even if none are attached
        // right now.
        mViewCommands.beforeApply(command);

        // mViews may be null as well as empty; in both cases afterApply is skipped and the command
        // stays queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the call, in the collection's iteration order; two attached
        // views both receive the same config.
        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().applySocialNetworksConfig(socialNetworksConfig);
        }

        // Reached only after delivery; for a one-execution command this is where it leaves the
        // queue, so it does not run again on the next attach.
        mViewCommands.afterApply(command);
    }

    /**
     * A message sent while no view is attached is shown once a view attaches, and only once.
     */
    @Override
    public void showMessage(String message) {
        // The message string is kept exactly as passed, null or empty included; nothing here
        // checks it.
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Starts the Facebook verification on the views; with no arguments the command is just its tag
     * and strategy, so a queued start runs once on the next view.
     */
    @Override
    public void startFacebookVerification() {
        StartFacebookVerificationCommand command = new StartFacebookVerificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().startFacebookVerification();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same flow as the other calls: queued first, forwarded to each attached view, then marked as
     * applied.
     */
    @Override
    public void markFacebookVerified() {
        MarkFacebookVerifiedCommand command = new MarkFacebookVerifiedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().markFacebookVerified();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A Google sign-in start issued while detached is not lost: it waits in the queue and runs
     * when a view attaches.
     */
    @Override
    public void startGoogleSignIn() {
        StartGoogleSignInCommand command = new StartGoogleSignInCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().startGoogleSignIn();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwarded and then cleared from the queue, so recreating the view afterwards does not
     * activate Google a second time.
     */
    @Override
    public void activateGoogle() {
        ActivateGoogleCommand command = new ActivateGoogleCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().activateGoogle();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Starts VK authorisation on every attached view; if there are none, the early return leaves
     * it queued for the next one.
     */
    @Override
    public void startVkAuth() {
        StartVkAuthCommand command = new StartVkAuthCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().startVkAuth();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each call builds a fresh command, so two calls made while detached leave two commands in the
     * queue.
     */
    @Override
    public void markVkVerified() {
        MarkVkVerifiedCommand command = new MarkVkVerifiedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().markVkVerified();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Relays that verification has started; it takes no arguments, so the command object carries
     * only its tag and strategy.
     */
    @Override
    public void onStartVerificationOK() {
        OnStartVerificationOKCommand command = new OnStartVerificationOKCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onStartVerificationOK();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Marks OK verified on each attached view, then lets the command leave the queue.
     */
    @Override
    public void markOkVerified() {
        MarkOkVerifiedCommand command = new MarkOkVerifiedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().markOkVerified();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Starts TikTok authorisation; the early return when no views exist is what keeps the start
     * for a view that attaches later.
     */
    @Override
    public void startTikTokAuth() {
        StartTikTokAuthCommand command = new StartTikTokAuthCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().startTikTokAuth();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Activates TikTok on the views; once afterApply has run, a restored view does not see this
     * call again.
     */
    @Override
    public void activateTikTok() {
        ActivateTikTokCommand command = new ActivateTikTokCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().activateTikTok();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Starts Telegram authorisation on each attached view, queuing it first so that a moment with
     * no view does not drop it.
     */
    @Override
    public void startTelegramAuth() {
        StartTelegramAuthCommand command = new StartTelegramAuthCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().startTelegramAuth();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Activates Telegram; queued commands keep the order of the calls, so a start followed by this
     * activation replays in that order.
     */
    @Override
    public void activateTelegram() {
        ActivateTelegramCommand command = new ActivateTelegramCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().activateTelegram();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Reports a finished verification; it is queued like the rest, so a view attaching after the
     * result still learns of it once.
     */
    @Override
    public void onVerificationDone() {
        OnVerificationDoneCommand command = new OnVerificationDoneCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onVerificationDone();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Reports a failed verification; the command carries no reason, only the call itself.
     */
    @Override
    public void onVerificationFailed() {
        OnVerificationFailedCommand command = new OnVerificationFailedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onVerificationFailed();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Asks the views to close the dialog; a close issued while detached runs once, on the next
     * view that attaches.
     */
    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().closeDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Shows progress; show and hide are separate one-execution commands, so both calls made while
     * detached are replayed in the order given.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Hides progress on every attached view; this call does not remove a queued show, since each
     * command leaves the queue only through its own afterApply.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Shows an error text; the string is captured in the command, so a replay shows the same text
     * that was passed.
     */
    @Override
    public void showError(String message) {
        // Built before the view check so the text survives a moment with no view attached.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Hides the error on the views; it does not cancel a queued showError, and both replay in
     * order.
     */
    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().hideError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Relays a timeout to each attached view, or keeps it queued when none is there.
     */
    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onTimeout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards logout to the views; with none attached it waits in the queue and runs on the next
     * attach.
     */
    @Override
    public void logout() {
        LogoutCommand command = new LogoutCommand();
        mViewCommands.beforeApply(command);

        // Same guard as above: with no views the method ends here and the command is not marked
        // applied.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<ConfirmSocialNetworkView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().logout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for applySocialNetworksConfig; as an inner class, each instance also refers to this
     * view state.
     */
    public class ApplySocialNetworksConfigCommand extends ViewCommand<ConfirmSocialNetworkView> {
        /**
         * Public and final, so the config can be read but not replaced after the command is
         * queued.
         */
        public final SocialNetworksConfig socialNetworksConfig;

        ApplySocialNetworksConfigCommand(SocialNetworksConfig socialNetworksConfig) {
            // The tag is the view method's name, and the strategy class decides how the queue
            // treats the command.
            super("applySocialNetworksConfig", OneExecutionStateStrategy.class);
            this.socialNetworksConfig = socialNetworksConfig;
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.applySocialNetworksConfig(socialNetworksConfig);
        }
    }

    /**
     * Command for showMessage, carrying the message string.
     */
    public class ShowMessageCommand extends ViewCommand<ConfirmSocialNetworkView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Argument-free command: its whole state is the tag and the strategy passed to super.
     */
    public class StartFacebookVerificationCommand extends ViewCommand<ConfirmSocialNetworkView> {

        StartFacebookVerificationCommand() {
            super("startFacebookVerification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.startFacebookVerification();
        }
    }

    /**
     * Replays markFacebookVerified on one view; the constructors here are package-private, so only
     * code in this package can create these commands.
     */
    public class MarkFacebookVerifiedCommand extends ViewCommand<ConfirmSocialNetworkView> {

        MarkFacebookVerifiedCommand() {
            super("markFacebookVerified", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.markFacebookVerified();
        }
    }

    /**
     * Command for startGoogleSignIn; apply calls the view directly with no checks.
     */
    public class StartGoogleSignInCommand extends ViewCommand<ConfirmSocialNetworkView> {

        StartGoogleSignInCommand() {
            super("startGoogleSignIn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.startGoogleSignIn();
        }
    }

    /**
     * Command for activateGoogle, tagged with the method name like every command here.
     */
    public class ActivateGoogleCommand extends ViewCommand<ConfirmSocialNetworkView> {

        ActivateGoogleCommand() {
            super("activateGoogle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.activateGoogle();
        }
    }

    /**
     * Command for startVkAuth; it holds nothing but its tag and strategy.
     */
    public class StartVkAuthCommand extends ViewCommand<ConfirmSocialNetworkView> {

        StartVkAuthCommand() {
            super("startVkAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.startVkAuth();
        }
    }

    /**
     * Replays markVkVerified; every call of the view-state method creates a new instance of this
     * class.
     */
    public class MarkVkVerifiedCommand extends ViewCommand<ConfirmSocialNetworkView> {

        MarkVkVerifiedCommand() {
            super("markVkVerified", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.markVkVerified();
        }
    }

    /**
     * Command for onStartVerificationOK; the tag keeps the exact capitalisation of the view
     * method.
     */
    public class OnStartVerificationOKCommand extends ViewCommand<ConfirmSocialNetworkView> {

        OnStartVerificationOKCommand() {
            super("onStartVerificationOK", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.onStartVerificationOK();
        }
    }

    /**
     * Replays markOkVerified on the view it is given.
     */
    public class MarkOkVerifiedCommand extends ViewCommand<ConfirmSocialNetworkView> {

        MarkOkVerifiedCommand() {
            super("markOkVerified", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.markOkVerified();
        }
    }

    /**
     * Command for startTikTokAuth, one-execution like the rest.
     */
    public class StartTikTokAuthCommand extends ViewCommand<ConfirmSocialNetworkView> {

        StartTikTokAuthCommand() {
            super("startTikTokAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.startTikTokAuth();
        }
    }

    /**
     * Replays activateTikTok; it has no state besides the tag and strategy.
     */
    public class ActivateTikTokCommand extends ViewCommand<ConfirmSocialNetworkView> {

        ActivateTikTokCommand() {
            super("activateTikTok", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.activateTikTok();
        }
    }

    /**
     * Command for startTelegramAuth; apply forwards to the given view without arguments.
     */
    public class StartTelegramAuthCommand extends ViewCommand<ConfirmSocialNetworkView> {

        StartTelegramAuthCommand() {
            super("startTelegramAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.startTelegramAuth();
        }
    }

    /**
     * Replays activateTelegram on one view.
     */
    public class ActivateTelegramCommand extends ViewCommand<ConfirmSocialNetworkView> {

        ActivateTelegramCommand() {
            super("activateTelegram", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.activateTelegram();
        }
    }

    /**
     * Command for onVerificationDone; a new one is created by each call of onVerificationDone
     * above.
     */
    public class OnVerificationDoneCommand extends ViewCommand<ConfirmSocialNetworkView> {

        OnVerificationDoneCommand() {
            super("onVerificationDone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.onVerificationDone();
        }
    }

    /**
     * Command for onVerificationFailed; it carries no result details.
     */
    public class OnVerificationFailedCommand extends ViewCommand<ConfirmSocialNetworkView> {

        OnVerificationFailedCommand() {
            super("onVerificationFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.onVerificationFailed();
        }
    }

    /**
     * Replays closeDialog on the view it is handed.
     */
    public class CloseDialogCommand extends ViewCommand<ConfirmSocialNetworkView> {

        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.closeDialog();
        }
    }

    /**
     * Command for showProgress; its tag differs from hideProgress, so the two stay separate
     * entries in the queue.
     */
    public class ShowProgressCommand extends ViewCommand<ConfirmSocialNetworkView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Command for hideProgress, replayed once on the view passed to apply.
     */
    public class HideProgressCommand extends ViewCommand<ConfirmSocialNetworkView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Command for showError, carrying the error text.
     */
    public class ShowErrorCommand extends ViewCommand<ConfirmSocialNetworkView> {
        /**
         * Read-only after construction; on replay the view receives exactly this string.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Command for hideError, with no stored text.
     */
    public class HideErrorCommand extends ViewCommand<ConfirmSocialNetworkView> {

        HideErrorCommand() {
            super("hideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.hideError();
        }
    }

    /**
     * Replays onTimeout on the view it is given.
     */
    public class OnTimeoutCommand extends ViewCommand<ConfirmSocialNetworkView> {

        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.onTimeout();
        }
    }

    /**
     * Command for logout; apply forwards the call and nothing else.
     */
    public class LogoutCommand extends ViewCommand<ConfirmSocialNetworkView> {

        LogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmSocialNetworkView mvpView) {
            mvpView.logout();
        }
    }

}

