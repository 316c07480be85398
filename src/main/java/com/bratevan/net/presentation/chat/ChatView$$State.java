/*
 * Records each call a presenter makes on the chat screen and forwards it to every attached
 * ChatView, so the screen can be rebuilt after it detaches and reattaches. Each interface method
 * wraps its arguments in a nested ViewCommand subclass and passes it to mViewCommands.beforeApply,
 * where the command's state strategy decides whether to queue it. The method then calls the same
 * method on each view in mViews, and finally calls afterApply. AddToEndSingleStrategy keeps only
 * the newest command of that class, AddToEndStrategy keeps every one, OneExecutionStateStrategy
 * drops a command once it has been delivered, and SkipStrategy never queues it. When no view is
 * attached, a method returns before afterApply, so a queued command waits and is applied to the
 * next view that attaches.
 */
package com.bratevan.net.presentation.chat;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.models.ui.chat.ChatContextMenuUi;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatReadyPhraseRestrictionUi;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.models.ui.chat.ToolbarUserDataUi;
import com.bratevan.net.mvp.models.user.User;

/**
 * A presenter holds this object in place of a real screen and calls ChatView methods on it.
 * mViews, the set of attached views, and mViewCommands, the replay queue, both come from
 * MvpViewState, which replays the queue into each view as it attaches.
 */
public class ChatView$$State extends MvpViewState<ChatView> implements ChatView {
    /**
     * Uses AddToEndSingleStrategy, so only the latest empty-result call is kept for replay. A
     * reattached view sees the empty state once, however many times it was reported.
     */
    @Override
    public void onEmptyResult() {
        OnEmptyResultCommand onEmptyResultCommand = new OnEmptyResultCommand();
        // beforeApply must come first. It records the command even when no view is attached, which
        // is the only way a view that attaches later still receives this call.
        mViewCommands.beforeApply(onEmptyResultCommand);

        // A null or empty set means no view is attached right now. Returning here skips both the
        // forwarding and afterApply, and leaves the command in the queue exactly as beforeApply
        // placed it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same call with the same arguments, in the set's iteration
        // order. With two views attached, both are updated.
        for (ChatView view : mViews) {
            view.onEmptyResult();
        }

        // For AddToEndSingleStrategy this step leaves the queue unchanged. The same step matters
        // for the one-shot commands further down, because their strategy removes them from the
        // queue here, after delivery.
        mViewCommands.afterApply(onEmptyResultCommand);
    }

    /**
     * Only the newest OnLoadMessagesCommand survives in the queue. After two pages, say startIndex
     * 0 and count 20, then startIndex 20, count 20 and nextPage true, a reattached view is
     * replayed only the second call.
     */
    @Override
    public void onLoadMessages(int startIndex, int count, boolean nextPage) {
        // The three arguments are copied into final fields of the command, so a later replay uses
        // these exact values, not whatever the presenter holds at replay time.
        OnLoadMessagesCommand onLoadMessagesCommand = new OnLoadMessagesCommand(startIndex, count, nextPage);
        mViewCommands.beforeApply(onLoadMessagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onLoadMessages(startIndex, count, nextPage);
        }

        mViewCommands.afterApply(onLoadMessagesCommand);
    }

    /**
     * The constructor renames its arguments: member becomes companion and
     * allowIncomingImageMessages becomes allowImageMessages. Values are matched by position, so
     * keep the order if either signature changes.
     */
    @Override
    public void onShowContextMenu(User member, boolean allowIncomingImageMessages) {
        // The User is stored by reference. If that object is changed before a replay, the replayed
        // menu sees the changed object.
        OnShowContextMenuCommand onShowContextMenuCommand = new OnShowContextMenuCommand(member, allowIncomingImageMessages);
        mViewCommands.beforeApply(onShowContextMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowContextMenu(member, allowIncomingImageMessages);
        }

        mViewCommands.afterApply(onShowContextMenuCommand);
    }

    /**
     * Queued under AddToEndSingleStrategy, so a view that reattaches gets the status fragment
     * hidden again, once.
     */
    @Override
    public void onHideStatusFragment() {
        OnHideStatusFragmentCommand onHideStatusFragmentCommand = new OnHideStatusFragmentCommand();
        mViewCommands.beforeApply(onHideStatusFragmentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onHideStatusFragment();
        }

        mViewCommands.afterApply(onHideStatusFragmentCommand);
    }

    /**
     * Repeated toggles leave only the last value queued. Calls with true, then false, then true
     * replay as a single call with true.
     */
    @Override
    public void onChangeFavorite(boolean isFavorite) {
        OnChangeFavoriteCommand onChangeFavoriteCommand = new OnChangeFavoriteCommand(isFavorite);
        mViewCommands.beforeApply(onChangeFavoriteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChangeFavorite(isFavorite);
        }

        mViewCommands.afterApply(onChangeFavoriteCommand);
    }

    /**
     * Takes no arguments, and the queue keeps at most one of these commands. Several
     * ready-exception reports therefore replay as a single call.
     */
    @Override
    public void onReadyException() {
        OnReadyExceptionCommand onReadyExceptionCommand = new OnReadyExceptionCommand();
        mViewCommands.beforeApply(onReadyExceptionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onReadyException();
        }

        mViewCommands.afterApply(onReadyExceptionCommand);
    }

    /**
     * The restriction object stays reachable from the queue until a newer call of this method
     * replaces its command.
     */
    @Override
    public void onChatException(ChatCommonRestrictionsUi chatRestrictionsUi) {
        OnChatExceptionCommand onChatExceptionCommand = new OnChatExceptionCommand(chatRestrictionsUi);
        mViewCommands.beforeApply(onChatExceptionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatException(chatRestrictionsUi);
        }

        mViewCommands.afterApply(onChatExceptionCommand);
    }

    /**
     * Its command is a different class from the one onChatException creates. Both can be queued at
     * the same time, and each is replaced only by a newer call of its own method.
     */
    @Override
    public void onChatEmailVerified(ChatEmailVerificationRestrictionUi emailVerificationUi) {
        OnChatEmailVerifiedCommand onChatEmailVerifiedCommand = new OnChatEmailVerifiedCommand(emailVerificationUi);
        mViewCommands.beforeApply(onChatEmailVerifiedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatEmailVerified(emailVerificationUi);
        }

        mViewCommands.afterApply(onChatEmailVerifiedCommand);
    }

    /**
     * Both the id and the restriction object are frozen into the command. A replay shows the
     * suggestion for the companion id given here, even if the presenter has since moved on.
     */
    @Override
    public void onChatSuggestSend(int companionUserId, ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi) {
        OnChatSuggestSendCommand onChatSuggestSendCommand = new OnChatSuggestSendCommand(companionUserId, chatReadyPhraseRestrictionUi);
        mViewCommands.beforeApply(onChatSuggestSendCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatSuggestSend(companionUserId, chatReadyPhraseRestrictionUi);
        }

        mViewCommands.afterApply(onChatSuggestSendCommand);
    }

