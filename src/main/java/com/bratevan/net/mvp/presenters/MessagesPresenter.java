/*
 * Drives a one-to-one chat screen against the REST service: it loads history in pages of PORTION,
 * sends, edits and deletes messages, and turns the server's chat status into view commands.
 * Outgoing messages pass through one SendMessageObservable pipeline, built in the constructor,
 * whose replies update each message and post a SendMessageEvent. The presenter registers with the
 * default EventBus in the constructor and unregisters in onDestroy. Its event handlers match
 * events against recipientId to react to read receipts, typing, visits, gifts, likes and
 * favorites. recipientId and myId must be set through init or initAsEmptyUser before any request,
 * and messageList is shared by loading, sending and read-receipt handling.
 */
package com.bratevan.net.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.ContactsEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.GiftEvent;
import com.bratevan.net.mvp.events.LikeEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.MessagesReadEvent;
import com.bratevan.net.mvp.events.NotifyMessageEvent;
import com.bratevan.net.mvp.events.SendMessageEvent;
import com.bratevan.net.mvp.events.SuggestedMessageEvent;
import com.bratevan.net.mvp.events.TypingMessageEvent;
import com.bratevan.net.mvp.events.VisitEvent;
import com.bratevan.net.mvp.models.ChatStatusModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.mvp.models.messages.MessageModel;
import com.bratevan.net.mvp.models.messages.MessagePermissionModel;
import com.bratevan.net.mvp.models.messages.MessagesModel;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.views.MessagesView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.utils.helpers.DateHelper;
import com.bratevan.net.utils.rxjava.observables.SendMessageObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagesPresenter extends ParentMvpPresenter<MessagesView> {

    private static final String LOG_TAG = MessagesPresenter.class.getSimpleName();
    /**
     * Page size passed to taskGetMessages on every history request.
     */
    public static final int PORTION = 20;

    private ChatInteractor chatInteractor;
    private SchedulersProvider schedulersProvider;

    /**
     * Guard for getMessagesIfNotInit, so the first page loads once even if both init paths run.
     */
    private boolean init = false;
    /**
     * Paging cursor sent with each history request. A value of 0 means the first page;
     * showMessages sets it from each non-empty page, and UPDATE_ABONEMENT resets it to 0.
     */
    public int lastMessageId = 0;
    private Message lastMessage;
    private int recipientId;
    private int myId;
    /**
     * Online status is fetched only on the first START_TYPING event from the recipient; later
     * typing events just toggle the indicator.
     */
    private boolean firstTyping = true;
    private SendMessageObservable sendMessageObservable;

    /**
     * Individual add, get and clear calls on this list are synchronized. getMessageList hands out
     * this same instance.
     */
    private List<Message> messageList = Collections.synchronizedList(new ArrayList<>());

    /**
     * The send pipeline is built before EventBus registration, so a SuggestedMessageEvent
     * delivered right after registering can already emit into it.
     */
    public MessagesPresenter(ChatInteractor chatInteractor,
                             SchedulersProvider schedulersProvider) {
        this.chatInteractor = chatInteractor;
        this.schedulersProvider = schedulersProvider;
        sendMessageObservableInit();
        EventBus.getDefault().register(this);
    }

    /**
     * Used when the recipient's profile is not yet known. The history load starts only if the
     * profile request returns State.SUCCESS; for any other state nothing is loaded. The
     * subscription is tied to the presenter's lifetime through unsubscribeOnDestroy.
     */
    public void initAsEmptyUser(int recipientId, int myId) {
        this.recipientId = recipientId;
        this.myId = myId;
        unsubscribeOnDestroy(chatInteractor.getUserFullProfile(recipientId)
                .observeOn(schedulersProvider.ui())
                .subscribe(wrapper -> {
                    if (wrapper.getState() == EntitiesWrapper.State.SUCCESS) {
                        getViewState().onGetFullUserProfile(wrapper.getData().getUser());
                        getMessagesIfNotInit();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Profile already known, so the history load starts right away.
     */
    public void init(int recipientId, int myId) {
        this.recipientId = recipientId;
        this.myId = myId;
        getMessagesIfNotInit();
    }


    private void getMessagesIfNotInit() {
        if (!init) {
            init = true;
            getMessages();
        }
    }

    /**
     * On "success", sets the global message counter to the server's total and posts a
     * ContactsEvent so the contact list clears this contact's unread count. Failures are only
     * printed.
     */
    public void markMessagesAsRead(int recipientId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskMarkMessagesAsRead(recipientId)))
                .subscribe(model -> {
                    String code = model.getAlertCode();
                    if (code.equals("success")) {
                        BrateVanApplication_.getCountersCommand().setMessageCounter(model.getCounters().getMessageTotal());
                        EventBus.getDefault().post(new ContactsEvent(ContactsEvent.TypeEvent.RESET_COUNTER_UNREAD_MESSAGES, recipientId));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * An empty page changes nothing, so lastMessageId keeps its value. Otherwise the element at
     * index 0 becomes the cursor for the next request, and the page is merged into messageList
     * before the view is told how many rows arrived.
     */
    private void showMessages(MessagesModel model) {
        if (model.getMessages().size() > 0) {
            lastMessage = model.getMessages().get(0);
            lastMessageId = lastMessage.getMsgId();
            getViewState().onLoadMessages(insertDateDivider(model.getMessages()), model.isNextPage());
        }
    }

    /**
     * Pushes the recipient's online flag and "online ago" value to the view, but only when the
     * alert code is "success".
     */
    private void getOnlineStatus() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetOnlineStatus(recipientId)))
                .subscribe(model -> {
                    String code = model.getAlertCode();
                    if (code.equals("success")) {
                        getViewState().onGetOnlineStatus(model.getOnline(), model.getOnlineAgo());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Maps the server's chat status string to view calls. Statuses that build a ChatStatusModel
     * are shown by the common tail through onReadyException then onChatException. Statuses that
     * call the view directly leave chatStatusModel null, so the tail skips them. It returns false
     * for "msg_chat_email_verified" and unknown statuses, true otherwise; every caller in this
     * class ignores the result.
     */
    private boolean defaultAction(MessagePermissionModel model) {
        ChatStatusModel chatStatusModel = null;
        switch (model.getChatStatus()) {
            case "msg_chat_full_access":
                getViewState().onChatIsFullAccess();
                break;
            case "msg_chat_filter_gift":
                // The gift-filter title text is chosen by the current user's gender from
                // userCommand.
                chatStatusModel = new ChatStatusModel(getResources().getString(
                        userCommand.isMale() ? R.string.messages_filter_gift_title_m : R.string.messages_filter_gift_title_f),
                        model, R.mipmap.ic_msg_status_gift,
                        getResources().getString(R.string.messages_send_gift_button_title), 0);
                break;
            case "msg_chat_filter":
                // Only the "photo" filter type gets an action button; other filter types get a
                // status without a button.
                if (model.getFilterType().equals("photo")) {
                    chatStatusModel = new ChatStatusModel(getResources().getString(R.string.messages_filter_title),
                            model, R.mipmap.ic_msg_status_filter,
                            getResources().getString(R.string.messages_filter_photo_func_button_title), 0);
                } else {
                    chatStatusModel = new ChatStatusModel(getResources().getString(R.string.messages_filter_title),
                            model, R.mipmap.ic_msg_status_filter);
                }
                break;
            case "msg_chat_limit_error":
                chatStatusModel = new ChatStatusModel(getResources().getString(R.string.messages_limit),
                        model, R.mipmap.ic_msg_status_filter);
                break;
            // Handled entirely here: the change-email URL is attached with setSomeData, and the
            // early return skips the common tail so onChatException is never called for this
            // status.
            case "msg_chat_email_verified":
                ChatStatusModel chatExceptionStatus = new ChatStatusModel(getResources().getString(R.string.messages_email_verified_title),
                        model, R.mipmap.ic_msg_status_email_verified,
                        getResources().getString(R.string.messages_email_verified_func_button_title), 0);
                chatExceptionStatus.setSomeData(model.getChangeEmailUrl());
                getViewState().onReadyException();
                getViewState().onChatEmailVerified(model, chatExceptionStatus);
                return false;
            case "msg_member_blocked_by_contact_member":
                chatStatusModel = new ChatStatusModel(getResources().getString(R.string.messages_blocked_by_contact_member),
                        model, R.mipmap.ic_msg_status_filter, getResources().getString(R.string.block), 0);
                break;
            case "msg_chat_suggest_send":
                getViewState().onReadyException();
                getViewState().onChatSuggestSend(model.getChatStatusDescription(), model.getSuggestedMessage());
                break;
            case "msg_chat_only_read":
                getViewState().onReadyException();
                getViewState().onChatOnlyRead(model.getChatStatusDescription());
                break;
            case "msg_chat_only_read_buy":
                getViewState().onReadyException();
                getViewState().onChatOnlyReadBuy(model.getChatStatusDescription());
                break;
            // The button label depends on whether a trial tariff is available to the user.
            case "msg_chat_buy_abonement":
                chatStatusModel = new ChatStatusModel(getResources().getString(R.string.messages_need_abonement_short),
                        model, R.mipmap.ic_subscription_ticket,
                        getResources().getString(userCommand.isAvailableTrialTariff() ?
                                R.string.common_buttons_buy_subscription_with_trial_tariff :
                                R.string.common_buttons_buy_subscription),
                        R.mipmap.buy_abonement);
                break;
            default:
                return false;
        }
        if (chatStatusModel != null) {
            getViewState().onReadyException();
            getViewState().onChatException(model, chatStatusModel);
        }
        return true;
    }

    /**
     * Fetches one page after lastMessageId. Progress is shown when the request is made and hidden
     * on each notification. Messages are displayed only for full-access and the two read-only
     * statuses; for other statuses defaultAction shows the status and no messages appear. On the
     * first page the chat is also marked read.
     */
    public void getMessages() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetMessages(recipientId, lastMessageId, PORTION)))
                .doOnRequest(n -> getViewState().onShowProgress())
                .doOnEach(m -> getViewState().onHideProgress())
                .subscribe(model -> {
                    String code = model.getAlertCode();
                    switch (code) {
                        case "success":
                            defaultAction(model);
                            switch (model.getChatStatus()) {
                                case "msg_chat_full_access":
                                case "msg_chat_only_read":
                                case "msg_chat_only_read_buy":
                                    // Only the first page, where the cursor is 0, triggers marking
                                    // messages as read, so paging back through history does not
                                    // repeat it.
                                    if (lastMessageId == 0) {
                                        markMessagesAsRead(recipientId);
                                    }
                                    // An empty first page shows the empty state. An empty later
                                    // page goes to showMessages, which ignores it. For example,
                                    // cursor 0 with 0 messages calls onEmptyResult, while cursor
                                    // 57 with 0 messages changes nothing.
                                    if (lastMessageId == 0 && (model.getMessages() == null || model.getMessages().size() == 0)) {
                                        getViewState().onEmptyResult();
                                    } else {
                                        showMessages(model);
                                    }
                                    break;
                            }
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    /**
     * Builds the send pipeline. flatMap with the Pair::of result selector pairs each emitted
     * Message with its server MessageModel, so the subscriber knows which local message a reply
     * belongs to. A null emission maps to an empty stream.
     */
    private void sendMessageObservableInit() {
        sendMessageObservable = new SendMessageObservable();
        sendMessageObservable.flatMap(m -> {
            if (m == null) {
                return Observable.empty();
            }
            Log.e(LOG_TAG, "sendMessageObservable flatMap message " + m.getText() + " " + Thread.currentThread().getName());
            // An ordinary message sends its text with suggested id 0. A suggested message sends
            // null text plus the suggested id.
            return RxUtils.wrapRetrofitCall(restService.taskSendMessage(recipientId, m.getSuggestedId() == 0 ? m.getText() : null, m.getSuggestedId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(e -> {
                        m.setError(true);
                        getViewState().onChangeMessage(m);
                        return Observable.empty();
                    });
        }, Pair::of)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(observable -> observable.flatMap(throwable -> SendMessageObservable.getPublishSubject().asObservable()))
                .subscribe(m -> {
                    // Skips null pairs.
                    if (m == null) {
                        return;
                    }
                    Message message = m.getLeft();
                    MessageModel model = m.getRight();
                    String code = model.getAlertCode();
                    switch (code) {
                        case "success":
                            defaultAction(model);
                            // The local message receives the server's version through set. The
                            // SendMessageEvent carries status "show_unread" for a freshly sent
                            // message.
                            message.set(model.getMessage());
                            EventBus.getDefault().post(new SendMessageEvent(recipientId, message, 0, "show_unread"));
                            if (message.getSuggestedId() > 0) {
                                getViewState().onSendSuggested();
                            }
                            break;
                        default:
                            message.setError(true);
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                    // Runs for both outcomes, so the view redraws the message with either its
                    // server data or its error flag.
                    getViewState().onChangeMessage(message);
                }, e -> {
                    e.printStackTrace();
                    getViewState().onHideProgress();
                });
    }

    /**
     * Creates the local message with the current time, formatted in the same
     * "yyyy-MM-dd'T'HH:mm:ssz" pattern that insertCalendarInMessage parses, then computes its
     * divider fields and appends it to messageList. membereId is passed as the sender;
     * sendSuggestMessage supplies myId. Only ordinary messages, where suggestMessageId is 0, clear
     * the input and are added to the view at once. Every message is then handed to the send
     * pipeline.
     */
    public void sendMessage(String text, int membereId, int suggestMessageId) {
        Date date = new Date();
        Log.e(LOG_TAG, "dATE " + DateHelper.dateToStringLocale(date, "yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH));
        Log.e(LOG_TAG, "dATE " + DateHelper.dateToString(date, "yyyy-MM-dd'T'HH:mm:ssz"));
        Message message = new Message(date, DateHelper.dateToString(date, "yyyy-MM-dd'T'HH:mm:ssz"),
                recipientId, membereId, text, suggestMessageId);
        insertDateDivider(message);
        messageList.add(message);
        if (suggestMessageId == 0) {
            getViewState().onClearMessage();
            getViewState().onAddMessage(message, false);
        }
        sendMessageObservable.emit(message);
    }

    public void confirmDeleteMessage(Message message) {
        getViewState().onConfirmDeleteMessage(message);
    }

    /**
     * On "success", the message takes the server's version, is redrawn, and a SendMessageEvent is
     * posted with an empty status string. If the request fails, the message is redrawn unchanged
     * and progress is hidden.
     */
    public void deleteMessage(Message message) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskDeleteMessage(message.getMsgId())))
                .subscribe(model -> {
                    String code = model.getAlertCode();
                    switch (code) {
                        case "success":
                            message.set(model.getMessage());
                            getViewState().onChangeMessage(message);
                            EventBus.getDefault().post(new SendMessageEvent(recipientId, message, 0, ""));
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    getViewState().onChangeMessage(message);
                    getViewState().onHideProgress();
                });
    }

    /**
     * The input field is cleared as soon as the request is subscribed, before any reply. On
     * success the SendMessageEvent status is "show_read" or "show_unread", taken from the edited
     * message's isViewed.
     */
    public void editMessage(Message message, String text) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskEditMessage(message.getMsgId(), text)))
                .doOnSubscribe(() -> getViewState().onClearMessage())
                .subscribe(model -> {
                    String code = model.getAlertCode();
                    switch (code) {
                        case "success":
                            message.set(model.getMessage());
                            getViewState().onChangeMessage(message);
                            EventBus.getDefault().post(new SendMessageEvent(recipientId, message, 0,
                                    message.isViewed() ? "show_read" : "show_unread"));
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    getViewState().onChangeMessage(message);
                    getViewState().onHideProgress();
                });
    }

    /**
     * Requests the verification email with a null argument and reports the server's sent value, or
     * the error text on failure.
     */
    public void sendVerificationEmail() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskSendVerificationEmail(null)))
                .subscribe(model -> {
                    switch (model.getAlertCode()) {
                        case "success":
                            getViewState().onSendVerificationEmail(model.getSent());
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    getViewState().onShowError(e.getLocalizedMessage());
                });
    }

    /**
     * Fire-and-forget typing notification for the recipient; the reply body is ignored.
     */
    public void setStartTyping() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskStartTypingMessage(recipientId)))
                .subscribe(model -> {
                }, Throwable::printStackTrace);
    }

    public void setStopTyping() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskStopTypingMessage(recipientId)))
                .subscribe(model -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Adds the member with type IGNORE, then posts a BlockEvent so other screens can react. A
     * failed request gives no view update.
     */
    public void blockContact(int memberId) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskSwitchContactStatus(
                memberId,
                ContactStatusModel.ActionStatusContact.ADD.toString(),
                ContactStatusModel.TypeStatusContact.IGNORE.toString())))
                .subscribe(model -> {
                    switch (model.getAlertCode()) {
                        case "success":
                            getViewState().onBlockContact();
                            EventBus.getDefault().post(new BlockEvent(memberId));
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, e -> {

                });
    }


    /**
     * The parameter shadows the field, so this.messageList is the presenter's list. Each message
     * of the page gets its calendar and divider fields and is inserted at index i of the field,
     * which puts the page at the front in its own order. For example, field [x,y] with page
     * [a,b,c] becomes [a,b,c,x,y]. The fourth message of each page gets the header flag. The
     * return value is the page size, 20 for a full page.
     */
    private int insertDateDivider(List<Message> messageList) {
        Log.e(LOG_TAG, "insertDateDivider");
        int predPositionStart = messageList.size();
        for (int i = 0; i < messageList.size(); i++) {
            Message m = messageList.get(i);
            insertCalendarInMessage(m);
            if (i == 3) {
                m.setHeader(true);
            }
            insertDateDivider(m);
            this.messageList.add(i, m);
            getViewState().onInsertMessage(i);
        }
        return predPositionStart;
    }

    private void insertCalendarInMessage(Message m) {
        // Parses the message's date string into the calendar that the divider fields below rely
        // on.
        m.setCalendar(DateHelper.stringToCalendar(m.getDate(), "yyyy-MM-dd'T'HH:mm:ssz"));
    }

    private void insertDateDivider(Message m) {
        // Stores the day label without time, and a per-day section key derived from the same
        // calendar.
        m.setEasyDate(DateHelper.easyDateWithoutTime(getResources(), m.getCalendar()));
        m.setSection(DateHelper.toLongDayOfYear(m.getCalendar()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI COMMAND
    ///////////////////////////////////////////////////////////////////////////

    public void showContextMenu() {
        getViewState().onShowContextMenu();
    }

    public void closeActivity() {
        getViewState().onFinishActivity(Activity.RESULT_CANCELED);
    }

    public void hideStatusFragment() {
        getViewState().onHideStatusFragment();
    }

    public void showBuyAbonement() {
        getViewState().onBuyAbonement();
    }

    public void showMyPhoto() {
        // Posts the navigation event before finishing with RESULT_OK, so the main screen can open
        // the user's photos.
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.GO_TO_MY_PHOTOS));
        getViewState().onFinishActivity(Activity.RESULT_OK);
    }

    ///////////////////////////////////////////////////////////////////////////
    // EVENTS
    ///////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainActivityEvent event) {
        // After a subscription update the history reloads from scratch. With lastMessageId back at
        // 0, the first-page rules apply again, including mark-as-read and the empty state.
        switch (event.getEventMain()) {
            case UPDATE_ABONEMENT:
                lastMessageId = 0;
                messageList.clear();
                getViewState().onClearMessages();
                getMessages();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMessageEvent(NotifyMessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuggestMessage(SuggestedMessageEvent event) {
        // When isCheckStatus is false, the suggested text is sent as the current user with its
        // numeric id. Integer.parseInt throws if the id is not numeric. When isCheckStatus is
        // true, only the attached chat status is applied.
        if (!event.isCheckStatus()) {
            SuggestedMessage suggestedMessage = event.getSuggestedMessagesModel().getSuggestedMessage();
            sendMessage(suggestedMessage.getText(), myId, Integer.parseInt(suggestedMessage.getId()));
        } else {
            defaultAction(event.getSuggestedMessagesModel());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messagesReadEvent(MessagesReadEvent event) {
        // Walks from the newest end and marks messages viewed until it meets one already viewed,
        // redrawing each one it changes. For example, viewed flags [1,1,0,0] become [1,1,1,1], and
        // the walk stops at index 1.
        if (event.getInitiatorMemberId() == recipientId) {
            for (int i = messageList.size() - 1; i >= 0; i--) {
                Message m = messageList.get(i);
                if (m.getViewed() == 1) {
                    return;
                }
                m.setViewed(1);
                getViewState().onChangeMessage(m);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typingMessageEvent(TypingMessageEvent event) {
        Log.e(LOG_TAG, "TypingMessageEvent");
        // Only typing events from the recipient of this chat affect the view.
        if (event.getInitiatorMemberId() == recipientId) {
            switch (event.getState()) {
                case START_TYPING:
                    if (firstTyping) {
                        getOnlineStatus();
                        firstTyping = false;
                    }
                    getViewState().onStartTyping();
                    break;
                case STOP_TYPING:
                    getViewState().onStopTyping();
                    break;

            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVisitEvent(VisitEvent event) {
        // A visit from the recipient refreshes their online status.
        if (event.getInitiatorId() == recipientId) {
            getOnlineStatus();
        }
    }



    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGiftEvent(GiftEvent event) {
        // A gift from the recipient refreshes their online status.
        if (event.getInitiatorId() == recipientId) {
            getOnlineStatus();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLikeEvent(LikeEvent event) {
        // A like from the recipient refreshes their online status.
        if (event.getInitiatorId() == recipientId) {
            getOnlineStatus();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFavoritesStatus(FavoritesEvent event) {
        // Matches on the event user's member id rather than an initiator id.
        if (event.getUser().getMemberId() == recipientId) {
            getViewState().onChangeFavorite(event.isFavorite());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no handler runs on a destroyed presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
