/*
 * Records each call made on the contacts view as a command and forwards it to the views attached
 * right now. Whether the command is then kept or dropped depends on its strategy. Every method
 * follows one order: build the command, let the shared queue apply the strategy, return early if
 * no view is attached, otherwise call each view and let the strategy finish. Most commands use
 * OneExecutionStateStrategy and reach views once. The empty-result state is kept, the load result
 * is kept only in its latest form, and typing notices are never stored.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.mvp.models.contacts.Contact;

import java.util.List;

/**
 * Because it implements ContactsView, the presenter can call it at any time. mViews holds the
 * attached views, and mViewCommands holds the queue that is replayed when a view attaches.
 */
public class ContactsView$$State extends MvpViewState<ContactsView> implements ContactsView {

    @Override
    public void onEmptyResult(String title, String message) {
        // SingleStateStrategy clears the queue before adding this command. Every command still
        // waiting, for example an undelivered onShowProgress or onGetItems, is dropped, and only
        // the empty-result state remains.
        OnEmptyResultCommand command = new OnEmptyResultCommand(title, message);
        mViewCommands.beforeApply(command);

        // When no view is attached, afterApply is skipped; the command is left in the queue and is
        // delivered when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onEmptyResult(title, message);
        }

        // SingleStateStrategy removes nothing here, so the empty state stays queued and is shown
        // again to every view attached later; only another onEmptyResult call replaces it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onClear() {
        // With a view attached, the command is added and then removed at afterApply, so it is
        // never replayed. Without a view it waits and runs once on attach.
        OnClearCommand command = new OnClearCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onClear();
        }

        // Removes the command just delivered, so a view that attaches later does not clear its
        // list again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onGetItems(List<Object> items) {
        // The command holds the caller's list reference; if it waits for a view, that view
        // receives the list as it is at delivery time.
        OnGetItemsCommand command = new OnGetItemsCommand(items);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onGetItems(items);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onSuccessLoad(boolean nextPage) {
        // AddToEndSingleStrategy drops any queued command of this type before adding the new one,
        // so after calls with true and then false only the false result is replayed.
        OnSuccessLoadCommand command = new OnSuccessLoadCommand(nextPage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onSuccessLoad(nextPage);
        }

        // Nothing is removed after delivery; the latest load result keeps being replayed to each
        // newly attached view.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onMarkAllMessagesAsRead() {
        // Run-once command: if no view is attached it waits, so the mark-all action still runs
        // when the next view attaches.
        OnMarkAllMessagesAsReadCommand command = new OnMarkAllMessagesAsReadCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onMarkAllMessagesAsRead();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowMarkAllMessagesDialog() {
        // Each call queues its own dialog command. Two calls while detached show the dialog twice
        // on attach, because run-once commands are not merged.
        OnShowMarkAllMessagesDialogCommand command = new OnShowMarkAllMessagesDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onShowMarkAllMessagesDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onSuccessDeleteContact(Contact contact) {
        OnSuccessDeleteContactCommand command = new OnSuccessDeleteContactCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onSuccessDeleteContact(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onUpdateContact(Contact contact) {
        // Several contact calls can wait together while detached. They are delivered in the order
        // they were called, for example onUpdateContact and then onUpContact for the same contact.
        OnUpdateContactCommand command = new OnUpdateContactCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onUpdateContact(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onRemoveContact(Contact contact) {
        // Sent under its own tag; it does not remove any queued onUpdateContact for the same
        // contact.
        OnRemoveContactCommand command = new OnRemoveContactCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onRemoveContact(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onUpContact(Contact contact) {
        OnUpContactCommand command = new OnUpContactCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onUpContact(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onStartChat(Contact contact) {
        // Starting a chat is run-once, so reattaching a view after delivery does not start the
        // chat again.
        OnStartChatCommand command = new OnStartChatCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onStartChat(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onStartTyping(int initiatorMemberId) {
        // SkipStrategy leaves the queue untouched, so a typing notice sent while no view is
        // attached is lost rather than shown later.
        OnStartTypingCommand command = new OnStartTypingCommand(initiatorMemberId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onStartTyping(initiatorMemberId);
        }

        // Also a no-op for SkipStrategy; the notice goes only to the views that were attached at
        // the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onDetectUnreadMessage() {
        OnDetectUnreadMessageCommand command = new OnDetectUnreadMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onDetectUnreadMessage();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onRemove(Contact contact) {
        // onRemove and onRemoveContact are separate commands with separate tags; each is queued
        // and delivered on its own.
        OnRemoveCommand command = new OnRemoveCommand(contact);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onRemove(contact);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onRefreshAds() {
        // Ads refresh is queued once per call; three detached calls mean three onRefreshAds calls
        // on attach.
        OnRefreshAdsCommand command = new OnRefreshAdsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onRefreshAds();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        // The URL is stored as given and handed unchanged to each view that receives the command.
        OnOwnBannerActionUrlCommand command = new OnOwnBannerActionUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onOwnBannerActionUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        // The phone string is passed through as given, without any checks here.
        OnOwnBannerActionPhoneCommand command = new OnOwnBannerActionPhoneCommand(phone);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onOwnBannerActionPhone(phone);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard() {
        // Run-once as well: a detached view gets this screen request once on attach, not on every
        // later attach.
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand command = new OnShowBuyAbonementScreenWithAdItemOnBoardCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onShowBuyAbonementScreenWithAdItemOnBoard();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        // Unlike the chat-closed view state, progress commands here run once. A view attached
        // after both show and hide were delivered sees neither. If both wait while detached, they
        // run in call order, show then hide.
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String errorMessage) {
        // The error text travels in the command, so a view that attaches after the call still
        // receives it, once.
        OnShowErrorCommand command = new OnShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onShowError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        // Hiding the error is a separate run-once command, so it does not cancel a still-queued
        // onShowError; both run in order on attach.
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        // Timeout follows the same run-once path, reaching a detached view once when it attaches.
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ContactsView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the title and message for the kept empty state; apply passes both unchanged.
     */
    public class OnEmptyResultCommand extends ViewCommand<ContactsView> {
        public final String title;
        public final String message;

        OnEmptyResultCommand(String title, String message) {
            // The tag string is the command's name; the strategy class decides how the command
            // changes the queue.
            super("onEmptyResult", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onEmptyResult(title, message);
        }
    }

    public class OnClearCommand extends ViewCommand<ContactsView> {
        OnClearCommand() {
            // OneExecutionStateStrategy adds the command on beforeApply and removes it on
            // afterApply, which is why the early return above keeps it waiting.
            super("onClear", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onClear();
        }
    }


    public class OnGetItemsCommand extends ViewCommand<ContactsView> {
        public final List<Object> objectList;

        OnGetItemsCommand(List<Object> objectList) {
            // Items are delivered once; a view attached after delivery gets items only through a
            // new onGetItems call.
            super("onGetItems", OneExecutionStateStrategy.class);
            this.objectList = objectList;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onGetItems(objectList);
        }
    }

    public class OnSuccessLoadCommand extends ViewCommand<ContactsView> {
        public final boolean nextPage;

        OnSuccessLoadCommand(boolean nextPage) {
            super("onSuccessLoad", AddToEndSingleStrategy.class);
            this.nextPage = nextPage;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onSuccessLoad(nextPage);
        }
    }

    public class OnMarkAllMessagesAsReadCommand extends ViewCommand<ContactsView> {
        OnMarkAllMessagesAsReadCommand() {
            super("onMarkAllMessagesAsRead", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onMarkAllMessagesAsRead();
        }
    }

    public class OnShowMarkAllMessagesDialogCommand extends ViewCommand<ContactsView> {
        OnShowMarkAllMessagesDialogCommand() {
            super("onShowMarkAllMessagesDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onShowMarkAllMessagesDialog();
        }
    }

    /**
     * Holds the deleted contact until its single delivery; apply passes it unchanged.
     */
    public class OnSuccessDeleteContactCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnSuccessDeleteContactCommand(Contact contact) {
            super("onSuccessDeleteContact", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onSuccessDeleteContact(contact);
        }
    }

    public class OnUpdateContactCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnUpdateContactCommand(Contact contact) {
            super("onUpdateContact", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onUpdateContact(contact);
        }
    }

    public class OnRemoveContactCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnRemoveContactCommand(Contact contact) {
            super("onRemoveContact", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onRemoveContact(contact);
        }
    }

    /**
     * Holds the contact for onUpContact until its single delivery.
     */
    public class OnUpContactCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnUpContactCommand(Contact contact) {
            super("onUpContact", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onUpContact(contact);
        }
    }

    public class OnStartChatCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnStartChatCommand(Contact contact) {
            super("onStartChat", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onStartChat(contact);
        }
    }

    /**
     * The int id is stored by value, so later changes by the caller do not reach the view.
     */
    public class OnStartTypingCommand extends ViewCommand<ContactsView> {
        public final int initiatorMemberId;

        OnStartTypingCommand(int initiatorMemberId) {
            // SkipStrategy keeps this command out of the queue, so it is never part of a replay to
            // a newly attached view.
            super("onStartTyping", SkipStrategy.class);
            this.initiatorMemberId = initiatorMemberId;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onStartTyping(initiatorMemberId);
        }
    }

    public class OnDetectUnreadMessageCommand extends ViewCommand<ContactsView> {
        OnDetectUnreadMessageCommand() {
            super("onDetectUnreadMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onDetectUnreadMessage();
        }
    }

    public class OnRemoveCommand extends ViewCommand<ContactsView> {
        public final Contact contact;

        OnRemoveCommand(Contact contact) {
            super("onRemove", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onRemove(contact);
        }
    }

    /**
     * No arguments; each instance stands for one refresh request.
     */
    public class OnRefreshAdsCommand extends ViewCommand<ContactsView> {
        OnRefreshAdsCommand() {
            super("onRefreshAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onRefreshAds();
        }
    }

    public class OnOwnBannerActionUrlCommand extends ViewCommand<ContactsView> {
        public final String url;

        OnOwnBannerActionUrlCommand(String url) {
            super("onOwnBannerActionUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onOwnBannerActionUrl(url);
        }
    }

    /**
     * Stores the phone string for its one delivery.
     */
    public class OnOwnBannerActionPhoneCommand extends ViewCommand<ContactsView> {
        public final String phone;

        OnOwnBannerActionPhoneCommand(String phone) {
            super("onOwnBannerActionPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onOwnBannerActionPhone(phone);
        }
    }

    public class OnShowBuyAbonementScreenWithAdItemOnBoardCommand extends ViewCommand<ContactsView> {
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand() {
            super("onShowBuyAbonementScreenWithAdItemOnBoard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onShowBuyAbonementScreenWithAdItemOnBoard();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<ContactsView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onShowProgress();
        }
    }

    /**
     * Separate from the show command; nothing ties the two together in the queue.
     */
    public class OnHideProgressCommand extends ViewCommand<ContactsView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onHideProgress();
        }
    }

    /**
     * The error text is kept only until its one delivery; afterwards the queue no longer holds it.
     */
    public class OnShowErrorCommand extends ViewCommand<ContactsView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<ContactsView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * Last run-once command; like the others it is removed after delivery, so reattaching a view
     * does not repeat it.
     */
    public class OnTimeoutCommand extends ViewCommand<ContactsView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onTimeout();
        }
    }
}