    /**
     * Carries no data. Because the command has its own class, an earlier onChatException command
     * is not removed from the queue by this call.
     */
    @Override
    public void onChatIsFullAccess() {
        OnChatIsFullAccessCommand onChatIsFullAccessCommand = new OnChatIsFullAccessCommand();
        mViewCommands.beforeApply(onChatIsFullAccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatIsFullAccess();
        }

        mViewCommands.afterApply(onChatIsFullAccessCommand);
    }

    /**
     * The long notice string is stored in the command field named title and handed back unchanged
     * when the command is replayed.
     */
    @Override
    public void onChatOnlyRead(String chatNoticeAnonymousReadabilityAndBuyAbonementFullAccess) {
        OnChatOnlyReadCommand onChatOnlyReadCommand = new OnChatOnlyReadCommand(chatNoticeAnonymousReadabilityAndBuyAbonementFullAccess);
        mViewCommands.beforeApply(onChatOnlyReadCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatOnlyRead(chatNoticeAnonymousReadabilityAndBuyAbonementFullAccess);
        }

        mViewCommands.afterApply(onChatOnlyReadCommand);
    }

    /**
     * Mirrors onChatOnlyRead with a separate command class, so a queued read-only command and a
     * queued read-only-buy command can both be replayed.
     */
    @Override
    public void onChatOnlyReadBuy(String chatNoticeReadabilityAndBuyAbonementFullAccess) {
        OnChatOnlyReadBuyCommand onChatOnlyReadBuyCommand = new OnChatOnlyReadBuyCommand(chatNoticeReadabilityAndBuyAbonementFullAccess);
        mViewCommands.beforeApply(onChatOnlyReadBuyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChatOnlyReadBuy(chatNoticeReadabilityAndBuyAbonementFullAccess);
        }

        mViewCommands.afterApply(onChatOnlyReadBuyCommand);
    }

    /**
     * One-shot delivery. If a view is attached, it runs now and afterApply removes it. If not, it
     * waits in the queue, runs once on the next attach, and is then removed.
     */
    @Override
    public void onSendMessage() {
        OnSendMessageCommand onSendMessageCommand = new OnSendMessageCommand();
        mViewCommands.beforeApply(onSendMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onSendMessage();
        }

        mViewCommands.afterApply(onSendMessageCommand);
    }

    /**
     * Clears a single message, unlike onClearMessages below. Both are one-shot, so neither is
     * replayed to a view that was attached when the call was made.
     */
    @Override
    public void onClearMessage() {
        OnClearMessageCommand onClearMessageCommand = new OnClearMessageCommand();
        mViewCommands.beforeApply(onClearMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onClearMessage();
        }

        mViewCommands.afterApply(onClearMessageCommand);
    }

    /**
     * A clear that arrives while detached is replayed once, in its place in the queue. Loads
     * queued before it run first, then the clear runs on the newly attached view.
     */
    @Override
    public void onClearMessages() {
        OnClearMessagesCommand onClearMessagesCommand = new OnClearMessagesCommand();
        mViewCommands.beforeApply(onClearMessagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onClearMessages();
        }

        mViewCommands.afterApply(onClearMessagesCommand);
    }

    /**
     * The index is the position at the moment of the call. If several adds queue up while
     * detached, they replay in call order, each with its own stored index.
     */
    @Override
    public void onAddMessage(int index) {
        OnAddMessageCommand onAddMessageCommand = new OnAddMessageCommand(index);
        mViewCommands.beforeApply(onAddMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onAddMessage(index);
        }

        mViewCommands.afterApply(onAddMessageCommand);
    }

    /**
     * Two overloads of onUpdateMessage exist. This one, taking an int id, produces
     * OnUpdateMessageCommand, and the MessageUi overload below produces OnUpdateMessage1Command.
     */
    @Override
    public void onUpdateMessage(int messageId) {
        OnUpdateMessageCommand onUpdateMessageCommand = new OnUpdateMessageCommand(messageId);
        mViewCommands.beforeApply(onUpdateMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onUpdateMessage(messageId);
        }

        mViewCommands.afterApply(onUpdateMessageCommand);
    }

    /**
     * Uses the suffixed command class so that it does not clash with the int overload's command.
     * Both command classes are one-shot.
     */
    @Override
    public void onUpdateMessage(MessageUi messageUi) {
        OnUpdateMessage1Command onUpdateMessage1Command = new OnUpdateMessage1Command(messageUi);
        mViewCommands.beforeApply(onUpdateMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onUpdateMessage(messageUi);
        }

        mViewCommands.afterApply(onUpdateMessage1Command);
    }

    /**
     * As with adds, the stored index is positional. A replayed delete removes whatever sits at
     * that index in the newly attached view.
     */
    @Override
    public void onDeleteMessage(int index) {
        OnDeleteMessageCommand onDeleteMessageCommand = new OnDeleteMessageCommand(index);
        mViewCommands.beforeApply(onDeleteMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onDeleteMessage(index);
        }

        mViewCommands.afterApply(onDeleteMessageCommand);
    }

    /**
     * Both indexes are captured now. A replay after detaching moves from the same indexFrom to the
     * same indexTo, for example from 5 to 0.
     */
    @Override
    public void onMoveMessage(int indexFrom, int indexTo) {
        OnMoveMessageCommand onMoveMessageCommand = new OnMoveMessageCommand(indexFrom, indexTo);
        mViewCommands.beforeApply(onMoveMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onMoveMessage(indexFrom, indexTo);
        }

        mViewCommands.afterApply(onMoveMessageCommand);
    }

    /**
     * If no view is attached, the finish request stays queued and runs when a view next attaches.
     * Because it is one-shot, it runs only once.
     */
    @Override
    public void onFinishActivityWithResultOk() {
        OnFinishActivityWithResultOkCommand onFinishActivityWithResultOkCommand = new OnFinishActivityWithResultOkCommand();
        mViewCommands.beforeApply(onFinishActivityWithResultOkCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onFinishActivityWithResultOk();
        }

        mViewCommands.afterApply(onFinishActivityWithResultOkCommand);
    }

    /**
     * Same one-shot handling as the finish-with-result path, but a separate command class, so each
     * of the two can be pending on its own.
     */
    @Override
    public void onFinishActivityWithoutResult() {
        OnFinishActivityWithoutResultCommand onFinishActivityWithoutResultCommand = new OnFinishActivityWithoutResultCommand();
        mViewCommands.beforeApply(onFinishActivityWithoutResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onFinishActivityWithoutResult();
        }

        mViewCommands.afterApply(onFinishActivityWithoutResultCommand);
    }

