/*
 * Declares what the contacts list's presenter can tell its view: loading and clearing the list,
 * changes to single contacts, typing, unread marks and ad actions. Each method picks its own Moxy
 * strategy, and that strategy decides whether a call is kept for a view that attaches later or
 * delivered only to the views attached now.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.contacts.Contact;
import java.util.List;

/**
 * The commands of ContactsView, as its view state forwards them.
 */
public interface ContactsView extends ParentMvpView {

    /**
     * SingleStateStrategy clears the queue before keeping this call, so after an empty result a
     * view that attaches gets only this state and not earlier item loads.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onEmptyResult(String title, String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onClear();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetItems(List<Object> items);

    /**
     * AddToEndSingleStrategy keeps only the latest onSuccessLoad, so a reattached view learns once
     * whether a next page exists.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onSuccessLoad(boolean nextPage);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onMarkAllMessagesAsRead();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowMarkAllMessagesDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSuccessDeleteContact(Contact contact);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onUpdateContact(Contact contact);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRemoveContact(Contact contact);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onUpContact(Contact contact);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onStartChat(Contact contact);

    /**
     * SkipStrategy never queues the call: typing reported while no view is attached is dropped
     * rather than replayed later.
     */
    @StateStrategyType(SkipStrategy.class)
    void onStartTyping(int initiatorMemberId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDetectUnreadMessage();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRemove(Contact contact);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRefreshAds();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionUrl(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionPhone(String phone);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowBuyAbonementScreenWithAdItemOnBoard();
}
