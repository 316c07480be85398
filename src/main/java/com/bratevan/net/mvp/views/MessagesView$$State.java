/*
 * Records each call on the messages screen's view interface as a command object and forwards the
 * call to every attached view, so that a view attaching later can be brought up to date. Each
 * interface method builds its command and passes it to the inherited command queue through
 * beforeApply, where the command's strategy decides whether it replaces, joins or only briefly
 * waits in the queue. The method then calls the same method on each view in mViews and finally
 * calls afterApply. When no view is attached, the method returns right after beforeApply and
 * leaves the command queued. Each command's apply later replays the call with the arguments it
 * stored.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.mvp.models.ChatStatusModel;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.mvp.models.messages.MessagePermissionModel;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.models.user.User;

/**
 * Extends the library's MvpViewState, which owns mViews (the attached views) and mViewCommands
 * (the queue of recorded commands); every method below reads both and touches no other state.
 */
public class MessagesView$$State extends MvpViewState<MessagesView> implements MessagesView {

    /**
     * Commands built with AddToEndSingleStrategy are queued like this: queuing one removes any
     * earlier queued instance of the same command class and then appends, so at most one per class
     * sits in the queue and a replayed view sees only the latest call.
     */
    public class OnEmptyResultCommand extends ViewCommand<MessagesView> {
        OnEmptyResultCommand() {
            // main is the tag carried by the command; AddToEndSingleStrategy matches on command
            // class, not on tag, so OnLoadMessagesCommand, which is also tagged main, does not
            // replace this command or get replaced by it.
            super("main", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            // Runs when queued commands are replayed onto a view that attaches, repeating the
            // original call on that one view.
            mvpView.onEmptyResult();
        }
    }

    @Override
    public void onEmptyResult() {
        OnEmptyResultCommand command = new OnEmptyResultCommand();
        // beforeApply runs before any view is touched, so the call is recorded even when nothing
        // is attached; for this strategy it also drops an older queued OnEmptyResultCommand.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here: the command stays queued, afterApply is
        // skipped, and the next view to attach receives the call through apply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // The view method is called directly rather than through command.apply; both paths reach
        // the same view method with the same arguments.
        for (MessagesView view : mViews) {
            view.onEmptyResult();
        }

        // afterApply runs only after every attached view has been called; AddToEndSingleStrategy
        // does nothing at this step, so the command remains queued for later replay.
        mViewCommands.afterApply(command);
    }

    public class OnLoadMessagesCommand extends ViewCommand<MessagesView> {
        /**
         * count and nextPage are final, so a replay uses exactly the values captured when the
         * original call was made.
         */
        public final int count;
        public final boolean nextPage;

        OnLoadMessagesCommand(int count, boolean nextPage) {
            super("main", AddToEndSingleStrategy.class);
            this.count = count;
            this.nextPage = nextPage;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onLoadMessages(count, nextPage);
        }
    }

    /**
     * Example: onLoadMessages(20, false) followed by onLoadMessages(40, true) leaves one queued
     * command holding count 40 and nextPage true, so a view attaching afterwards receives only the
     * second call.
     */
    @Override
    public void onLoadMessages(int count, boolean nextPage) {
        OnLoadMessagesCommand command = new OnLoadMessagesCommand(count, nextPage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onLoadMessages(count, nextPage);
        }

        mViewCommands.afterApply(command);
    }

    public class OnShowContextMenuCommand extends ViewCommand<MessagesView> {
        OnShowContextMenuCommand() {
            // context_menu is only a tag; replacement still happens by command class.
            super("context_menu", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onShowContextMenu();
        }
    }

    /**
     * Under AddToEndSingleStrategy the command stays queued after delivery, so a view that
     * detaches and re-attaches gets onShowContextMenu again during replay.
     */
    @Override
    public void onShowContextMenu() {
        OnShowContextMenuCommand command = new OnShowContextMenuCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onShowContextMenu();
        }