    /**
     * statusText is stored in the command field onlineStatusTitle. Each status change is one-shot,
     * so one is not replayed after it has reached a view.
     */
    @Override
    public void onGetOnlineStatus(String statusText, boolean isOnline) {
        OnGetOnlineStatusCommand onGetOnlineStatusCommand = new OnGetOnlineStatusCommand(statusText, isOnline);
        mViewCommands.beforeApply(onGetOnlineStatusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onGetOnlineStatus(statusText, isOnline);
        }

        mViewCommands.afterApply(onGetOnlineStatusCommand);
    }

    /**
     * One-shot, so the verification-email step reaches a view exactly once, either immediately or
     * on the next attach.
     */
    @Override
    public void onSendVerificationEmail() {
        OnSendVerificationEmailCommand onSendVerificationEmailCommand = new OnSendVerificationEmailCommand();
        mViewCommands.beforeApply(onSendVerificationEmailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onSendVerificationEmail();
        }

        mViewCommands.afterApply(onSendVerificationEmailCommand);
    }

    /**
     * Delivered once. Several calls made while detached are all queued and replayed in order, then
     * each is removed after it runs.
     */
    @Override
    public void onBlockContact() {
        OnBlockContactCommand onBlockContactCommand = new OnBlockContactCommand();
        mViewCommands.beforeApply(onBlockContactCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onBlockContact();
        }

        mViewCommands.afterApply(onBlockContactCommand);
    }

    /**
     * resId is stored as typingStringResourceId and passed through as a plain int, without lookup.
     */
    @Override
    public void onStartTyping(int resId) {
        OnStartTypingCommand onStartTypingCommand = new OnStartTypingCommand(resId);
        mViewCommands.beforeApply(onStartTypingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onStartTyping(resId);
        }

        mViewCommands.afterApply(onStartTypingCommand);
    }

    /**
     * One-shot, like the other action-style calls in this group, so reattaching never repeats the
     * purchase step.
     */
    @Override
    public void onBuyAbonement() {
        OnBuyAbonementCommand onBuyAbonementCommand = new OnBuyAbonementCommand();
        mViewCommands.beforeApply(onBuyAbonementCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onBuyAbonement();
        }

        mViewCommands.afterApply(onBuyAbonementCommand);
    }

    /**
     * The MessageUi reference is kept only until the command is delivered. After afterApply
     * removes the command, the queue no longer holds it.
     */
    @Override
    public void onConfirmDeleteMessage(MessageUi message) {
        OnConfirmDeleteMessageCommand onConfirmDeleteMessageCommand = new OnConfirmDeleteMessageCommand(message);
        mViewCommands.beforeApply(onConfirmDeleteMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onConfirmDeleteMessage(message);
        }

        mViewCommands.afterApply(onConfirmDeleteMessageCommand);
    }

    /**
     * isAllowed is frozen into the command. Two calls made while detached replay as two calls,
     * false then true for example, in that order.
     */
    @Override
    public void onSetImageMessagesAccessStatus(boolean isAllowed) {
        OnSetImageMessagesAccessStatusCommand onSetImageMessagesAccessStatusCommand = new OnSetImageMessagesAccessStatusCommand(isAllowed);
        mViewCommands.beforeApply(onSetImageMessagesAccessStatusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onSetImageMessagesAccessStatus(isAllowed);
        }

        mViewCommands.afterApply(onSetImageMessagesAccessStatusCommand);
    }

    /**
     * The menu data object is stored by reference, so a replay sees its state at replay time, not
     * at call time.
     */
    @Override
    public void onShowMessageContextMenu(ChatContextMenuUi messageContextMenuUi) {
        OnShowMessageContextMenuCommand onShowMessageContextMenuCommand = new OnShowMessageContextMenuCommand(messageContextMenuUi);
        mViewCommands.beforeApply(onShowMessageContextMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowMessageContextMenu(messageContextMenuUi);
        }

        mViewCommands.afterApply(onShowMessageContextMenuCommand);
    }

    /**
     * The text to edit is captured now. A replay after reattaching starts editing with that same
     * string.
     */
    @Override
    public void onStartEditMessage(String editMessageText) {
        OnStartEditMessageCommand onStartEditMessageCommand = new OnStartEditMessageCommand(editMessageText);
        mViewCommands.beforeApply(onStartEditMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onStartEditMessage(editMessageText);
        }

        mViewCommands.afterApply(onStartEditMessageCommand);
    }

    /**
     * Delivered once. If start and stop are both queued while detached, they replay in the order
     * they were called.
     */
    @Override
    public void onStopEditMessage() {
        OnStopEditMessageCommand onStopEditMessageCommand = new OnStopEditMessageCommand();
        mViewCommands.beforeApply(onStopEditMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onStopEditMessage();
        }

        mViewCommands.afterApply(onStopEditMessageCommand);
    }

    /**
     * The text is copied to the clipboard only when the command reaches a view, which may be later
     * than this call.
     */
    @Override
    public void onCopyTextMessageToClipboard(String messageText) {
        OnCopyTextMessageToClipboardCommand onCopyTextMessageToClipboardCommand = new OnCopyTextMessageToClipboardCommand(messageText);
        mViewCommands.beforeApply(onCopyTextMessageToClipboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onCopyTextMessageToClipboard(messageText);
        }

        mViewCommands.afterApply(onCopyTextMessageToClipboardCommand);
    }

    /**
     * Activate and deactivate have separate one-shot command classes. If both are queued, replay
     * order follows call order, so the last call decides the final button state.
     */
    @Override
    public void onActivateSendButton() {
        OnActivateSendButtonCommand onActivateSendButtonCommand = new OnActivateSendButtonCommand();
        mViewCommands.beforeApply(onActivateSendButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onActivateSendButton();
        }

        mViewCommands.afterApply(onActivateSendButtonCommand);
    }

    /**
     * Pairs with onActivateSendButton. Neither command stays in the queue after delivery.
     */
    @Override
    public void onDeactivateSendButton() {
        OnDeactivateSendButtonCommand onDeactivateSendButtonCommand = new OnDeactivateSendButtonCommand();
        mViewCommands.beforeApply(onDeactivateSendButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onDeactivateSendButton();
        }

        mViewCommands.afterApply(onDeactivateSendButtonCommand);
    }

    /**
     * Toolbar data is one-shot here. A view that attaches after delivery does not get the toolbar
     * filled again from this queue.
     */
    @Override
    public void onFillToolbar(ToolbarUserDataUi toolbarUserData) {
        OnFillToolbarCommand onFillToolbarCommand = new OnFillToolbarCommand(toolbarUserData);
        mViewCommands.beforeApply(onFillToolbarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onFillToolbar(toolbarUserData);
        }

        mViewCommands.afterApply(onFillToolbarCommand);
    }

