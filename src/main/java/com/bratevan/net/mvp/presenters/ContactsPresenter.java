package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.ContactsEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.MessagesReadEvent;
import com.bratevan.net.mvp.events.MyProfileEvent;
import com.bratevan.net.mvp.events.SendMessageEvent;
import com.bratevan.net.mvp.events.TypingMessageEvent;
import com.bratevan.net.mvp.models.contacts.Contact;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.mvp.views.ContactsView;
import com.bratevan.net.utils.command.CountersCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * contactList mirrors the items already handed to the view. page is the last page requested.
 */
public class ContactsPresenter extends ParentMvpPresenter<ContactsView> {
    private static final String LOG_TAG = ContactsPresenter.class.getSimpleName();
    public static final int PER_PAGE = 12;

    private String typeContacts = "all";
    private int page = 0;
    private int unread = 0;
    private List<Object> objectList;
    private List<Contact> contactList;
    private int myMemberId;

    /**
     * Registered with EventBus for the presenter's whole life; onDestroy unregisters it.
     * myMemberId is read only once, here.
     */
    public ContactsPresenter() {
        EventBus.getDefault().register(this);
        objectList = new ArrayList<>();
        contactList = new ArrayList<>();
        myMemberId = userCommand.getMemberId();
        getListContacts(0);
    }

    /**
     * A changed unread filter only resets the list state; this path requests no page.
     */
    public void getListContacts(int unread) {
        if (this.unread != unread) {
            this.unread = unread;
            refreshList();
        } else {
            getListContacts();
        }
    }

    public void getListContacts() {
        AtomicBoolean ab = new AtomicBoolean(false);

        // Requests up to three pages in turn, starting after the current one: from page 0 it asks
        // for 1, 2 and 3. Assigning page = next keeps the field at the last page requested.
        // takeUntil stops after the first page that reports no next page, and that page is still
        // delivered.
        addToListCompositeSubscription(
                RxUtils.wrapAsync(
                        Observable.range(++page, 3)
                                .concatMap(next -> RxUtils.wrapRetrofitCall(restService.taskGetListContacts(typeContacts, unread, page = next, PER_PAGE)))
                                .takeUntil(contactsModel -> !contactsModel.isNextPage())
                )
                        .doOnSubscribe(() -> getViewState().onShowProgress())
                        // Reports whether more pages remain, based on the last page received.
                        .doOnCompleted(() -> getViewState().onSuccessLoad(ab.get()))
                        .doOnTerminate(() -> getViewState().onHideProgress())
                        .subscribe(contactsModel -> {
                            ab.set(contactsModel.isNextPage());

                            switch (contactsModel.getAlertCode()) {
                                case "success":
                                    contactList.addAll(contactsModel.getContacts());
                                    getViewState().onGetItems(new ArrayList<>(contactsModel.getContacts()));
                                    break;

                                // "no_result" shows the empty state only when nothing is loaded
                                // yet, so it never hides earlier pages.
                                case "no_result":
                                    if (contactList.size() == 0)
                                        getViewState().onEmptyResult(contactsModel.getAlertTitle(), contactsModel.getAlertMessage());
                                    break;

                                default:
                                    getViewState().onShowError(contactsModel.getAlertMessage());
                                    break;
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // The failed page is requested again on the next load.
                            page--;
                        })
        );
    }

    public void markAllMessagesAsRead() {
        RxUtils.wrapAsync(
                RxUtils.wrapRetrofitCall(restService.taskMarkAllMessagesAsRead())
        )
                .subscribe(markAllMessagesAsReadModel -> {
                    switch (markAllMessagesAsReadModel.getAlertCode()) {
                        case "success":
                            BrateVanApplication_.getCountersCommand().setMessageCounter(0);
                            // With the unread filter on, every listed contact would drop out, so
                            // the list reloads. Otherwise the counters are zeroed in place.
                            if (unread == 1) {
                                refreshList();
                            } else {
                                for (Contact contact : contactList) {
                                    contact.setUnreadMessages(0);
                                }
                            }
                            getViewState().onMarkAllMessagesAsRead();
                            break;

                        default:
                            getViewState().onShowError(markAllMessagesAsReadModel.getAlertMessage());
                            break;
                    }
                }, throwable -> {});
    }

    public void deleteContact(final int memberId, final Contact contact) {
        RxUtils.wrapAsync(
                RxUtils.wrapRetrofitCall(
                        restService.taskSwitchContactStatus(memberId,
                                ContactStatusModel.ActionStatusContact.ADD.toString(),
                                ContactStatusModel.TypeStatusContact.DELETE.toString()
                        )
                )
        )
                .subscribe(contactStatusModel -> {
                    switch (contactStatusModel.getAlertCode()) {
                        case "success":
                            // The global counter drops by this contact's unread count before the
                            // contact leaves the list.
                            BrateVanApplication_.getCountersCommand().decrementCounter(CountersCommand.CounterType.NEW_MESSAGE_TOTAL1, contact.getUnreadMessages());

                            EventBus.getDefault().post(new FavoritesEvent(false, contact.getUser()));

                            contactList.remove(contact);
                            getViewState().onRemoveContact(contact);
                            getViewState().onDetectUnreadMessage();
                            // An emptied list is reset, so the next load starts from page 1.
                            if (contactList.size() == 0) {
                                refreshList();
                            }
                            break;

                        default:
                            getViewState().onShowError(contactStatusModel.getAlertMessage());
                            break;
                    }
                }, throwable -> {});
    }

    void returnContact(int memberId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(
                restService.taskSwitchContactStatus(memberId,
                        ContactStatusModel.ActionStatusContact.REMOVE.toString(),
                        ContactStatusModel.TypeStatusContact.DELETE.toString())))
                .subscribe(contactStatusModel -> {}, throwable -> {});
    }