        mViewCommands.afterApply(command);
    }

    public class OnHideStatusFragmentCommand extends ViewCommand<MessagesView> {
        OnHideStatusFragmentCommand() {
            super("hide_status_fragment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onHideStatusFragment();
        }
    }

    @Override
    public void onHideStatusFragment() {
        // Repeated calls collapse into one queued command, so replay calls onHideStatusFragment
        // once no matter how often it was called before.
        OnHideStatusFragmentCommand command = new OnHideStatusFragmentCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onHideStatusFragment();
        }

        mViewCommands.afterApply(command);
    }

    public class OnChangeFavoriteCommand extends ViewCommand<MessagesView> {
        public final boolean isFavorite;

        OnChangeFavoriteCommand(boolean isFavorite) {
            super("change_favorite", AddToEndSingleStrategy.class);
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChangeFavorite(isFavorite);
        }
    }

    /**
     * Only the last value survives in the queue: onChangeFavorite(true) then
     * onChangeFavorite(false) leaves one command with isFavorite false, so replay restores the
     * latest favorite state.
     */
    @Override
    public void onChangeFavorite(boolean isFavorite) {
        OnChangeFavoriteCommand command = new OnChangeFavoriteCommand(isFavorite);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChangeFavorite(isFavorite);
        }

        mViewCommands.afterApply(command);
    }

    public class OnReadyExceptionCommand extends ViewCommand<MessagesView> {
        OnReadyExceptionCommand() {
            super("ready_exception", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onReadyException();
        }
    }