    /**
     * SkipStrategy neither queues in beforeApply nor removes anything in afterApply. The click
     * reaches only views attached now, and with none attached it is lost.
     */
    @Override
    public void onHomeButtonClick() {
        OnHomeButtonClickCommand onHomeButtonClickCommand = new OnHomeButtonClickCommand();
        mViewCommands.beforeApply(onHomeButtonClickCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onHomeButtonClick();
        }

        mViewCommands.afterApply(onHomeButtonClickCommand);
    }

    /**
     * Dropped when no view is attached, like the home-button call, because its command uses
     * SkipStrategy.
     */
    @Override
    public void onInsertEmotionButtonClick() {
        OnInsertEmotionButtonClickCommand onInsertEmotionButtonClickCommand = new OnInsertEmotionButtonClickCommand();
        mViewCommands.beforeApply(onInsertEmotionButtonClickCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onInsertEmotionButtonClick();
        }

        mViewCommands.afterApply(onInsertEmotionButtonClickCommand);
    }

    /**
     * The companion id rides along with the click, but with no attached view neither the click nor
     * the id is kept.
     */
    @Override
    public void onInsertReadyPhraseButtonClick(int companionUserId) {
        OnInsertReadyPhraseButtonClickCommand onInsertReadyPhraseButtonClickCommand = new OnInsertReadyPhraseButtonClickCommand(companionUserId);
        mViewCommands.beforeApply(onInsertReadyPhraseButtonClickCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onInsertReadyPhraseButtonClick(companionUserId);
        }

        mViewCommands.afterApply(onInsertReadyPhraseButtonClickCommand);
    }

    /**
     * The message text is stored and delivered once, either now or on the next attach.
     */
    @Override
    public void onShowUnsetMessage(String messageText) {
        OnShowUnsetMessageCommand onShowUnsetMessageCommand = new OnShowUnsetMessageCommand(messageText);
        mViewCommands.beforeApply(onShowUnsetMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowUnsetMessage(messageText);
        }

        mViewCommands.afterApply(onShowUnsetMessageCommand);
    }

    /**
     * The argument member is stored in the command field companion. The dialog is one-shot, so it
     * is not shown twice after reattaching.
     */
    @Override
    public void onShowNotSuitableFilterDialog(User member) {
        OnShowNotSuitableFilterDialogCommand onShowNotSuitableFilterDialogCommand = new OnShowNotSuitableFilterDialogCommand(member);
        mViewCommands.beforeApply(onShowNotSuitableFilterDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowNotSuitableFilterDialog(member);
        }

        mViewCommands.afterApply(onShowNotSuitableFilterDialogCommand);
    }

    /**
     * pos is stored as position. Opening the viewer at index 3, for example, replays with index 3
     * if this call arrives while detached.
     */
    @Override
    public void onShowFullScreenImage(FullScreenImageDataUi fullScreenImageDataUi, int pos) {
        OnShowFullScreenImageCommand onShowFullScreenImageCommand = new OnShowFullScreenImageCommand(fullScreenImageDataUi, pos);
        mViewCommands.beforeApply(onShowFullScreenImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowFullScreenImage(fullScreenImageDataUi, pos);
        }

        mViewCommands.afterApply(onShowFullScreenImageCommand);
    }

    /**
     * The dialog message is captured as given and delivered once.
     */
    @Override
    public void onShowConfirmEnabledImageMessagesDialog(String message) {
        OnShowConfirmEnabledImageMessagesDialogCommand onShowConfirmEnabledImageMessagesDialogCommand = new OnShowConfirmEnabledImageMessagesDialogCommand(message);
        mViewCommands.beforeApply(onShowConfirmEnabledImageMessagesDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowConfirmEnabledImageMessagesDialog(message);
        }

        mViewCommands.afterApply(onShowConfirmEnabledImageMessagesDialogCommand);
    }

    /**
     * One-shot, unlike onSetImageMessagesAccessStatus only in the method it calls. Each call
     * queued while detached replays separately.
     */
    @Override
    public void onChangeAccessIncomingImageMessages(boolean allowIncomingImageMessages) {
        OnChangeAccessIncomingImageMessagesCommand onChangeAccessIncomingImageMessagesCommand = new OnChangeAccessIncomingImageMessagesCommand(allowIncomingImageMessages);
        mViewCommands.beforeApply(onChangeAccessIncomingImageMessagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onChangeAccessIncomingImageMessages(allowIncomingImageMessages);
        }

        mViewCommands.afterApply(onChangeAccessIncomingImageMessagesCommand);
    }

    /**
     * Menu display is one-shot, so a view recreated after delivery does not reopen the menu.
     */
    @Override
    public void onShowUploadImageMenu() {
        OnShowUploadImageMenuCommand onShowUploadImageMenuCommand = new OnShowUploadImageMenuCommand();
        mViewCommands.beforeApply(onShowUploadImageMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowUploadImageMenu();
        }

        mViewCommands.afterApply(onShowUploadImageMenuCommand);
    }

    /**
     * Camera start is queued if no view is attached and fires once on the next attach.
     */
    @Override
    public void onActivateCamera() {
        OnActivateCameraCommand onActivateCameraCommand = new OnActivateCameraCommand();
        mViewCommands.beforeApply(onActivateCameraCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onActivateCamera();
        }

        mViewCommands.afterApply(onActivateCameraCommand);
    }

    /**
     * Permission requests are one-shot, so the same request is never reissued just because the
     * view reattached.
     */
    @Override
    public void onRequestCameraPermission() {
        OnRequestCameraPermissionCommand onRequestCameraPermissionCommand = new OnRequestCameraPermissionCommand();
        mViewCommands.beforeApply(onRequestCameraPermissionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onRequestCameraPermission();
        }

        mViewCommands.afterApply(onRequestCameraPermissionCommand);
    }

    /**
     * Delivered once, like the camera command, with its own command class.
     */
    @Override
    public void onShowGallery() {
        OnShowGalleryCommand onShowGalleryCommand = new OnShowGalleryCommand();
        mViewCommands.beforeApply(onShowGalleryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowGallery();
        }

        mViewCommands.afterApply(onShowGalleryCommand);
    }

    /**
     * Uses the same one-shot handling as the camera permission request, but queues independently
     * of it.
     */
    @Override
    public void onRequestReadStoragePermission() {
        OnRequestReadStoragePermissionCommand onRequestReadStoragePermissionCommand = new OnRequestReadStoragePermissionCommand();
        mViewCommands.beforeApply(onRequestReadStoragePermissionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onRequestReadStoragePermission();
        }

        mViewCommands.afterApply(onRequestReadStoragePermissionCommand);
    }

    /**
     * The permission screen is delivered once. A queued request and a queued screen replay in the
     * order they were called.
     */
    @Override
    public void onShowCameraPermissionScreen() {
        OnShowCameraPermissionScreenCommand onShowCameraPermissionScreenCommand = new OnShowCameraPermissionScreenCommand();
        mViewCommands.beforeApply(onShowCameraPermissionScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowCameraPermissionScreen();
        }

        mViewCommands.afterApply(onShowCameraPermissionScreenCommand);
    }