    public void setTypeContacts(String typeContacts) {
        this.typeContacts = typeContacts;
        getViewState().onDetectUnreadMessage();
        refreshList();
    }

    public void showMarkAllMessagesDialog() {
        getViewState().onShowMarkAllMessagesDialog();
    }

    public void refreshList() {
        // In-flight page loads are dropped first, so a late response cannot append to the cleared
        // list. Setting page to 0 makes the next load start at 1.
        unsubscribeListCompositeSubscription();
        page = 0;
        contactList.clear();
        getViewState().onClear();
    }

    public void startChat(Contact contact) {
        getViewState().onStartChat(contact);
    }

    /**
     * Работа с баннерами
     */
    public void clickOwnBanner(int adBannerId, int adPlaceId, String deepLink, String phoneNumber) {
        // A deep link takes precedence over a phone number. The click is reported to the server
        // either way.
        if (deepLink != null && !deepLink.isEmpty())
            getViewState().onOwnBannerActionUrl(deepLink);
        else if (phoneNumber != null && !phoneNumber.isEmpty())
            getViewState().onOwnBannerActionPhone(phoneNumber);

        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdClicked(adBannerId, adPlaceId)))
                .subscribe(adClickedModel -> {
                    if (adClickedModel.getAlertCode().equals("success")) {
                        if (adClickedModel.isNeedUpdateConfig())
                            EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    public void viewedOwnBanner(final int adBannerId, final int adPlaceId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdViewed(adBannerId, adPlaceId)))
                .subscribe(adViewedModel -> {
                    if (adViewedModel.getAlertCode().equals("success")) {
                        if (adViewedModel.isNeedUpdateConfig())
                            EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * EventBus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainActivityEvent event) {
        switch (event.getEventMain()) {
            case UPDATE_ADS_WITHOUT_REQUEST:
                getViewState().onRefreshAds();
                break;

            case UPDATE_ABONEMENT:
                refreshList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendMessageEvent(SendMessageEvent event) {
        Message message = event.getLastMessage();
        int senderId = message.getSenderId();
        int recipientId = message.getRecipientId();

        getViewState().onDetectUnreadMessage();

        for (int i = 0; i < contactList.size(); i++) {
            Contact contact = contactList.get(i);

            // Only a contact who is the other party of this message, as sender or recipient, is
            // affected.
            if (!((senderId == contact.getUser().getMemberId() && recipientId == myMemberId) || (recipientId == contact.getUser().getMemberId() && senderId == myMemberId))) {
                continue;
            }

            Message lastMessage = contact.getLastMessage();
            // No last message means the contact has no message yet. A message with a lower
            // id than the current last one leaves the contact unchanged.
            if (lastMessage == null || message.getMsgId() >= lastMessage.getMsgId()) {
                contact.setLastMessage(message);
                if (recipientId == myMemberId) {
                    contact.setUnreadMessages(event.getNumberUnreadMessages());
                }
                contact.setTotalMessages(contact.getTotalMessages() + 1);
                // Moves the contact to the top of the list. A contact already at index 0 is only
                // redrawn.
                if (i > 0) {
                    contactList.remove(i);
                    contactList.add(0, contact);
                    getViewState().onUpContact(contact);
                } else {
                    getViewState().onUpdateContact(contact);
                }
            }
            // Stops at the first matching contact, whether or not it was updated.
            return;
        }
        // если диалоги с такими пользователями не найдены
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typingMessageEvent(TypingMessageEvent event) {
        switch (event.getState()) {
            case START_TYPING:
                getViewState().onStartTyping(event.getInitiatorMemberId());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messagesReadEvent(MessagesReadEvent event) {
        Log.e(LOG_TAG, "messagesReadEvent");
        for (int i = 0; i < contactList.size(); i++) {
            Contact contact = contactList.get(i);
            if (contact.getUser().getMemberId().equals(event.getInitiatorMemberId())) {
                contact.setIndicatorRead();
                getViewState().onUpdateContact(contact);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMemberMessages(ContactsEvent event) {
        switch (event.getTypeEvent()) {
            case ALL_MESSAGES_IS_VIEWED:
                refreshList();
                break;

            case RESET_COUNTER_UNREAD_MESSAGES:
                Contact lastContact = null;
                // If several contacts share a member id, the last match is kept.
                for (Contact contact : contactList) {
                    if (contact.getUser().getMemberId().equals(event.getMemberId())) {
                        lastContact = contact;
                    }
                }
                if (lastContact == null) {
                    return;
                }

                // Without the unread filter, the contact stays with zero unread. With the filter
                // on, it no longer qualifies and is removed.
                if (unread == 0) {
                    lastContact.setUnreadMessages(0);
                    getViewState().onUpdateContact(lastContact);
                } else {
                    contactList.remove(lastContact);
                    getViewState().onRemoveContact(lastContact);

                    if (contactList.size() == 0) {
                        // Loads the next page instead of resetting, because page is not set back
                        // here.
                        getListContacts();
                    }
                }
                getViewState().onDetectUnreadMessage();
                break;
        }
    }

    @Subscribe
    public void handleFavoritesStatus(FavoritesEvent event) {
        Contact lastContact = null;
        for (Contact contact : contactList) {
            if (contact.getUser().getMemberId().equals(event.getUser().getMemberId())) {
                lastContact = contact;
            }
        }
        // Sets the owner contact type to FAVORITE or INBOX from the event.
        if (lastContact != null) {
            if (event.getUser().getMemberId().equals(lastContact.getUser().getMemberId())) {
                int pos = contactList.indexOf(lastContact);

                lastContact.getUser().setUserOwnerContact(
                        event.isFavorite() ? ContactStatusModel.TypeStatusContact.FAVORITE.toString() : ContactStatusModel.TypeStatusContact.INBOX.toString());

                getViewState().onUpdateContact(lastContact);
            }
        }
    }

    @Subscribe
    public void handleBlockUser(BlockEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyProfileEvent(MyProfileEvent event) {
        if (event.getEvent() == MyProfileEvent.Event.MAKE_BOLD) {
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Работа с баннером
     */

    public void clickAdCloseButton() {
        getViewState().onShowBuyAbonementScreenWithAdItemOnBoard();
    }

    /**
     * Getters
     */

    public String getTypeContacts() {
        return typeContacts;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    public List<Contact> getContactList() {
        return contactList;
    }
}