    @Override
    public void onReadyException() {
        // Like the other AddToEndSingle commands, this stays queued after delivery and is replayed
        // once on each attach.
        OnReadyExceptionCommand command = new OnReadyExceptionCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onReadyException();
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatExceptionCommand extends ViewCommand<MessagesView> {
        public final MessagePermissionModel messagePermissionModel;
        public final ChatStatusModel chatStatusModel;

        OnChatExceptionCommand(MessagePermissionModel messagePermissionModel, ChatStatusModel chatStatusModel) {
            // OnChatException, OnChatEmailVerified, OnChatSuggestSend, OnChatIsFullAccess,
            // OnChatOnlyRead and OnChatOnlyReadBuy share the exception tag, but each is a separate
            // class, so queuing one leaves the others in place.
            super("exception", AddToEndSingleStrategy.class);
            this.messagePermissionModel = messagePermissionModel;
            this.chatStatusModel = chatStatusModel;
        }

        @Override
        public void apply(MessagesView mvpView) {
            // Both model references are handed back exactly as stored in the fields, so a replayed
            // view receives the same objects the original call received.
            mvpView.onChatException(messagePermissionModel, chatStatusModel);
        }
    }

    /**
     * Example: onChatException, then onChatIsFullAccess, then onChatException again leaves the
     * queue holding OnChatIsFullAccessCommand followed by the new OnChatExceptionCommand, because
     * re-queuing removes the old entry and appends; replay therefore runs onChatIsFullAccess first
     * and onChatException last.
     */
    @Override
    public void onChatException(MessagePermissionModel messagePermissionModel, ChatStatusModel chatStatusModel) {
        OnChatExceptionCommand command = new OnChatExceptionCommand(messagePermissionModel, chatStatusModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatException(messagePermissionModel, chatStatusModel);
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatEmailVerifiedCommand extends ViewCommand<MessagesView> {
        public final MessagePermissionModel messagePermissionModel;
        public final ChatStatusModel chatStatusModel;

        OnChatEmailVerifiedCommand(MessagePermissionModel messagePermissionModel, ChatStatusModel chatStatusModel) {
            super("exception", AddToEndSingleStrategy.class);
            this.messagePermissionModel = messagePermissionModel;
            this.chatStatusModel = chatStatusModel;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChatEmailVerified(messagePermissionModel, chatStatusModel);
        }
    }

    @Override
    public void onChatEmailVerified(MessagePermissionModel messagePermissionModel, ChatStatusModel chatStatusModel) {
        // This command and OnChatExceptionCommand carry the same two models but are different
        // classes, so both may be queued together and both are replayed.
        OnChatEmailVerifiedCommand command = new OnChatEmailVerifiedCommand(messagePermissionModel, chatStatusModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatEmailVerified(messagePermissionModel, chatStatusModel);
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatSuggestSendCommand extends ViewCommand<MessagesView> {
        public final String message;
        public final SuggestedMessage suggestedMessage;

        /**
         * Both the text and the suggested message are stored, so replay repeats the call with the
         * same pair the original call used.
         */
        OnChatSuggestSendCommand(String message, SuggestedMessage suggestedMessage) {
            super("exception", AddToEndSingleStrategy.class);
            this.message = message;
            this.suggestedMessage = suggestedMessage;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChatSuggestSend(message, suggestedMessage);
        }
    }

    @Override
    public void onChatSuggestSend(String message, SuggestedMessage suggestedMessage) {
        OnChatSuggestSendCommand command = new OnChatSuggestSendCommand(message, suggestedMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatSuggestSend(message, suggestedMessage);
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatIsFullAccessCommand extends ViewCommand<MessagesView> {

        OnChatIsFullAccessCommand() {
            super("exception", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChatIsFullAccess();
        }
    }

    @Override
    public void onChatIsFullAccess() {
        // Takes no arguments, so every queued instance is identical; the single-per-class rule
        // keeps just one and moves it to the end of the queue on each call.
        OnChatIsFullAccessCommand command = new OnChatIsFullAccessCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatIsFullAccess();
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatOnlyReadCommand extends ViewCommand<MessagesView> {
        public final String title;

        OnChatOnlyReadCommand(String title) {
            super("exception", AddToEndSingleStrategy.class);
            // title is kept for replay; calling onChatOnlyRead again with another title replaces
            // the queued command, so replay shows only the newest title.
            this.title = title;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChatOnlyRead(title);
        }
    }

    @Override
    public void onChatOnlyRead(String title) {
        OnChatOnlyReadCommand command = new OnChatOnlyReadCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatOnlyRead(title);
        }

        mViewCommands.afterApply(command);
    }

    public class OnChatOnlyReadBuyCommand extends ViewCommand<MessagesView> {
        public final String title;

        OnChatOnlyReadBuyCommand(String title) {
            super("exception", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChatOnlyReadBuy(title);
        }
    }

    /**
     * OnChatOnlyReadBuyCommand is its own class, so it and OnChatOnlyReadCommand can both be
     * queued at once and both are replayed in the order they were last called.
     */
    @Override
    public void onChatOnlyReadBuy(String title) {
        OnChatOnlyReadBuyCommand command = new OnChatOnlyReadBuyCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChatOnlyReadBuy(title);
        }

        mViewCommands.afterApply(command);
    }

    public class OnSendMessageCommand extends ViewCommand<MessagesView> {
        public final boolean gluing;

        OnSendMessageCommand(boolean gluing) {
            // OneExecutionStateStrategy appends in beforeApply and removes the same command in
            // afterApply, so the command stays queued only until it has reached a view once.
            super("onSendMessage", OneExecutionStateStrategy.class);
            this.gluing = gluing;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onSendMessage(gluing);
        }
    }

    /**
     * Example: with one view attached, onSendMessage(true) is appended, delivered, then removed by
     * afterApply, leaving the queue as it was; with no view attached it stays queued and is
     * delivered once on the next attach.
     */
    @Override
    public void onSendMessage(boolean gluing) {
        OnSendMessageCommand command = new OnSendMessageCommand(gluing);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onSendMessage(gluing);
        }

        mViewCommands.afterApply(command);
    }

    public class OnClearMessageCommand extends ViewCommand<MessagesView> {
        OnClearMessageCommand() {
            // One-shot like the other OneExecutionStateStrategy commands: queued only while no
            // view is attached, then delivered once and removed.
            super("onClearMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onClearMessage();
        }
    }

    @Override
    public void onClearMessage() {
        OnClearMessageCommand command = new OnClearMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onClearMessage();
        }

        mViewCommands.afterApply(command);
    }

    public class OnClearMessagesCommand extends ViewCommand<MessagesView> {
        OnClearMessagesCommand() {
            super("onClearMessages", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onClearMessages();
        }
    }

    @Override
    public void onClearMessages() {
        // Unlike the single-per-class strategy, repeated calls while no view is attached each add
        // their own command, so replay calls onClearMessages once per missed call.
        OnClearMessagesCommand command = new OnClearMessagesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onClearMessages();
        }

        mViewCommands.afterApply(command);
    }

    public class OnSendSuggestedCommand extends ViewCommand<MessagesView> {
        OnSendSuggestedCommand() {
            super("onSendSuggested", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onSendSuggested();
        }
    }

    @Override
    public void onSendSuggested() {
        // Queued only while no view is there to receive it; after one delivery it is gone and is
        // not replayed again.
        OnSendSuggestedCommand command = new OnSendSuggestedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onSendSuggested();
        }

        mViewCommands.afterApply(command);
    }

    public class OnAddMessageCommand extends ViewCommand<MessagesView> {
        public final Message message;
        public final boolean in;

        OnAddMessageCommand(Message message, boolean in) {
            // Each incoming message gets its own queued command; nothing here merges or drops
            // duplicates of the same message.
            super("onAddMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.in = in;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onAddMessage(message, in);
        }
    }

    /**
     * Example: three onAddMessage calls while no view is attached queue three commands, and the
     * next attaching view receives all three in call order, after which each is removed.
     */
    @Override
    public void onAddMessage(Message message, boolean in) {
        OnAddMessageCommand command = new OnAddMessageCommand(message, in);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onAddMessage(message, in);
        }

        mViewCommands.afterApply(command);
    }

    public class OnReadMessageCommand extends ViewCommand<MessagesView> {
        OnReadMessageCommand() {
            super("onReadMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onReadMessage();
        }
    }

    @Override
    public void onReadMessage() {
        // Delivered once to the views present; a view attaching later gets it only if it was
        // queued while none was attached.
        OnReadMessageCommand command = new OnReadMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onReadMessage();
        }

        mViewCommands.afterApply(command);
    }

    public class OnGetFullUserProfileCommand extends ViewCommand<MessagesView> {
        public final User user;

        OnGetFullUserProfileCommand(User user) {
            super("onGetFullUserProfile", OneExecutionStateStrategy.class);
            // The user reference is stored as given and passed unchanged to the view on delivery
            // or replay.
            this.user = user;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onGetFullUserProfile(user);
        }
    }

    @Override
    public void onGetFullUserProfile(User user) {
        OnGetFullUserProfileCommand command = new OnGetFullUserProfileCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onGetFullUserProfile(user);
        }

        mViewCommands.afterApply(command);
    }

    public class OnChangeMessageCommand extends ViewCommand<MessagesView> {
        public final Message message;

        OnChangeMessageCommand(Message message) {
            super("onChangeMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onChangeMessage(message);
        }
    }

    /**
     * The message reference is forwarded unchanged; deciding what to update in the list is left to
     * the view.
     */
    @Override
    public void onChangeMessage(Message message) {
        OnChangeMessageCommand command = new OnChangeMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onChangeMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class OnDeleteMessageCommand extends ViewCommand<MessagesView> {
        public final int index;

        OnDeleteMessageCommand(int index) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onDeleteMessage(index);
        }
    }

    /**
     * index is forwarded as given with no range check here; an index valid at call time can be
     * stale when replayed after other list changes have already reached the view.
     */
    @Override
    public void onDeleteMessage(int index) {
        OnDeleteMessageCommand command = new OnDeleteMessageCommand(index);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onDeleteMessage(index);
        }

        mViewCommands.afterApply(command);
    }

    public class OnInsertMessageCommand extends ViewCommand<MessagesView> {
        public final int index;

        OnInsertMessageCommand(int index) {
            super("onInsertMessage", OneExecutionStateStrategy.class);
            // Insert, delete and move commands are separate one-shot classes, so queued list edits
            // are replayed in their original order.
            this.index = index;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onInsertMessage(index);
        }
    }

    @Override
    public void onInsertMessage(int index) {
        OnInsertMessageCommand command = new OnInsertMessageCommand(index);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onInsertMessage(index);
        }

        mViewCommands.afterApply(command);
    }

    public class OnMoveMessageCommand extends ViewCommand<MessagesView> {
        public final int indexFrom;
        public final int indexTo;

        /**
         * The first argument is named index but is stored in indexFrom, and onMoveMessage passes
         * indexFrom into it, so the from-then-to order reaches the view intact.
         */
        OnMoveMessageCommand(int index, int indexTo) {
            super("onMoveMessage", OneExecutionStateStrategy.class);
            this.indexFrom = index;
            this.indexTo = indexTo;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onMoveMessage(indexFrom, indexTo);
        }
    }

    @Override
    public void onMoveMessage(int indexFrom, int indexTo) {
        OnMoveMessageCommand command = new OnMoveMessageCommand(indexFrom, indexTo);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onMoveMessage(indexFrom, indexTo);
        }

        mViewCommands.afterApply(command);
    }

    public class OnFinishActivityCommand extends ViewCommand<MessagesView> {
        public final int result;

        /**
         * result is stored as an int and passed unchanged; its meaning is decided by the view
         * method.
         */
        OnFinishActivityCommand(int result) {
            super("onFinishActivity", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onFinishActivity(result);
        }
    }

    @Override
    public void onFinishActivity(int result) {
        OnFinishActivityCommand command = new OnFinishActivityCommand(result);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onFinishActivity(result);
        }

        mViewCommands.afterApply(command);
    }

    public class OnGetOnlineStatusCommand extends ViewCommand<MessagesView> {
        public final int online;
        public final String onlineStatus;

        /**
         * online and onlineStatus are captured together so one replayed call carries both values.
         */
        OnGetOnlineStatusCommand(int online, String onlineStatus) {
            super("onGetOnlineStatus", OneExecutionStateStrategy.class);
            this.online = online;
            this.onlineStatus = onlineStatus;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onGetOnlineStatus(online, onlineStatus);
        }
    }

    @Override
    public void onGetOnlineStatus(int online, String onlineStatus) {
        OnGetOnlineStatusCommand command = new OnGetOnlineStatusCommand(online, onlineStatus);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onGetOnlineStatus(online, onlineStatus);
        }

        mViewCommands.afterApply(command);
    }

    public class OnSendVerificationEmailCommand extends ViewCommand<MessagesView> {
        public final String message;

        OnSendVerificationEmailCommand(String message) {
            super("onSendVerificationEmail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onSendVerificationEmail(message);
        }
    }

    /**
     * With no view attached the message text waits in the queue and is shown once on the next
     * attach, not on every later attach.
     */
    @Override
    public void onSendVerificationEmail(String message) {
        OnSendVerificationEmailCommand command = new OnSendVerificationEmailCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onSendVerificationEmail(message);
        }

        mViewCommands.afterApply(command);
    }

    public class OnBlockContactCommand extends ViewCommand<MessagesView> {
        OnBlockContactCommand() {
            super("onBlockContact", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onBlockContact();
        }
    }

    /**
     * One-shot: after one delivery the command is removed, so re-attaching views do not repeat
     * onBlockContact.
     */
    @Override
    public void onBlockContact() {
        OnBlockContactCommand command = new OnBlockContactCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onBlockContact();
        }

        mViewCommands.afterApply(command);
    }

    public class OnStartTypingCommand extends ViewCommand<MessagesView> {
        OnStartTypingCommand() {
            super("onStartTyping", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onStartTyping();
        }
    }

    /**
     * onStartTyping and onStopTyping are separate one-shot commands; if both are called while no
     * view is attached, both are queued and replayed in call order, start before stop.
     */
    @Override
    public void onStartTyping() {
        OnStartTypingCommand command = new OnStartTypingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onStartTyping();
        }

        mViewCommands.afterApply(command);
    }

    public class OnStopTypingCommand extends ViewCommand<MessagesView> {
        OnStopTypingCommand() {
            super("onStopTyping", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onStopTyping();
        }
    }

    /**
     * Without its own queued entry, a view that attached after a missed start would keep the
     * typing state on; both calls wait in the queue in order.
     */
    @Override
    public void onStopTyping() {
        OnStopTypingCommand command = new OnStopTypingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onStopTyping();
        }

        mViewCommands.afterApply(command);
    }

    public class OnBuyAbonementCommand extends ViewCommand<MessagesView> {
        OnBuyAbonementCommand() {
            super("onBuyAbonement", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onBuyAbonement();
        }
    }

    /**
     * Delivered once; a later attach does not repeat onBuyAbonement unless it was called while no
     * view was attached.
     */
    @Override
    public void onBuyAbonement() {
        OnBuyAbonementCommand command = new OnBuyAbonementCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onBuyAbonement();
        }

        mViewCommands.afterApply(command);
    }

    public class OnConfirmDeleteMessageCommand extends ViewCommand<MessagesView> {
        public final Message message;

        OnConfirmDeleteMessageCommand(Message message) {
            super("onConfirmDeleteMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onConfirmDeleteMessage(message);
        }
    }

    /**
     * The message to confirm is stored with the command so a delayed delivery still refers to it.
     */
    @Override
    public void onConfirmDeleteMessage(Message message) {
        OnConfirmDeleteMessageCommand command = new OnConfirmDeleteMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onConfirmDeleteMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class OnShowProgressCommand extends ViewCommand<MessagesView> {
        OnShowProgressCommand() {
            // AddToEndStrategy appends every call and never removes anything, neither in
            // beforeApply nor in afterApply, so each onShowProgress call stays queued for every
            // later replay.
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class OnHideProgressCommand extends ViewCommand<MessagesView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onHideProgress();
        }
    }

    /**
     * Example: show, hide, show while views are attached leaves three commands queued; a new view
     * replays all three in order and ends with progress shown.
     */
    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class OnShowErrorCommand extends ViewCommand<MessagesView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            // Each call keeps its own message, since AddToEndStrategy never replaces an earlier
            // entry.
            this.message = message;
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onShowError(message);
        }
    }

    /**
     * Two onShowError calls with an onHideError between them leave three queued commands, and
     * replay runs show, hide, show in that order.
     */
    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class OnHideErrorCommand extends ViewCommand<MessagesView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onHideError();
        }
    }

    @Override
    public void onHideError() {
        // Queued alongside the error commands rather than removing them, so the hide takes effect
        // on replay only by running after the earlier show.
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(command);
    }

    public class OnTimeoutCommand extends ViewCommand<MessagesView> {
        OnTimeoutCommand() {
            // Every timeout call is appended and kept, so a view attaching after several timeouts
            // receives onTimeout once per call.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(MessagesView mvpView) {
            mvpView.onTimeout();
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessagesView view : mViews) {
            view.onTimeout();
        }

        // For AddToEndStrategy afterApply changes nothing; the command stays in the queue as long
        // as the queue exists.
        mViewCommands.afterApply(command);
    }
}