    /**
     * Mirrors the camera permission screen for storage, with a separate one-shot command.
     */
    @Override
    public void onShowReadStoragePermissionScreen() {
        OnShowReadStoragePermissionScreenCommand onShowReadStoragePermissionScreenCommand = new OnShowReadStoragePermissionScreenCommand();
        mViewCommands.beforeApply(onShowReadStoragePermissionScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowReadStoragePermissionScreen();
        }

        mViewCommands.afterApply(onShowReadStoragePermissionScreenCommand);
    }

    /**
     * Each progress update is a separate one-shot command. Five updates made while detached replay
     * as five calls in order, then all are removed.
     */
    @Override
    public void onUpdateProgress(MessageUi message) {
        OnUpdateProgressCommand onUpdateProgressCommand = new OnUpdateProgressCommand(message);
        mViewCommands.beforeApply(onUpdateProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onUpdateProgress(message);
        }

        mViewCommands.afterApply(onUpdateProgressCommand);
    }

    /**
     * Show and hide each have their own one-shot command class. If both are queued, the later call
     * wins on replay.
     */
    @Override
    public void showSendImageInterface() {
        ShowSendImageInterfaceCommand showSendImageInterfaceCommand = new ShowSendImageInterfaceCommand();
        mViewCommands.beforeApply(showSendImageInterfaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.showSendImageInterface();
        }

        mViewCommands.afterApply(showSendImageInterfaceCommand);
    }

    /**
     * Pairs with showSendImageInterface. Nothing stays queued after delivery.
     */
    @Override
    public void hideSendImageInterface() {
        HideSendImageInterfaceCommand hideSendImageInterfaceCommand = new HideSendImageInterfaceCommand();
        mViewCommands.beforeApply(hideSendImageInterfaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.hideSendImageInterface();
        }

        mViewCommands.afterApply(hideSendImageInterfaceCommand);
    }

    /**
     * Width and height are captured as two ints at call time, for example 640 and 480, and
     * replayed unchanged.
     */
    @Override
    public void onShowImageResolution(int widthImageView, int heightImageView) {
        OnShowImageResolutionCommand onShowImageResolutionCommand = new OnShowImageResolutionCommand(widthImageView, heightImageView);
        mViewCommands.beforeApply(onShowImageResolutionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowImageResolution(widthImageView, heightImageView);
        }

        mViewCommands.afterApply(onShowImageResolutionCommand);
    }

    @Override
    public void onMarkMessagesAsRead() {
        OnMarkMessagesAsReadCommand onMarkMessagesAsReadCommand = new OnMarkMessagesAsReadCommand();
        mViewCommands.beforeApply(onMarkMessagesAsReadCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onMarkMessagesAsRead();
        }

        mViewCommands.afterApply(onMarkMessagesAsReadCommand);
    }

    /**
     * AddToEndStrategy keeps every call. Three errors reported while detached replay as three
     * calls, and they are replayed again on every later attach, because afterApply never removes
     * them.
     */
    @Override
    public void onShowErrorWithStringResource(int messageResource) {
        OnShowErrorWithStringResourceCommand onShowErrorWithStringResourceCommand = new OnShowErrorWithStringResourceCommand(messageResource);
        mViewCommands.beforeApply(onShowErrorWithStringResourceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowErrorWithStringResource(messageResource);
        }

        mViewCommands.afterApply(onShowErrorWithStringResourceCommand);
    }

    /**
     * The MessageEntity stays referenced by the queue for as long as this view state lives,
     * because AddToEndStrategy never drops it.
     */
    @Override
    public void onSendImageMessage(MessageEntity messageEntity) {
        OnSendImageMessageCommand onSendImageMessageCommand = new OnSendImageMessageCommand(messageEntity);
        mViewCommands.beforeApply(onSendImageMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onSendImageMessage(messageEntity);
        }

        mViewCommands.afterApply(onSendImageMessageCommand);
    }

    /**
     * Every request stays queued. Each later attach receives every earlier request again, in
     * order.
     */
    @Override
    public void onRequestUploadingImages(int memberId) {
        OnRequestUploadingImagesCommand onRequestUploadingImagesCommand = new OnRequestUploadingImagesCommand(memberId);
        mViewCommands.beforeApply(onRequestUploadingImagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onRequestUploadingImages(memberId);
        }

        mViewCommands.afterApply(onRequestUploadingImagesCommand);
    }

    /**
     * Cancels are kept forever in call order. The long local id identifies which upload a replayed
     * cancel refers to.
     */
    @Override
    public void onCancelUpload(long messageImageLocalId) {
        OnCancelUploadCommand onCancelUploadCommand = new OnCancelUploadCommand(messageImageLocalId);
        mViewCommands.beforeApply(onCancelUploadCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onCancelUpload(messageImageLocalId);
        }

        mViewCommands.afterApply(onCancelUploadCommand);
    }

    /**
     * Show and hide progress are both kept under AddToEndStrategy. Replaying show, hide, show
     * leaves the progress shown, because the last replayed call decides.
     */
    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    /**
     * Pairs with onShowProgress. Each hide joins the permanent queue after any earlier shows.
     */
    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    /**
     * Error strings accumulate. After two errors and one hide, a reattached view replays all three
     * calls in that order.
     */
    @Override
    public void onShowError(String message) {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    /**
     * Hides the error on replay only if it comes after the matching onShowError in the queue,
     * which follows call order.
     */
    @Override
    public void onHideError() {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    /**
     * Timeouts accumulate in the queue like errors, so each reported timeout is replayed on every
     * attach.
     */
    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * Logout is kept permanently. Any view attached later to this state receives the logout call
     * again.
     */
    @Override
    public void onLogout() {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onLogoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatView view : mViews) {
            view.onLogout();
        }

        mViewCommands.afterApply(onLogoutCommand);
    }

    /**
     * Each nested command below stores a method's arguments in final fields and re-invokes that
     * method in apply. The queue calls apply when replaying to a view that attaches.
     */
    public class OnHideStatusFragmentCommand extends ViewCommand<ChatView> {
        OnHideStatusFragmentCommand() {
            // The first argument is a tag label, and the second is the strategy class that decides
            // how the queue keeps this command.
            super("hide_status_fragment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onHideStatusFragment();
        }
    }

    public class OnChangeFavoriteCommand extends ViewCommand<ChatView> {
        /**
         * Final, so every replay of this command passes the same boolean that the original call
         * received.
         */
        public final boolean isFavorite;

        OnChangeFavoriteCommand(boolean isFavorite) {
            super("change_favorite", AddToEndSingleStrategy.class);
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChangeFavorite(isFavorite);
        }
    }

    public class OnReadyExceptionCommand extends ViewCommand<ChatView> {
        OnReadyExceptionCommand() {
            super("ready_exception", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onReadyException();
        }
    }

    /**
     * Six command classes here share the tag "exception". AddToEndSingleStrategy replaces by
     * command class, so they do not displace one another, and each keeps its own latest entry.
     */
    public class OnChatExceptionCommand extends ViewCommand<ChatView> {
        public final ChatCommonRestrictionsUi chatRestrictionsUi;

        OnChatExceptionCommand(ChatCommonRestrictionsUi chatRestrictionsUi) {
            super("exception", AddToEndSingleStrategy.class);
            this.chatRestrictionsUi = chatRestrictionsUi;
        }

        /**
         * Runs on replay, handing back the stored restriction object unchanged.
         */
        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatException(chatRestrictionsUi);
        }
    }

    public class OnChatEmailVerifiedCommand extends ViewCommand<ChatView> {
        public final ChatEmailVerificationRestrictionUi emailVerificationUi;

        OnChatEmailVerifiedCommand(ChatEmailVerificationRestrictionUi emailVerificationUi) {
            super("exception", AddToEndSingleStrategy.class);
            this.emailVerificationUi = emailVerificationUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatEmailVerified(emailVerificationUi);
        }
    }

    public class OnChatSuggestSendCommand extends ViewCommand<ChatView> {
        /**
         * Both fields are set once in the constructor and read only in apply.
         */
        public final int companionUserId;
        public final ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi;

        OnChatSuggestSendCommand(int companionUserId, ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi) {
            super("exception", AddToEndSingleStrategy.class);
            this.companionUserId = companionUserId;
            this.chatReadyPhraseRestrictionUi = chatReadyPhraseRestrictionUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatSuggestSend(companionUserId, chatReadyPhraseRestrictionUi);
        }
    }

    public class OnChatIsFullAccessCommand extends ViewCommand<ChatView> {
        OnChatIsFullAccessCommand() {
            super("exception", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatIsFullAccess();
        }
    }

    /**
     * Stores the notice string under the name title, although onChatOnlyRead calls it by a longer
     * name.
     */
    public class OnChatOnlyReadCommand extends ViewCommand<ChatView> {
        public final String title;

        OnChatOnlyReadCommand(String title) {
            super("exception", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatOnlyRead(title);
        }
    }

    public class OnChatOnlyReadBuyCommand extends ViewCommand<ChatView> {
        public final String title;

        OnChatOnlyReadBuyCommand(String title) {
            super("exception", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChatOnlyReadBuy(title);
        }
    }

    /**
     * The classes from here to OnFillToolbarCommand use OneExecutionStateStrategy. Each entry is
     * removed by afterApply once it has run on a view.
     */
    public class OnSendMessageCommand extends ViewCommand<ChatView> {
        OnSendMessageCommand() {
            super("onSendMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onSendMessage();
        }
    }

    public class OnClearMessageCommand extends ViewCommand<ChatView> {
        OnClearMessageCommand() {
            super("onClearMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onClearMessage();
        }
    }

    public class OnClearMessagesCommand extends ViewCommand<ChatView> {
        OnClearMessagesCommand() {
            super("onClearMessages", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onClearMessages();
        }
    }

    /**
     * The index is kept as a value, so later changes to the presenter's list do not alter what a
     * replay passes.
     */
    public class OnAddMessageCommand extends ViewCommand<ChatView> {
        public final int index;

        OnAddMessageCommand(int index) {
            super("onAddMessage", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onAddMessage(index);
        }
    }

    public class OnUpdateMessageCommand extends ViewCommand<ChatView> {
        public final int messageId;

        OnUpdateMessageCommand(int messageId) {
            super("onUpdateMessage", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onUpdateMessage(messageId);
        }
    }

    /**
     * The suffix separates this class from OnUpdateMessageCommand, which serves the int overload
     * of onUpdateMessage.
     */
    public class OnUpdateMessage1Command extends ViewCommand<ChatView> {
        public final MessageUi messageUi;

        OnUpdateMessage1Command(MessageUi messageUi) {
            // Same tag as the int-id command, but a different class, and both are one-shot.
            super("onUpdateMessage", OneExecutionStateStrategy.class);
            this.messageUi = messageUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onUpdateMessage(messageUi);
        }
    }

    public class OnDeleteMessageCommand extends ViewCommand<ChatView> {
        public final int index;

        OnDeleteMessageCommand(int index) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onDeleteMessage(index);
        }
    }

    /**
     * Both positions are final and passed back in the same order, from first, then to.
     */
    public class OnMoveMessageCommand extends ViewCommand<ChatView> {
        public final int indexFrom;
        public final int indexTo;

        OnMoveMessageCommand(int indexFrom, int indexTo) {
            super("onMoveMessage", OneExecutionStateStrategy.class);
            this.indexFrom = indexFrom;
            this.indexTo = indexTo;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onMoveMessage(indexFrom, indexTo);
        }
    }

    public class OnFinishActivityWithResultOkCommand extends ViewCommand<ChatView> {
        OnFinishActivityWithResultOkCommand() {
            super("onFinishActivityWithResultOk", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onFinishActivityWithResultOk();
        }
    }

    public class OnFinishActivityWithoutResultCommand extends ViewCommand<ChatView> {
        OnFinishActivityWithoutResultCommand() {
            super("onFinishActivityWithoutResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onFinishActivityWithoutResult();
        }
    }

    /**
     * The status text and flag are kept together, so a replay passes a consistent pair.
     */
    public class OnGetOnlineStatusCommand extends ViewCommand<ChatView> {
        public final String onlineStatusTitle;
        public final boolean isOnline;

        OnGetOnlineStatusCommand(String onlineStatusTitle, boolean isOnline) {
            super("onGetOnlineStatus", OneExecutionStateStrategy.class);
            this.onlineStatusTitle = onlineStatusTitle;
            this.isOnline = isOnline;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onGetOnlineStatus(onlineStatusTitle, isOnline);
        }
    }

    public class OnSendVerificationEmailCommand extends ViewCommand<ChatView> {
        OnSendVerificationEmailCommand() {
            super("onSendVerificationEmail", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onSendVerificationEmail();
        }
    }

    public class OnBlockContactCommand extends ViewCommand<ChatView> {
        OnBlockContactCommand() {
            super("onBlockContact", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onBlockContact();
        }
    }

    /**
     * Holds the resource id passed to onStartTyping, re-sent as an int.
     */
    public class OnStartTypingCommand extends ViewCommand<ChatView> {
        public final int typingStringResourceId;

        OnStartTypingCommand(int typingStringResourceId) {
            super("onStartTyping", OneExecutionStateStrategy.class);
            this.typingStringResourceId = typingStringResourceId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onStartTyping(typingStringResourceId);
        }
    }

    public class OnBuyAbonementCommand extends ViewCommand<ChatView> {
        OnBuyAbonementCommand() {
            super("onBuyAbonement", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onBuyAbonement();
        }
    }

    /**
     * Holds the MessageUi for the confirm dialog until afterApply removes the command.
     */
    public class OnConfirmDeleteMessageCommand extends ViewCommand<ChatView> {
        public final MessageUi messageUi;

        OnConfirmDeleteMessageCommand(MessageUi messageUi) {
            super("onConfirmDeleteMessage", OneExecutionStateStrategy.class);
            this.messageUi = messageUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onConfirmDeleteMessage(messageUi);
        }
    }

    public class OnSetImageMessagesAccessStatusCommand extends ViewCommand<ChatView> {
        public final boolean isAllowed;

        OnSetImageMessagesAccessStatusCommand(boolean isAllowed) {
            super("onSetImageMessagesAccessStatus", OneExecutionStateStrategy.class);
            this.isAllowed = isAllowed;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onSetImageMessagesAccessStatus(isAllowed);
        }
    }

    public class OnShowMessageContextMenuCommand extends ViewCommand<ChatView> {
        public final ChatContextMenuUi chatContextMenuUi;

        OnShowMessageContextMenuCommand(ChatContextMenuUi chatContextMenuUi) {
            super("onShowMessageContextMenu", OneExecutionStateStrategy.class);
            this.chatContextMenuUi = chatContextMenuUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowMessageContextMenu(chatContextMenuUi);
        }
    }

    public class OnStartEditMessageCommand extends ViewCommand<ChatView> {
        public final String messageText;

        OnStartEditMessageCommand(String messageText) {
            super("onStartEditMessage", OneExecutionStateStrategy.class);
            this.messageText = messageText;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onStartEditMessage(messageText);
        }
    }

    public class OnStopEditMessageCommand extends ViewCommand<ChatView> {
        OnStopEditMessageCommand() {
            super("onStopEditMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onStopEditMessage();
        }
    }

    public class OnCopyTextMessageToClipboardCommand extends ViewCommand<ChatView> {
        public final String messageText;

        OnCopyTextMessageToClipboardCommand(String messageText) {
            super("onCopyTextMessageToClipboard", OneExecutionStateStrategy.class);
            this.messageText = messageText;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onCopyTextMessageToClipboard(messageText);
        }
    }

    public class OnActivateSendButtonCommand extends ViewCommand<ChatView> {
        OnActivateSendButtonCommand() {
            super("onActivateSendButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onActivateSendButton();
        }
    }

    public class OnDeactivateSendButtonCommand extends ViewCommand<ChatView> {
        OnDeactivateSendButtonCommand() {
            super("onDeactivateSendButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onDeactivateSendButton();
        }
    }

    public class OnFillToolbarCommand extends ViewCommand<ChatView> {
        public final ToolbarUserDataUi toolbarUserDataUi;

        OnFillToolbarCommand(ToolbarUserDataUi toolbarUserDataUi) {
            super("onFillToolbar", OneExecutionStateStrategy.class);
            this.toolbarUserDataUi = toolbarUserDataUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onFillToolbar(toolbarUserDataUi);
        }
    }

    /**
     * The three classes from here use SkipStrategy. Their apply runs only if a queue replays them,
     * and this strategy never places them in one.
     */
    public class OnHomeButtonClickCommand extends ViewCommand<ChatView> {
        OnHomeButtonClickCommand() {
            super("onHomeButtonClick", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onHomeButtonClick();
        }
    }

    public class OnInsertEmotionButtonClickCommand extends ViewCommand<ChatView> {
        OnInsertEmotionButtonClickCommand() {
            super("onInsertEmotionButtonClick", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onInsertEmotionButtonClick();
        }
    }

    /**
     * The id is stored for symmetry with the other commands, but it reaches a view only through
     * the direct call in the matching method.
     */
    public class OnInsertReadyPhraseButtonClickCommand extends ViewCommand<ChatView> {
        public final int companionUserId;

        OnInsertReadyPhraseButtonClickCommand(int companionUserId) {
            super("onInsertReadyPhraseButtonClick", SkipStrategy.class);
            this.companionUserId = companionUserId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onInsertReadyPhraseButtonClick(companionUserId);
        }
    }

    public class OnShowUnsetMessageCommand extends ViewCommand<ChatView> {
        public final String messageText;

        OnShowUnsetMessageCommand(String messageText) {
            super("onShowUnsetMessage", OneExecutionStateStrategy.class);
            this.messageText = messageText;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowUnsetMessage(messageText);
        }
    }

    /**
     * Keeps the User passed to onShowNotSuitableFilterDialog, under the name companion.
     */
    public class OnShowNotSuitableFilterDialogCommand extends ViewCommand<ChatView> {
        public final User companion;

        OnShowNotSuitableFilterDialogCommand(User companion) {
            super("onShowNotSuitableFilterDialog", OneExecutionStateStrategy.class);
            this.companion = companion;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowNotSuitableFilterDialog(companion);
        }
    }

    /**
     * Stores the image data and the position together. On replay, both are passed back in the
     * constructor's order.
     */
    public class OnShowFullScreenImageCommand extends ViewCommand<ChatView> {
        public final FullScreenImageDataUi fullScreenImageDataUi;
        public final int position;

        OnShowFullScreenImageCommand(FullScreenImageDataUi fullScreenImageDataUi, int position) {
            super("onShowFullScreenImage", OneExecutionStateStrategy.class);
            this.fullScreenImageDataUi = fullScreenImageDataUi;
            this.position = position;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowFullScreenImage(fullScreenImageDataUi, position);
        }
    }

    public class OnShowConfirmEnabledImageMessagesDialogCommand extends ViewCommand<ChatView> {
        public final String message;

        OnShowConfirmEnabledImageMessagesDialogCommand(String message) {
            super("onShowConfirmEnabledImageMessagesDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowConfirmEnabledImageMessagesDialog(message);
        }
    }

    /**
     * Holds one boolean, delivered once by the one-shot strategy.
     */
    public class OnChangeAccessIncomingImageMessagesCommand extends ViewCommand<ChatView> {
        public final boolean allowIncomingImageMessages;

        OnChangeAccessIncomingImageMessagesCommand(boolean allowIncomingImageMessages) {
            super("onChangeAccessIncomingImageMessages", OneExecutionStateStrategy.class);
            this.allowIncomingImageMessages = allowIncomingImageMessages;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onChangeAccessIncomingImageMessages(allowIncomingImageMessages);
        }
    }

    public class OnShowUploadImageMenuCommand extends ViewCommand<ChatView> {
        OnShowUploadImageMenuCommand() {
            super("onShowUploadImageMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowUploadImageMenu();
        }
    }

    public class OnActivateCameraCommand extends ViewCommand<ChatView> {
        OnActivateCameraCommand() {
            super("onActivateCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onActivateCamera();
        }
    }

    public class OnRequestCameraPermissionCommand extends ViewCommand<ChatView> {
        OnRequestCameraPermissionCommand() {
            super("onRequestCameraPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onRequestCameraPermission();
        }
    }

    public class OnShowGalleryCommand extends ViewCommand<ChatView> {
        OnShowGalleryCommand() {
            super("onShowGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowGallery();
        }
    }

    public class OnRequestReadStoragePermissionCommand extends ViewCommand<ChatView> {
        OnRequestReadStoragePermissionCommand() {
            super("onRequestReadStoragePermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onRequestReadStoragePermission();
        }
    }

    public class OnShowCameraPermissionScreenCommand extends ViewCommand<ChatView> {
        OnShowCameraPermissionScreenCommand() {
            super("onShowCameraPermissionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowCameraPermissionScreen();
        }
    }

    public class OnShowReadStoragePermissionScreenCommand extends ViewCommand<ChatView> {
        OnShowReadStoragePermissionScreenCommand() {
            super("onShowReadStoragePermissionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowReadStoragePermissionScreen();
        }
    }

    /**
     * Each instance holds one progress snapshot's MessageUi, and every instance is delivered and
     * then removed.
     */
    public class OnUpdateProgressCommand extends ViewCommand<ChatView> {
        public final MessageUi messageUi;

        OnUpdateProgressCommand(MessageUi messageUi) {
            super("onUpdateProgress", OneExecutionStateStrategy.class);
            this.messageUi = messageUi;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onUpdateProgress(messageUi);
        }
    }

    public class ShowSendImageInterfaceCommand extends ViewCommand<ChatView> {
        ShowSendImageInterfaceCommand() {
            super("showSendImageInterface", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showSendImageInterface();
        }
    }

    public class HideSendImageInterfaceCommand extends ViewCommand<ChatView> {
        HideSendImageInterfaceCommand() {
            super("hideSendImageInterface", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.hideSendImageInterface();
        }
    }

    /**
     * Width comes first, then height, both in the constructor and in apply. Swapping one without
     * the other would invert the resolution.
     */
    public class OnShowImageResolutionCommand extends ViewCommand<ChatView> {
        public final int widthImageView;
        public final int heightImageView;

        OnShowImageResolutionCommand(int widthImageView, int heightImageView) {
            super("onShowImageResolution", OneExecutionStateStrategy.class);
            this.widthImageView = widthImageView;
            this.heightImageView = heightImageView;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowImageResolution(widthImageView, heightImageView);
        }
    }

    public class OnMarkMessagesAsReadCommand extends ViewCommand<ChatView> {
        OnMarkMessagesAsReadCommand() {
            super("onMarkMessagesAsRead", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onMarkMessagesAsRead();
        }
    }

    /**
     * The classes from here to OnLogoutCommand use AddToEndStrategy. Every instance stays queued
     * and is reapplied on each attach.
     */
    public class OnShowErrorWithStringResourceCommand extends ViewCommand<ChatView> {
        public final int stringResourceId;

        OnShowErrorWithStringResourceCommand(int stringResourceId) {
            super("onShowErrorWithStringResource", AddToEndStrategy.class);
            this.stringResourceId = stringResourceId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowErrorWithStringResource(stringResourceId);
        }
    }

    /**
     * The entity is kept by reference for the whole life of the queue, because this strategy never
     * removes it.
     */
    public class OnSendImageMessageCommand extends ViewCommand<ChatView> {
        public final MessageEntity messageEntity;

        OnSendImageMessageCommand(MessageEntity messageEntity) {
            super("onSendImageMessage", AddToEndStrategy.class);
            this.messageEntity = messageEntity;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onSendImageMessage(messageEntity);
        }
    }

    public class OnRequestUploadingImagesCommand extends ViewCommand<ChatView> {
        public final int memberId;

        OnRequestUploadingImagesCommand(int memberId) {
            super("onRequestUploadingImages", AddToEndStrategy.class);
            this.memberId = memberId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onRequestUploadingImages(memberId);
        }
    }

    /**
     * The id is a long, matching the onCancelUpload parameter, and is stored without narrowing.
     */
    public class OnCancelUploadCommand extends ViewCommand<ChatView> {
        public final long messageImageLocalId;

        OnCancelUploadCommand(long messageImageLocalId) {
            super("onCancelUpload", AddToEndStrategy.class);
            this.messageImageLocalId = messageImageLocalId;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onCancelUpload(messageImageLocalId);
        }
    }

    /**
     * Carries no data. Its place in the queue relative to OnHideProgressCommand decides the
     * replayed progress state.
     */
    public class OnShowProgressCommand extends ViewCommand<ChatView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<ChatView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onHideProgress();
        }
    }

    /**
     * Keeps the error string. Repeated errors each get their own permanent entry.
     */
    public class OnShowErrorCommand extends ViewCommand<ChatView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<ChatView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<ChatView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onTimeout();
        }
    }

    /**
     * A permanent entry, so logout is delivered again to any view attached afterward.
     */
    public class OnLogoutCommand extends ViewCommand<ChatView> {
        OnLogoutCommand() {
            super("onLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onLogout();
        }
    }

    /**
     * Uses AddToEndSingleStrategy with the tag "main", shared with OnEmptyResultCommand. A newer
     * load removes the older load entry and is appended at the end.
     */
    public class OnLoadMessagesCommand extends ViewCommand<ChatView> {
        public final int startIndex;
        public final int count;
        public final boolean nextPage;

        OnLoadMessagesCommand(int startIndex, int count, boolean nextPage) {
            // Replacement also moves the entry to the end. Calling load, then empty result, then
            // load again leaves the queue as empty, then load, so the replay ends with the load.
            super("main", AddToEndSingleStrategy.class);
            this.startIndex = startIndex;
            this.count = count;
            this.nextPage = nextPage;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onLoadMessages(startIndex, count, nextPage);
        }
    }

    /**
     * A separate class from the load command despite the shared tag, so at most one of each of the
     * two is queued.
     */
    public class OnEmptyResultCommand extends ViewCommand<ChatView> {
        OnEmptyResultCommand() {
            super("main", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.onEmptyResult();
        }
    }

    /**
     * The only class using the "context_menu" tag. Under AddToEndSingleStrategy, only the latest
     * companion and flag pair is kept.
     */
    public class OnShowContextMenuCommand extends ViewCommand<ChatView> {
        public final User companion;
        public final boolean allowImageMessages;

        OnShowContextMenuCommand(User companion, boolean allowImageMessages) {
            super("context_menu", AddToEndSingleStrategy.class);
            this.companion = companion;
            this.allowImageMessages = allowImageMessages;
        }

        @Override
        public void apply(ChatView mvpView) {
            // Passes the stored companion and flag back in the order the view method expects, the
            // User first and the boolean second.
            mvpView.onShowContextMenu(companion, allowImageMessages);
        }
    }
}
