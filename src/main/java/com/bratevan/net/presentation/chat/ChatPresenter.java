/*
 * Runs a one-to-one chat screen. It loads the companion's profile and the message history in
 * pages, sends text, suggested and image messages, applies live updates that arrive on the
 * EventBus, and pushes each visible change to the view state. Two parallel lists hold the
 * conversation newest-first: messageList holds entities and messagesUiList holds display models,
 * and both are read and written by a shared position, so inserts, removals and replacements have
 * to touch both. Outgoing and incoming messages go through two reactive pipelines built in
 * onFirstViewAttach, and that method must run before anything is emitted into them. The presenter
 * registers on the default EventBus when it is constructed and unregisters in onDestroy.
 */
package com.bratevan.net.presentation.chat;

import android.util.Log;
import android.util.Pair;

import com.crashlytics.android.Crashlytics;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.chat.ChatRestrictionsEntity;
import com.bratevan.net.models.entities.chat.ImageParams;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.entities.chat.PortionMessagesEntity;
import com.bratevan.net.models.entities.chat.SendMessageEntity;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.entities.profile.onlinestatus.OnlineStatusEntity;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.models.ui.chat.ChatContextMenuUi;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatOnlyReadRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatReadyPhraseRestrictionUi;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.bratevan.net.models.ui.chat.GetPortionMessageUi;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.models.ui.chat.ToolbarUserDataUi;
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
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.chat.events.ChatUploadImageEvent;
import com.bratevan.net.presentation.chat.events.ChatUploadImageRequestEvent;
import com.bratevan.net.presentation.chat.events.ListUploadImagesEvent;
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody;
import com.bratevan.net.presentation.common.ParentMvpPresenter;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.common.events.ImageMessagesAllowingStatusEvent;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenter extends ParentMvpPresenter<ChatView> {
    public static final String LOG_TAG = ChatPresenter.class.getSimpleName();

    private final ChatInteractor chatInteractor;
    private final MessageUiMapper messageUiMapper;
    private final ChatRestrictionsUiMapper chatRestrictionsUiMapper;
    private final ChatStringResourcesProvider chatStringResourcesProvider;
    private final SchedulersProvider schedulersProvider;
    /**
     * Page size for every history request, both the first page and the later cursor-based pages.
     */
    public final int PORTION = 20;
    /**
     * Makes getMessagesIfNotInit load history only once, even though both init and the
     * profile-fetch callback reach it.
     */
    private boolean init = false;
    /**
     * Chooses between the first-page request, which also returns the image access status, and the
     * cursor-based request. refreshScreen does not reset this flag, so a refresh uses the cursor
     * request with lastMessageId set to 0.
     */
    private boolean firstPortionRequestExecute = false;
    /**
     * Stays true until the first page has been handled by the result switch. It gates the
     * empty-state screen, the image-access status call and the mark-as-read request. refreshScreen
     * sets it back to true.
     */
    private boolean firstPortion = true;
    /**
     * Entities held newest-first: history pages are appended at the end, and new, sent and
     * uploaded messages are inserted at index 0. messagesUiList must stay aligned with this list
     * position by position.
     */
    private List<MessageEntity> messageList = new ArrayList<>();
    private List<MessageUi> messagesUiList = new ArrayList<>();
    /**
     * Subset of messagesUiList that holds only incoming messages with an image.
     * enableImageMessages and disableImageMessages rewrite just these when the access status
     * changes.
     */
    private List<MessageUi> incomingImageMessagesList = new ArrayList<>();
    /**
     * Paging cursor. It holds the id of the first element of the last non-empty page, is passed as
     * the starting point of the next request, and is reset to 0 by refreshScreen.
     */
    public int lastMessageId = 0;
    /**
     * Last known length of the input field. messageFieldTextChange compares it with the new length
     * to detect an empty-to-non-empty switch or the reverse.
     */
    private int messageFieldLength;
    /**
     * Makes sure only the first START_TYPING event from the companion also fetches the online
     * status.
     */
    private boolean firstTyping = true;

    private User companion;
    private int companionUserId;
    private int myUserId;
    private MessageEntity lastMessage;

    /**
     * While this is true, online status fetched by getOnlineStatus is stored but not shown, so the
     * typing text stays in the toolbar.
     */
    private boolean companionIsTyping;
    /**
     * Null until initOnlineStatus runs after the companion is known, so showOnlineStatus can only
     * be used after that point. The receive pipeline checks for null before calling it.
     */
    private OnlineStatusEntity currentOnlineStatus;

    private SendMessageObservable sendMessageObservable;
    private ReceiveMessagesObservable receiveMessagesObservable;

    private MessageEntity editMessage;
    /**
     * Subscription of the 3-second timer behind the companion's typing indicator. It is disposed
     * and replaced each time the companion starts typing again.
     */
    private Disposable companionTypingDisposable;
    /**
     * Subscription of the start-wait-stop chain for the user's own typing signal. setStartTyping
     * replaces it on every keystroke.
     */
    private Disposable myTypingDisposable;
    /**
     * Global permission for image messages, read once from the user command in onFirstViewAttach.
     * It is passed to every UI mapping and to the context menu.
     */
    private boolean allowGlobalImageMessages;
    /**
     * Whether images from this companion may be shown. It is set from the first page's access
     * status and changed by enableImageMessages and disableImageMessages, and the UI mapper uses
     * it to pick real or blurred images.
     */
    private boolean allowIncomingImageMessages;

    /**
     * Upload subscriptions keyed by local message id. An entry is removed when its subscription is
     * disposed.
     */
    private final Map<Long, Disposable> uploadingImageDisposableMap;

    /**
     * Rationale flags recorded when permission is requested. The denied callbacks read them to
     * decide whether to show the permission screen.
     */
    private boolean rationaleRequestCameraPermission;
    private boolean rationaleRequestReadStoragePermission;

    /**
     * Registers on the EventBus right away, so events can arrive before the view attaches and
     * before a companion is set. Until initCompanion runs, handlers compare event ids against a
     * companionUserId of 0.
     */
    @SuppressWarnings("WeakerAccess")
    public ChatPresenter(
            ChatInteractor chatInteractor,
            MessageUiMapper messageUiMapper,
            ChatRestrictionsUiMapper chatRestrictionsUiMapper,
            ChatStringResourcesProvider chatStringResourcesProvider,
            SchedulersProvider schedulersProvider
    ) {
        this.chatInteractor = chatInteractor;
        this.messageUiMapper = messageUiMapper;
        this.chatRestrictionsUiMapper = chatRestrictionsUiMapper;
        this.chatStringResourcesProvider = chatStringResourcesProvider;
        this.schedulersProvider = schedulersProvider;

        uploadingImageDisposableMap = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    /**
     * Caches the global image flag and builds the send and receive pipelines. sendMessage,
     * sendSuggestedMessage and notifyMessageEvent call emit on the fields created here, so they
     * need this method to have run first.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        allowGlobalImageMessages = BrateVanApplication_.getUserCommand().isAllowImageMessages();

        sendMessageObservableInit();
        receiveMessagesObservableInit();
    }

    /**
     * A full User object is used directly. Otherwise a positive id starts a profile fetch, and
     * when neither is given (null companion and an id of 0 or less) the screen closes. Both
     * loading branches post a GIVE_CURRENT_UPLOADS request for this companion, asking for the
     * image uploads currently in progress.
     */
    public void initCompanion(User companion, int myUserId, int companionUserId) {
        if (companion != null) {
            init(companion, myUserId);
            ChatUploadImageRequestEvent chatUploadImageEvent = new ChatUploadImageRequestEvent(ChatUploadImageRequestEvent.Command.GIVE_CURRENT_UPLOADS);
            chatUploadImageEvent.setCompanionId(companion.getMemberId());
            EventBus.getDefault().post(chatUploadImageEvent);
        } else if (companionUserId > 0) {
            initCompanionById(companionUserId, myUserId);
            ChatUploadImageRequestEvent chatUploadImageEvent = new ChatUploadImageRequestEvent(ChatUploadImageRequestEvent.Command.GIVE_CURRENT_UPLOADS);
            chatUploadImageEvent.setCompanionId(companionUserId);
            EventBus.getDefault().post(chatUploadImageEvent);
        } else {
            getViewState().onFinishActivityWithoutResult();
        }
    }

    /**
     * The ids are stored before the fetch so that event handlers and the draft lookup work while
     * the profile loads. On success the same steps as init run, and a non-success wrapper or an
     * error closes the screen.
     */
    private void initCompanionById(int companionUserId, int myUserId) {
        this.companionUserId = companionUserId;
        this.myUserId = myUserId;
        Disposable disposable = chatInteractor.getUserFullProfile(companionUserId)
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        userFullProfileEntityEntitiesWrapper -> {
                            if (userFullProfileEntityEntitiesWrapper.getState() == EntitiesWrapper.State.SUCCESS) {
                                companion = userFullProfileEntityEntitiesWrapper.getData().getUser();
                                initSendImageInterface();
                                initOnlineStatus();
                                showUnsetMessageIfExist();
                                fillToolbar();
                                getMessagesIfNotInit();
                            } else {
                                getViewState().onFinishActivityWithoutResult();
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            getViewState().onFinishActivityWithoutResult();
                        }
                );

        unsubscribeOnDestroy(disposable);
        // Runs the draft lookup at once with the companionUserId set above, without waiting for
        // the profile. The success callback runs it a second time.
        showUnsetMessageIfExist();
    }

    /**
     * Order matters here: companion must be assigned before initOnlineStatus and fillToolbar,
     * which dereference it. History is requested last.
     */
    private void init(User companion, int myUserId) {
        this.companion = companion;
        this.companionUserId = companion.getMemberId();
        this.myUserId = myUserId;
        initSendImageInterface();
        initOnlineStatus();
        showUnsetMessageIfExist();
        fillToolbar();
        getMessagesIfNotInit();
    }

    /**
     * Restores the draft text stored by saveUnsetMessage for this companion into the view. Errors
     * are only logged to Crashlytics.
     */
    private void showUnsetMessageIfExist() {
        unsubscribeOnDestroy(
                chatInteractor.getUnsetMessage(companionUserId)
                        .observeOn(schedulersProvider.ui())
                        .subscribe(
                                unsetMessage -> getViewState().onShowUnsetMessage(unsetMessage),
                                Crashlytics::logException
                        )
        );
    }

    /**
     * Reads the user command again on each call, instead of the allowGlobalImageMessages field
     * that was cached at first attach.
     */
    private void initSendImageInterface() {
        if (BrateVanApplication_.getUserCommand().isAllowImageMessages()) {
            getViewState().showSendImageInterface();
        } else {
            getViewState().hideSendImageInterface();
        }
    }

    /**
     * Builds the initial status from the companion's own fields: ONLINE when companion.isOnline()
     * is true, OFFLINE otherwise. getOnlineStatus replaces this object later.
     */
    private void initOnlineStatus() {
        currentOnlineStatus = new OnlineStatusEntity();
        currentOnlineStatus.setOldOnlineStatus(companion.getOnline());
        currentOnlineStatus.setStatusTitle(companion.getOnlineAgo());

        OnlineStatusEntity.OnlineStatus onlineStatus;
        if (companion.isOnline()) {
            onlineStatus = OnlineStatusEntity.OnlineStatus.ONLINE;
        } else {
            onlineStatus = OnlineStatusEntity.OnlineStatus.OFFLINE;
        }
        currentOnlineStatus.setOnlineStatus(onlineStatus);
    }

    /**
     * Support accounts get only their name as the title. Other accounts get name, age and city;
     * for example, age 30 with no city gives "Name, 30, " because the location stays an empty
     * string. The verified and online icon ids are 0 when the condition is false.
     */
    private void fillToolbar() {
        ToolbarUserDataUi toolbarUserDataUi = new ToolbarUserDataUi();
        toolbarUserDataUi.setVerifiedIconResId(companion.isProfileVerified() ? R.mipmap.ic_verified_24dp : 0);
        String titleToolbar = companion.getName();
        if (!companion.isSupport()) {
            String location = "";
            if (companion.getLocation() != null && companion.getLocation().getCity() != null) {
                location = companion.getLocation().getCity();
            }
            titleToolbar = companion.getName().concat(", ")
                    .concat(String.valueOf(companion.getAge())).concat(", ").concat(location);
        }
        toolbarUserDataUi.setTitleToolbar(titleToolbar);
        toolbarUserDataUi.setOnlineText(companion.getOnlineAgo());
        toolbarUserDataUi.setOnlineIconResId(companion.isOnline() ? R.drawable.ico_online : 0);
        toolbarUserDataUi.setOnline(companion.isOnline());
        toolbarUserDataUi.setFavorite(companion.isFavorite());
        toolbarUserDataUi.setAvatarUrl(companion.getMainPhoto());
        toolbarUserDataUi.setMale(companion.isMale());
        getViewState().onFillToolbar(toolbarUserDataUi);
    }

    private void getMessagesIfNotInit() {
        if (!init) {
            init = true;
            getMessages();
        }
    }

    /**
     * The first call fetches the first page together with the image access status. Later calls
     * page from lastMessageId. Both maps run before observeOn, so they execute on whatever thread
     * the interactor's Single delivers on, and they change the shared lists there.
     */
    public void getMessages() {
        Single<EntitiesWrapper<PortionMessagesEntity>> messages;
        if (!firstPortionRequestExecute) {
            firstPortionRequestExecute = true;
            messages = chatInteractor.getFirstPortionMessagesWithImageAccess(companionUserId, PORTION)
                    .map(portionMessagesEntityEntitiesWrapper -> {
                        if (portionMessagesEntityEntitiesWrapper.isSuccess()) {
                            PortionMessagesEntity portionMessagesEntity = portionMessagesEntityEntitiesWrapper.getData();
                            // Must be set here, before the second map below passes
                            // allowIncomingImageMessages to the restrictions mapper for the same
                            // page.
                            allowIncomingImageMessages = portionMessagesEntity.getImageMessagesAccessStatus().getAccess()
                                    == ImageMessagesAccessStatusEntity.Access.ALLOWED;
                        }
                        return portionMessagesEntityEntitiesWrapper;
                    });
        } else {
            messages = chatInteractor.getMessages(companionUserId, lastMessageId, PORTION);
        }

        unsubscribeOnDestroy(messages
                .map(portionMessagesEntityEntitiesWrapper -> {
                    GetPortionMessageUi result;
                    if (portionMessagesEntityEntitiesWrapper.isSuccess()) {
                        PortionMessagesEntity portionMessagesEntity = portionMessagesEntityEntitiesWrapper.getData();
                        List<MessageEntity> newList = portionMessagesEntity.getMessages();
                        // An empty page leaves the cursor and the lists unchanged.
                        if (newList.size() > 0) {
                            // The first element as delivered becomes the cursor for the next
                            // request. The page is then reversed and appended to the end, behind
                            // the messages already held.
                            lastMessage = newList.get(0);
                            lastMessageId = lastMessage.getMessageId();

                            List<MessageEntity> changedMessageList = portionMessagesEntity.getMessages();
                            Collections.reverse(changedMessageList);
                            messageList.addAll(changedMessageList);
                        }
                        // The mapper builds the result type, the restriction models and the
                        // per-message UI list. retrievingImageMessages then appends those UI
                        // models, so that messagesUiList grows alongside the entities appended
                        // just above.
                        result = chatRestrictionsUiMapper.transform(portionMessagesEntity, allowIncomingImageMessages, portionMessagesEntity.isAvailableTrialTariff());
                        retrievingImageMessages(result);
                    } else {
                        result = new GetPortionMessageUi();
                    }
                    return result;
                })
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable -> getViewState().onShowProgress())
                .doAfterSuccess(messageUi -> getViewState().onHideProgress())
                .subscribe(
                        result -> {
                            ChatCommonRestrictionsUi commonRestrictionsUi = result.getChatRestrictionsUi();
                            ChatEmailVerificationRestrictionUi emailVerificationUi = result.getEmailVerificationUi();
                            ChatOnlyReadRestrictionUi onlyReadUi = result.getChatOnlyReadRestrictionUi();
                            // Full access and both read-only types display the page and, on the
                            // first page, ask the view to mark messages read. Common, ready-phrase
                            // and email-verification restrictions show only the restriction
                            // screen, even though the page's entities were already added to the
                            // lists in the map above.
                            switch (result.getType()) {
                                case NO_RESTRICTION:
                                    markMessagesAsReadIfNeeded();
                                    getViewState().onChatIsFullAccess();
                                    showGetMessagesResult(result);
                                    break;
                                case COMMON_RESTRICTION:
                                    getViewState().onReadyException();
                                    getViewState().onChatException(commonRestrictionsUi);
                                    break;
                                case READY_PHRASE_RESTRICTION:
                                    ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi = result.getChatReadyPhraseRestrictionUi();
                                    getViewState().onReadyException();
                                    getViewState().onChatSuggestSend(companionUserId, chatReadyPhraseRestrictionUi);
                                    break;
                                case REQUIRED_EMAIL_VERIFICATION_RESTRICTION:
                                    getViewState().onReadyException();
                                    getViewState().onChatEmailVerified(emailVerificationUi);
                                    break;
                                case ONLY_READY_RESTRICTION:
                                    markMessagesAsReadIfNeeded();
                                    showGetMessagesResult(result);
                                    getViewState().onReadyException();
                                    getViewState().onChatOnlyRead(onlyReadUi.getMainMessageText());
                                    break;
                                case ONLY_READY_REQUIRED_SUBSCRIPTION_RESTRICTION:
                                    markMessagesAsReadIfNeeded();
                                    showGetMessagesResult(result);
                                    getViewState().onReadyException();
                                    getViewState().onChatOnlyReadBuy(onlyReadUi.getMainMessageText());
                                    break;
                                default:
                                    // Returning here skips the reset of firstPortion, so after an
                                    // unrecognized type the next result is still treated as the
                                    // first page.
                                    return;
                            }
                            firstPortion = false;
                        },
                        Throwable::printStackTrace));
    }

    /**
     * Returns the live list rather than a copy, so callers see every later insert, replace and
     * removal.
     */
    public List<MessageUi> getMessageList() {
        return messagesUiList;
    }

    /**
     * Appends the page's UI models after those already held, and collects the incoming ones that
     * carry an image into incomingImageMessagesList for later access changes.
     */
    private void retrievingImageMessages(GetPortionMessageUi result) {
        List<MessageUi> projection = result.getMessageUiList();
        if (!projection.isEmpty()) {
            messagesUiList.addAll(projection);
            for (MessageUi messageUi : projection) {
                if (messageUi.isIncomingMessage() && messageUi.isImageExist()) {
                    incomingImageMessagesList.add(messageUi);
                }
            }
        }
    }

    /**
     * The position indexes messageList directly, so the view's positions must follow the same
     * newest-first order. Only image messages react. For local templates, ERROR shows the stored
     * error, ERROR_WITH_RETRY and CANCEL restart the upload, and SENDING marks the template CANCEL
     * and asks over the EventBus for the upload with that local id to be cancelled. Incoming
     * non-template images are ignored when images are globally disallowed.
     */
    public void clickMessage(int messageUiPosition) {
        Log.e(LOG_TAG, "clickMessage");
        MessageEntity messageEntity = messageList.get(messageUiPosition);
        if (messageEntity.isImage()) {
            Log.e(LOG_TAG, "clickMessage messageEntity.isImage");
            if (messageEntity.isTemplate()) {
                Log.e(LOG_TAG, "clickMessage messageEntity.isImage messageEntity.isTemplate");
                MessageEntity.TemplateStatus templateStatus = messageEntity.getTemplateStatus();
                switch (templateStatus) {
                    case ERROR:
                        getViewState().onShowError(messageEntity.getErrorMessage());
                        Log.e(LOG_TAG, "ERROR, JUST ERROR");
                        break;
                    case ERROR_WITH_RETRY:
                    case CANCEL:
                        Log.e(LOG_TAG, "ERROR_WITH_RETRY");
                        retrySendImageMessage(messageEntity.getId());
                        break;
                    case SENDING:
                        messageEntity.setTemplateStatus(MessageEntity.TemplateStatus.CANCEL);
                        ChatUploadImageRequestEvent chatUploadImageEvent = new ChatUploadImageRequestEvent(ChatUploadImageRequestEvent.Command.CANCEL_UPLOAD);
                        chatUploadImageEvent.setCancelUploadById(messageEntity.getId());
                        EventBus.getDefault().post(chatUploadImageEvent);
                        break;
                }
            } else if (!messageEntity.isIncoming() || allowGlobalImageMessages) {
                // Example: an incoming image is clicked while images are globally allowed but this
                // companion's images are denied, so a confirm dialog is shown instead of the
                // full-screen view.
                if (messageEntity.isIncoming() && allowGlobalImageMessages && !allowIncomingImageMessages) {
                    showConfirmEnabledImageMessagesDialog();
                } else {
                    FullScreenImageDataUi fullScreenImageDataUi = new FullScreenImageDataUi();
                    fullScreenImageDataUi.setUrl(messageEntity.getFullImageUrl());
                    // The server message id, as a string, is used as the transition name. The
                    // image size and ratio come from the entity's ImageParams.
                    fullScreenImageDataUi.setTransitionName(String.valueOf(messageEntity.getMessageId()));
                    ImageParams imageParams = messageEntity.getImageParams();
                    fullScreenImageDataUi.setWidth(imageParams.getWidth());
                    fullScreenImageDataUi.setHeight(imageParams.getHeight());
                    fullScreenImageDataUi.setRatio(imageParams.getRatio());
                    getViewState().onShowFullScreenImage(fullScreenImageDataUi, messageUiPosition);
                }
            }
        }
    }

    /**
     * The dialog text variant is chosen by the companion's gender.
     */
    public void showConfirmEnabledImageMessagesDialog() {
        String message;
        if (companion.isMale()) {
            message = chatStringResourcesProvider.getConfirmShowImageMessagesMale();
        } else {
            message = chatStringResourcesProvider.getConfirmShowImageMessagesFemale();
        }
        getViewState().onShowConfirmEnabledImageMessagesDialog(message);
    }

    /**
     * Deleted messages get no menu. Image messages get a menu only when outgoing, and then only a
     * delete item while editable. Default text messages always allow copying and, when outgoing
     * and editable, also delete and edit. Other message types add nothing.
     */
    public void longClickMessage(int messageUiPosition) {
        MessageEntity messageEntity = messageList.get(messageUiPosition);
        ChatContextMenuUi chatContextMenuUi = new ChatContextMenuUi();
        chatContextMenuUi.setMessageUi(messagesUiList.get(messageUiPosition));

        if (messageEntity.isDeleted()) {
            return;
        } else if (messageEntity.getMessageType() == MessageEntity.MessageType.IMAGE) {
            if (!messageEntity.isOutgoing()) {
                return;
            }
            chatContextMenuUi.setVisibleDeleteItem(messageEntity.isEditable());
        } else if (messageEntity.getMessageType() == MessageEntity.MessageType.DEFAULT) {
            chatContextMenuUi.setVisibleCopyItem(true);
            if (messageEntity.isOutgoing()) {
                chatContextMenuUi.setVisibleDeleteItem(messageEntity.isEditable());
                chatContextMenuUi.setVisibleEditItem(messageEntity.isEditable());
            }
        }

        // The menu is shown only when at least one item is visible. For example, an outgoing image
        // that is no longer editable produces no menu.
        if (chatContextMenuUi.isVisibleCopyItem() || chatContextMenuUi.isVisibleDeleteItem() || chatContextMenuUi.isVisibleEditItem()) {
            getViewState().onShowMessageContextMenu(chatContextMenuUi);
        }
    }

    /**
     * On the first page a result with no messages shows the empty state. Otherwise the newly
     * appended range is reported; for example, 20 held plus a page of 20 gives size 40, so the
     * start is 40 - 20 = 20 and the count is 20.
     */
    private void showGetMessagesResult(GetPortionMessageUi result) {
        if (firstPortion && result.isMissingMessages()) {
            getViewState().onEmptyResult();
        } else if (!result.isMissingMessages()) {
            if (firstPortion) {
                getViewState().onSetImageMessagesAccessStatus(result.isImageMessagesAllowed());
            }
            int startPosition = messagesUiList.size() - result.getMessageUiList().size();
            getViewState().onLoadMessages(startPosition, result.getMessageUiList().size(), result.isMoreMessages());
        }
    }

    /**
     * Only the first page triggers the view's mark-as-read request. Older history pages loaded
     * later do not.
     */
    private void markMessagesAsReadIfNeeded() {
        if (firstPortion)
            getViewState().onMarkMessagesAsRead();
    }

    /**
     * On success, posts RESET_COUNTER_UNREAD_MESSAGES for this companion so that the contacts list
     * can clear its unread counter. Failures are ignored and no event is posted.
     */
    public void markMessagesAsRead() {
        unsubscribeOnDestroy(
                chatInteractor.markUserMessagesAsRead(companionUserId)
                        .observeOn(schedulersProvider.ui())
                        .subscribe(
                                serverResponseEntityEntitiesWrapper -> {
                                    if (serverResponseEntityEntitiesWrapper.isSuccess()) {
                                        // Notify counter of unread messages
                                        EventBus.getDefault().post(new ContactsEvent(ContactsEvent.TypeEvent.RESET_COUNTER_UNREAD_MESSAGES, companionUserId));
                                    }
                                },
                                throwable -> {
                                }
                        ));
    }

    /**
     * Fetches the companion's status, stores it (also mirroring it into companion), and shows it
     * unless the typing indicator is currently displayed. Errors are ignored.
     */
    private void getOnlineStatus() {
        unsubscribeOnDestroy(
                chatInteractor.getOnlineStatus(companionUserId)
                .observeOn(schedulersProvider.ui())
                        .subscribe(
                                onlineStatusEntityEntitiesWrapper -> {
                                    if (onlineStatusEntityEntitiesWrapper.isSuccess()) {
                                        OnlineStatusEntity onlineStatus = onlineStatusEntityEntitiesWrapper.getData();
                                        setCurrentOnlineStatus(onlineStatus);
                                        showOnlineStatusIfNotTyping();
                                    }
                                },
                                throwable -> {
                                }
                        )
        );
    }

    /**
     * Copies the fresh status into the companion object as well, so the companion's own online
     * fields match what the toolbar shows.
     */
    private void setCurrentOnlineStatus(OnlineStatusEntity currentOnlineStatus) {
        this.currentOnlineStatus = currentOnlineStatus;
        companion.setOnline(this.currentOnlineStatus.getOldOnlineStatus());
        companion.setOnlineAgo(this.currentOnlineStatus.getStatusTitle());
    }

    /**
     * Each keystroke disposes the previous chain and starts a new one: send start-typing, wait
     * 3000 ms, send stop-typing. Example: keystrokes at 0 s and 2 s mean the first chain is
     * disposed before its stop is sent, and stop-typing follows about 3 s after the second start's
     * response.
     */
    public void setStartTyping() {
        if (myTypingDisposable != null && !myTypingDisposable.isDisposed())
            myTypingDisposable.dispose();

        Disposable disposable = chatInteractor.startTyping(companionUserId)
                .toObservable()
                .flatMap(serverResponseEntityEntitiesWrapper ->
                        Observable.timer(3000, TimeUnit.MILLISECONDS))
                .flatMap(aLong ->
                        chatInteractor.stopTyping(companionUserId).toObservable())
                .observeOn(schedulersProvider.ui())
                .subscribe(serverResponseEntityEntitiesWrapper -> {

                }, throwable -> {

                });
        myTypingDisposable = disposable;
        unsubscribeOnDestroy(disposable);
    }

    /**
     * Disposing the previous timer first fires its doFinally, which shows the online status. The
     * flag is set only afterwards, so the new timer's doOnSubscribe can show the typing text, and
     * after 3000 ms without a new start event doFinally reverts to the online status.
     */
    void setStartTypingCompanion() {
        destroyCompanionTypingDisposable();
        companionIsTyping = true;
        Disposable disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doFinally(() -> {
                    companionIsTyping = false;
                    showOnlineStatus();
                })
                .doOnSubscribe(o -> {
                    int messageResourceId;
                    if (companion.isMale()) {
                        messageResourceId = chatStringResourcesProvider.getTypingMaleResourceId();
                    } else {
                        messageResourceId = chatStringResourcesProvider.getTypingFemaleResourceId();
                    }
                    getViewState().onStartTyping(messageResourceId);
                })
                .subscribe(aLong -> {

                });
        companionTypingDisposable = disposable;
        unsubscribeOnDestroy(disposable);
    }

    /**
     * The flag is cleared and the status shown before disposal. Disposing the timer then runs its
     * doFinally, which shows the status again.
     */
    void setStopTypingCompanion() {
        companionIsTyping = false;
        showOnlineStatus();
        destroyCompanionTypingDisposable();
    }

    /**
     * Used for fetched status updates, so that they do not overwrite the typing text.
     */
    private void showOnlineStatusIfNotTyping() {
        if (!companionIsTyping) {
            showOnlineStatus();
        }
    }

    /**
     * Dereferences currentOnlineStatus, so it requires initOnlineStatus to have run first.
     */
    private void showOnlineStatus() {
        getViewState().onGetOnlineStatus(currentOnlineStatus.getStatusTitle(), currentOnlineStatus.isOnline());
    }

    /**
     * Disposing triggers the timer's doFinally, which clears companionIsTyping and shows the
     * online status. Nulling the field makes later calls skip the dispose.
     */
    private void destroyCompanionTypingDisposable() {
        if (companionTypingDisposable != null && !companionTypingDisposable.isDisposed())
            companionTypingDisposable.dispose();

        companionTypingDisposable = null;
    }

    /**
     * On success, the entity returned by the server and a fresh UI model replace the old pair at
     * the index of messageUi in messagesUiList, so messageUi must still be in that list.
     * SendMessageEvent then broadcasts the changed message. The error consumer only hides the
     * progress indicator.
     */
    public void deleteMessage(MessageUi messageUi) {
        Disposable disposable = chatInteractor.deleteMessages(messageUi.getId())
                .observeOn(schedulersProvider.ui())
                .subscribe(serverResponseEntityEntitiesWrapper -> {
                    if (serverResponseEntityEntitiesWrapper.isSuccess()) {
                        MessageEntity messageEntity = serverResponseEntityEntitiesWrapper.getData().getMessageEntity();
                        MessageUi editedMessageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);
                        int messageUiIndex = messagesUiList.indexOf(messageUi);

                        messageList.set(messageUiIndex, messageEntity);
                        messagesUiList.set(messageUiIndex, editedMessageUi);
                        getViewState().onUpdateMessage(editedMessageUi.getId());
                        EventBus.getDefault().post(new SendMessageEvent(messageEntity));
                    } else {
                        getViewState().onShowError(serverResponseEntityEntitiesWrapper.getAlertMessage());
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    getViewState().onHideProgress();
                });
        unsubscribeOnDestroy(disposable);
    }

    /**
     * Looks up the entity whose server id equals the UI model's id and keeps it as the message
     * being edited. While it is kept, the send button edits instead of sending, and typing signals
     * are suppressed.
     */
    public void startEditMessage(MessageUi messageUi) {
        editMessage = getMessageEntityById(messageUi.getId());
        getViewState().onStartEditMessage(editMessage.getMessageText());
    }

    public void stopEditMessage() {
        editMessage = null;
        getViewState().onStopEditMessage();
    }

    /**
     * The entity is captured in a local first, because doOnSubscribe calls stopEditMessage, which
     * nulls editMessage before the server answers. On success the old entity's index in
     * messageList is used to replace both list entries.
     */
    public void confirmEditMessage(String messageText) {
        MessageEntity oldMessageEntity = editMessage;
        Disposable disposable = chatInteractor.editMessages(oldMessageEntity.getMessageId(), messageText)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(disposable1 -> stopEditMessage())
                .subscribe(serverResponseEntityEntitiesWrapper -> {
                    if (serverResponseEntityEntitiesWrapper.isSuccess()) {
                        MessageEntity messageEntity = serverResponseEntityEntitiesWrapper.getData().getMessageEntity();
                        MessageUi editedMessageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);
                        int messageUiIndex = messageList.indexOf(oldMessageEntity);

                        messageList.set(messageUiIndex, messageEntity);
                        messagesUiList.set(messageUiIndex, editedMessageUi);

                        getViewState().onUpdateMessage(editedMessageUi.getId());
                        EventBus.getDefault().post(new SendMessageEvent(messageEntity));
                    } else {
                        getViewState().onShowError(serverResponseEntityEntitiesWrapper.getAlertMessage());
                    }
                }, Throwable::printStackTrace);
        unsubscribeOnDestroy(disposable);
    }

    /**
     * Chooses editing or sending depending on whether an edit is in progress.
     */
    public void clickSendMessageButton(String messageText) {
        if (editMessage != null) {
            confirmEditMessage(messageText);
        } else {
            sendMessage(messageText);
        }
    }

    /**
     * The input field is cleared before emitting. The send pipeline inserts the template into the
     * lists and makes the request.
     */
    private void sendMessage(String messageText) {
        final MessageEntity sendMessageEntity = chatInteractor.getOutgoingTemplateMessage(myUserId, companionUserId, messageText);

        getViewState().onClearMessage();
        sendMessageObservable.emit(sendMessageEntity);
    }

    /**
     * The template is created without text and then flagged as suggested with the phrase id, so
     * the send pipeline calls sendSuggestedMessage with the id rather than sending the text.
     */
    public void sendSuggestedMessage(int suggestedMessageId, String messageText) {
        final MessageEntity suggestMessageEntity = chatInteractor.getOutgoingTemplateMessage(myUserId, companionUserId, null);

        suggestMessageEntity.setSuggestedMessageId(suggestedMessageId);
        suggestMessageEntity.setSuggested(true);
        suggestMessageEntity.setMessageText(messageText);

        getViewState().onClearMessage();
        sendMessageObservable.emit(suggestMessageEntity);
    }

    /**
     * The local image template is inserted at index 0 and shown at once. The entity is then handed
     * to the view through onSendImageMessage.
     */
    public void sendImageMessage(String messageText, String imageAbsolutePath) {
        MessageEntity sendImageMessageEntity = chatInteractor.getOutgoingTemplateImageMessage(
                myUserId, companionUserId, imageAbsolutePath, messageText);

        MessageUi sendImageMessageUi = messageUiMapper.transform(sendImageMessageEntity, allowGlobalImageMessages, allowIncomingImageMessages);

        messageList.add(0, sendImageMessageEntity);
        messagesUiList.add(0, sendImageMessageUi);

        getViewState().onAddMessage(0);
        getViewState().onSendImageMessage(sendImageMessageEntity);
    }

    /**
     * Finds the template by local id and resets its UI model to uploading with 0 progress and both
     * error flags cleared. The template status is set to SENDING, so a click during the new
     * attempt cancels it, and the entity is handed to the view again.
     */
    private void retrySendImageMessage(long localId) {
        MessageEntity sendImageMessageEntity = getMessageEntityByLocalId(localId);
        int indexOfMessageEntity = messageList.indexOf(sendImageMessageEntity);
        MessageUi sendImageMessageUi = messagesUiList.get(indexOfMessageEntity);

        sendImageMessageEntity.setTemplateStatus(MessageEntity.TemplateStatus.SENDING);

        sendImageMessageUi.setUploading();
        sendImageMessageUi.setShowProgress(true);
        sendImageMessageUi.setNetworkError(false);
        sendImageMessageUi.setServiceError(false);
        sendImageMessageUi.setUploadProgress(0);


        getViewState().onUpdateMessage(sendImageMessageUi);
        getViewState().onSendImageMessage(sendImageMessageEntity);
    }

    /**
     * The index is taken before removal, because afterwards indexOf would return -1 and the view
     * could not be told which position vanished.
     */
    private void removeTemplateMessage(MessageEntity messageEntity, MessageUi messageUi) {
        int indexOfMessage = messageList.indexOf(messageEntity);
        messageList.remove(messageEntity);
        messagesUiList.remove(messageUi);
        getViewState().onDeleteMessage(indexOfMessage);
    }

    /**
     * Uploads the template's file together with the MD5 of that file, and the progress callback
     * refreshes the UI model's percentage. When the subscription is disposed, the map entry is
     * dropped, and a template whose status is CANCEL is removed from both lists.
     */
    private void sendImageMessage(final MessageEntity sendImageMessageEntity, final MessageUi sendImageMessageUi) {
        ChatUploadImageRequestBody uploadImageRequestBody = new ChatUploadImageRequestBody(sendImageMessageEntity.getTemplateImageAbsolutePath(),
                (filePath, percentage) -> {
                    sendImageMessageUi.setUploadProgress(percentage);
                    getViewState().onUpdateProgress(sendImageMessageUi);
                });

        String md5 = ChatUploadImageServiceOld.fileToMD5(sendImageMessageEntity.getTemplateImageAbsolutePath());
        Disposable disposable = chatInteractor.sendImageMessage(companionUserId, md5, uploadImageRequestBody)
                .observeOn(schedulersProvider.ui())
                .doOnDispose(() -> {
                    uploadingImageDisposableMap.remove(sendImageMessageEntity.getId());
                    if (sendImageMessageEntity.templateIsCancel()) {
                        removeTemplateMessage(sendImageMessageEntity, sendImageMessageUi);
                    }
                })
                .subscribe(sendMessageEntityEntitiesWrapper -> {
                    if (sendMessageEntityEntitiesWrapper.isSuccess()) {
                        MessageEntity imageMessageEntity = sendMessageEntityEntitiesWrapper.getData().getMessageEntity();
                        MessageUi imageMessageUi = messageUiMapper.transform(imageMessageEntity, allowGlobalImageMessages, allowIncomingImageMessages);

                        // On success the server data is merged into the existing template objects
                        // in place, so list positions and references stay valid.
                        replaceMessageEntityData(sendImageMessageEntity, imageMessageEntity);
                        replaceMessageUiData(sendImageMessageUi, imageMessageUi);

                        getViewState().onUpdateMessage(imageMessageUi.getId());
                        EventBus.getDefault().post(new SendMessageEvent(imageMessageEntity));
                    } else {
                        // Network and timeout failures allow a retry on click (ERROR_WITH_RETRY).
                        // A user error becomes a final ERROR that shows the server's alert. Any
                        // other failure changes only the message status below.
                        if (sendMessageEntityEntitiesWrapper.isNetworkError() || sendMessageEntityEntitiesWrapper.isTimeoutError()) {
                            sendImageMessageEntity.setTemplateStatus(MessageEntity.TemplateStatus.ERROR_WITH_RETRY);
                            sendImageMessageUi.setNetworkError(true);
                            getViewState().onShowErrorWithStringResource(chatStringResourcesProvider.getUploadImageMessageNetworkErrorResourceId());
                        } else if (sendMessageEntityEntitiesWrapper.isUserError()) {
                            sendImageMessageEntity.setTemplateStatus(MessageEntity.TemplateStatus.ERROR);
                            sendImageMessageUi.setServiceError(true);
                            getViewState().onShowError(sendMessageEntityEntitiesWrapper.getAlertMessage());
                        }

                        // Whatever the failure kind, both the entity and the UI model are marked
                        // as a failed send.
                        sendImageMessageEntity.setMessageStatus(MessageEntity.MessageStatus.STATUS_SENT_ERROR);
                        sendImageMessageUi.setOutgoingMessageStatus(MessageUi.OutgoingMessageStatus.ERROR);
                        getViewState().onUpdateMessage(sendImageMessageUi);
                    }
                }, Throwable::printStackTrace);
        // Kept by local id while the upload runs. doOnDispose removes the entry.
        uploadingImageDisposableMap.put(sendImageMessageEntity.getId(), disposable);
        unsubscribeOnDestroy(disposable);
    }

    public void confirmDeleteMessage(MessageUi messageUi) {
        getViewState().onConfirmDeleteMessage(messageUi);
    }

    /**
     * Incoming messages from notifyMessageEvent are merged here. A message already held is
     * replaced in place, and an unknown one is inserted at index 0. The list changes happen in
     * flatMap, on the emitting thread, before observeOn.
     */
    private void receiveMessagesObservableInit() {
        receiveMessagesObservable = new ReceiveMessagesObservable();
        Disposable disposable = receiveMessagesObservable
                .flatMap(messageEntity -> {
                    // Fills in the image URLs before mapping, so the UI model gets the URLs as for
                    // loaded messages.
                    chatInteractor.initImageUrlsForMessageEntity(messageEntity);
                    MessageUi messageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);
                    boolean update = false;
                    int messageUiIndex = indexOfItemById(messageEntity.getMessageId());

                    if (messageUiIndex >= 0) {
                        // A deleted incoming message leaves the image subset, so later access
                        // changes do not rewrite it.
                        if (messageEntity.isDeleted() && messageEntity.isIncoming()) {
                            MessageUi imageMessageUi = messagesUiList.get(messageUiIndex);
                            if (incomingImageMessagesList.contains(imageMessageUi)) {
                                incomingImageMessagesList.remove(imageMessageUi);
                            }
                        }
                        messageList.set(messageUiIndex, messageEntity);
                        messagesUiList.set(messageUiIndex, messageUi);
                        update = true;
                    } else {
                        messageList.add(0, messageEntity);
                        messagesUiList.add(0, messageUi);
                        if (messageUi.isImageExist() && messageUi.isIncomingMessage()) {
                            incomingImageMessagesList.add(messageUi);
                        }
                    }

                    // Zipping two single-item Observables emits exactly one pair: whether an
                    // existing item was updated, and a UI model built again from the same entity.
                    return Observable.zip(
                            Observable.just(update),
                            Observable.just(messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages)),
                            Pair::new);
                })
                .retryWhen(throwableObservable -> throwableObservable.flatMap(throwable ->
                        receiveMessagesObservable.getPublishSubject()))
                .observeOn(schedulersProvider.ui())
                .subscribe(booleanMessageUiPair -> {
                    boolean isNeedUpdateView = booleanMessageUiPair.first;
                    MessageUi receiveMessageUi = booleanMessageUiPair.second;
                    // The position is looked up again by server id on the UI thread, so the view
                    // is told where the new item sits.
                    int messageUiIndex = indexOfItemById(receiveMessageUi.getId());
                    if (isNeedUpdateView) {
                        getViewState().onUpdateMessage(receiveMessageUi.getId());
                    } else {
                        getViewState().onAddMessage(messageUiIndex);
                    }
                    if (currentOnlineStatus != null) {
                        showOnlineStatus();
                    }
                    // An incoming message causes the view to be asked to mark messages as read.
                    if (receiveMessageUi.isIncomingMessage()) {
                        getViewState().onMarkMessagesAsRead();
                    }
                }, Throwable::printStackTrace);
        unsubscribeOnDestroy(disposable);
    }

    /**
     * Each emitted template is inserted at index 0 with its UI model, then sent as text or as a
     * suggested phrase id. The local pair is zipped with the server response.
     */
    private void sendMessageObservableInit() {
        sendMessageObservable = new SendMessageObservable();
        Disposable disposable = sendMessageObservable
                .flatMap(sendMessageEntity -> {
                    MessageUi sendMessageUi = messageUiMapper.transform(sendMessageEntity, allowGlobalImageMessages, allowIncomingImageMessages);
                    // Inserted before the request is made, so the message appears before the
                    // server answers.
                    messageList.add(0, sendMessageEntity);
                    messagesUiList.add(0, sendMessageUi);

                    if (sendMessageEntity == null) {
                        return Observable.empty();
                    }

                    Single<EntitiesWrapper<SendMessageEntity>> initSingle;

                    if (sendMessageEntity.isSuggested()) {
                        initSingle = chatInteractor.sendSuggestedMessage(companionUserId, sendMessageEntity.getSuggestedMessageId());
                    } else {
                        initSingle = chatInteractor.sendMessage(companionUserId, sendMessageEntity.getMessageText());

                    }
                    // doOnSubscribe tells the view where the template was inserted. A suggested
                    // message also calls onChatOnlyReadBuy with an empty text.
                    return Observable.zip(
                            Observable.just(new Pair<>(sendMessageEntity, sendMessageUi)),
                            initSingle
                                    .observeOn(schedulersProvider.ui())
                                    .toObservable()
                                    .doOnSubscribe(disposable1 -> {
                                        getViewState().onAddMessage(messageList.indexOf(sendMessageEntity));
                                        if (sendMessageEntity.isSuggested())
                                            getViewState().onChatOnlyReadBuy("");
                                    })
                                    .onErrorResumeNext(throwable -> {
                                        return Observable.empty();
                                    }),
                            Pair::new);
                })
                .observeOn(schedulersProvider.ui())
                .doOnNext(objects -> {
                    EntitiesWrapper<SendMessageEntity> sendMessageEntityEntitiesWrapper = objects.second;
                    Pair<MessageEntity, MessageUi> declaredMessage = objects.first;

                    // On success the server's id, edit timeout and viewed flag are copied into the
                    // template objects already in the lists, so no position changes.
                    // SendMessageEvent then carries the updated local entity.
                    if (sendMessageEntityEntitiesWrapper.isSuccess()) {
                        SendMessageEntity sendMessageEntity = sendMessageEntityEntitiesWrapper.getData();

                        MessageEntity sendMessageEntity1 = declaredMessage.first;
                        MessageEntity sentMessageEntity = sendMessageEntity.getMessageEntity();

                        MessageUi sentMessageUi = messageUiMapper.transform(sentMessageEntity, allowGlobalImageMessages, allowIncomingImageMessages);

                        replaceMessageEntityData(sendMessageEntity1, sentMessageEntity);
                        replaceMessageUiData(declaredMessage.second, sentMessageUi);

                        getViewState().onUpdateMessage(sentMessageUi.getId());
                        EventBus.getDefault().post(new SendMessageEvent(sendMessageEntity1));
                    } else {
                        getViewState().onShowError(sendMessageEntityEntitiesWrapper.getAlertMessage());
                    }
                })
                .retry()
                .subscribe();

        unsubscribeOnDestroy(disposable);
    }

    /**
     * Turns a local template into a sent message in place: the template flag and image path are
     * cleared, and the server id, edit timeout and viewed flag are copied.
     */
    private void replaceMessageEntityData(MessageEntity destinationMessageEntity, MessageEntity sourceMessageEntity) {
        destinationMessageEntity.setTemplate(false);
        destinationMessageEntity.setTemplateImageAbsolutePath(null);
        destinationMessageEntity.setMessageId(sourceMessageEntity.getMessageId());
        destinationMessageEntity.setEditTimeout(sourceMessageEntity.getEditTimeout());
        destinationMessageEntity.setViewed(sourceMessageEntity.isViewed());
    }

    /**
     * Copies the server-side id, edited flag and send status into the existing UI model and hides
     * its progress, keeping the same object at the same position.
     */
    private void replaceMessageUiData(MessageUi destinationMessageUi, MessageUi sourceMessageUi) {
        destinationMessageUi.setShowProgress(false);
        destinationMessageUi.setId(sourceMessageUi.getId());
        destinationMessageUi.setEditedMessage(sourceMessageUi.isEditedMessage());
        destinationMessageUi.setOutgoingMessageStatus(sourceMessageUi.getOutgoingMessageStatus());
    }

    /**
     * Requests a verification email of type NEW. The view is told on success, and the server alert
     * is shown otherwise.
     */
    public void sendVerificationEmail() {
        Disposable disposable = chatInteractor.sendVerificationEmail(MyProfileRepository.VerificationEmailType.NEW)
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        serverResponseEntityEntitiesWrapper -> {
                            if (serverResponseEntityEntitiesWrapper.isSuccess()) {
                                getViewState().onSendVerificationEmail();
                            } else {
                                getViewState().onShowError(serverResponseEntityEntitiesWrapper.getAlertMessage());
                            }
                        }, Throwable::printStackTrace
                );
        unsubscribeOnDestroy(disposable);
    }

    /**
     * On success, tells the view and posts BlockEvent with the member id so that other screens can
     * react.
     */
    public void blockContact(int memberId) {
        Disposable disposable = chatInteractor.blockContact(memberId)
                .observeOn(schedulersProvider.ui())
                .subscribe(serverResponseEntityEntitiesWrapper -> {
                    if (serverResponseEntityEntitiesWrapper.isSuccess()) {
                        ChatPresenter.this.getViewState().onBlockContact();
                        EventBus.getDefault().post(new BlockEvent(memberId));
                    } else {
                        getViewState().onShowError(serverResponseEntityEntitiesWrapper.getAlertMessage());
                    }
                }, Throwable::printStackTrace);
        unsubscribeOnDestroy(disposable);
    }


    /**
     * Support accounts get no context menu.
     */
    public void showContextMenu() {
        if (!companion.isSupport()) {
            getViewState().onShowContextMenu(companion, allowGlobalImageMessages);
        }
    }


    public void showBuyAbonement() {
        getViewState().onBuyAbonement();
    }

    /**
     * Posts GO_TO_MY_PHOTOS and then closes this screen with RESULT_OK.
     */
    public void showMyPhoto() {
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.GO_TO_MY_PHOTOS));
        getViewState().onFinishActivityWithResultOk();
    }

    /**
     * Stores the current input as the draft for this companion, which showUnsetMessageIfExist
     * restores later. Errors are logged to Crashlytics.
     */
    void saveUnsetMessage(String unsetMessage) {
        Disposable disposable = chatInteractor.saveUnsetMessage(companionUserId, unsetMessage)
                .observeOn(schedulersProvider.ui())
                .subscribe(() -> {
                }, Crashlytics::logException);


        unsubscribeOnDestroy(disposable);
    }

    /**
     * Only UPDATE_ABONEMENT is handled, by reloading the conversation from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainActivityEvent event) {
        switch (event.getEventMain()) {
            case UPDATE_ABONEMENT: {
                refreshScreen();
                break;
            }
        }
    }

    /**
     * Clears the cursor, all three lists and the view, then loads again. init and
     * firstPortionRequestExecute stay set, so the reload goes through the cursor request with id 0
     * and keeps the previous allowIncomingImageMessages.
     */
    private void refreshScreen() {
        lastMessageId = 0;
        firstPortion = true;
        messageList.clear();
        messagesUiList.clear();
        incomingImageMessagesList.clear();
        getViewState().onClearMessages();
        getMessages();
    }

    /**
     * The suggested phrase id arrives as a string. A non-numeric id makes Integer.parseInt throw a
     * NumberFormatException out of this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuggestMessage(SuggestedMessageEvent event) {
        String suggestMessageId = event.getSuggestedMessagesModel().getSuggestedMessage().getId();
        String message = event.getSuggestedMessagesModel().getSuggestedMessage().getText();
        sendSuggestedMessage(Integer.parseInt(suggestMessageId), message);
    }

    /**
     * Only messages for the current companion are forwarded into the receive pipeline, and they
     * are emitted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMessageEvent(NotifyMessageEvent event) {
        if (event.getCompanionId() == companionUserId) {
            MessageEntity messageEntity = event.getMessage();
            receiveMessagesObservable.emit(messageEntity);
        }
    }

    /**
     * Scans from the end of messageList backwards by server id, so with duplicate ids the one
     * nearest the oldest end wins. Returns -1 when no message matches.
     */
    private int indexOfItemById(int id) {
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i).getMessageId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks from the newest message and marks outgoing, non-template messages as read until it
     * meets one already viewed, assuming that all older ones are already read. Example:
     * newest-first [out unread, in, out unread, out read, ...] marks two messages and then stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messagesReadEvent(MessagesReadEvent event) {
        Log.e(LOG_TAG, "messagesReadEvent");
        if (event.getInitiatorMemberId() == companionUserId) {
            Log.e(LOG_TAG, "messagesReadEvent 1");
            for (int i = 0; i < messageList.size(); i++) {
                MessageEntity currentMessageEntity = messageList.get(i);
                MessageUi currentMessageUi = messagesUiList.get(i);

                if (!currentMessageEntity.isOutgoing() || currentMessageEntity.isTemplate())
                    continue;
                if (currentMessageEntity.isViewed()) {
                    return;
                } else {
                    currentMessageEntity.setViewed(true);
                    currentMessageUi.setOutgoingMessageStatus(MessageUi.OutgoingMessageStatus.READ);
                    getViewState().onUpdateMessage(currentMessageEntity.getMessageId());
                }
            }
        }
    }

    /**
     * Ignored until the companion is loaded, because setStartTypingCompanion reads
     * companion.isMale().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typingMessageEvent(TypingMessageEvent event) {
        if (companion != null && event.getInitiatorMemberId() == companionUserId) {
            switch (event.getState()) {
                case START_TYPING:
                    setStartTypingCompanion();
                    if (firstTyping) {
                        getOnlineStatus();
                        firstTyping = false;
                    }

                    break;
                case STOP_TYPING:
                    setStopTypingCompanion();
                    break;
            }
        }
    }


    /**
     * A visit from the companion refreshes the online status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVisitEvent(VisitEvent visitEvent) {
        if (visitEvent.getInitiatorId() == companionUserId) {
            getOnlineStatus();
        }
    }

    /**
     * A gift from the companion refreshes the online status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGiftEvent(GiftEvent giftEvent) {
        if (giftEvent.getInitiatorId() == companionUserId) {
            getOnlineStatus();
        }
    }

    /**
     * A like from the companion refreshes the online status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLikeEvent(LikeEvent likeEvent) {
        if (likeEvent.getInitiatorId() == companionUserId) {
            getOnlineStatus();
        }
    }

    /**
     * Stores FAVORITE or INBOX, as a string, as the companion's contact status and updates the
     * view's favorite toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFavoritesStatus(FavoritesEvent event) {
        if (event.getUser().getMemberId() == companionUserId) {
            boolean isFavorite = event.isFavorite();
            ContactStatusModel.TypeStatusContact status = isFavorite ? ContactStatusModel.TypeStatusContact.FAVORITE : ContactStatusModel.TypeStatusContact.INBOX;
            companion.setUserOwnerContact(status.toString());

            getViewState().onChangeFavorite(isFavorite);
        }
    }

    /**
     * Delegates to enableImageMessages or disableImageMessages. Both send the status to the server
     * and change local state only on success. Other access values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleImageMessagesAllowingStatusEvent(ImageMessagesAllowingStatusEvent event) {
        if (event.getCompanionUserId() == companionUserId) {
            switch (event.getImageMessagesAccessStatusEntity().getAccess()) {
                case ALLOWED:
                    enableImageMessages();
                    break;
                case DENIED:
                    disableImageMessages();
                    break;
            }
        }
    }

    /**
     * Handles the reply listing uploads still in progress for this companion. Any upload not
     * already shown is inserted at index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChatUploadImageEvent(ListUploadImagesEvent listUploadImagesEvent) {
        Log.e(LOG_TAG, "handleChatUploadImageEvent");
        if (listUploadImagesEvent.getCompanionId() == companionUserId) {
            Log.e(LOG_TAG, "event.getCompanionId() == companionUserId size " + listUploadImagesEvent.getEntities().size());

            for (MessageEntity messageEntity : listUploadImagesEvent.getEntities()) {
                // The entity is matched by server id and the UI model by local id. If either
                // lookup fails, a new pair is inserted, so only uploads found by both lookups are
                // skipped.
                MessageEntity currentMessageEntity = getMessageEntityById(messageEntity.getMessageId());
                MessageUi currentMessageUi = getMessageUiById(messageEntity.getId());

                if (currentMessageEntity == null || currentMessageUi == null) {
                    Log.e(LOG_TAG, "currentMessageUi do not exist");
                    MessageUi sendImageMessageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);

                    messageList.add(0, messageEntity);
                    messagesUiList.add(0, sendImageMessageUi);

                    getViewState().onAddMessage(0);
                }

            }
        }
    }

    /**
     * Applies the upload events for this companion to the matching local template, which is found
     * by local id in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChatUploadImageEvent(ChatUploadImageEvent chatUploadImageEvent) {
        Log.e(LOG_TAG, "handleChatUploadImageEvent " + chatUploadImageEvent.getCompanionUserId() + " " + companionUserId);
        if (chatUploadImageEvent.getCompanionUserId() == companionUserId) {
            MessageEntity messageEntity = chatUploadImageEvent.getMessageEntity();
            Log.e(LOG_TAG, "handleChatUploadImageEvent " + chatUploadImageEvent.getUploadStatus());
            switch (chatUploadImageEvent.getUploadStatus()) {
                // Progress for an upload that is not in the lists is ignored.
                case PROGRESS: {
                    MessageEntity currentMessageEntity = getMessageEntityByLocalId(messageEntity.getId());
                    MessageUi currentMessageUi = getMessageUiById(messageEntity.getId());

                    if (currentMessageEntity != null && currentMessageUi != null) {
                        Log.e(LOG_TAG, "handleChatUploadImageEvent setUploadProgress " + chatUploadImageEvent.getProgress());
                        currentMessageUi.setUploadProgress(chatUploadImageEvent.getProgress());
                        getViewState().onUpdateProgress(currentMessageUi);
                    }
                    break;
                }
                case SUCCESS: {
                    MessageEntity currentMessageEntity = getMessageEntityByLocalId(messageEntity.getId());
                    MessageUi currentMessageUi = getMessageUiById(messageEntity.getId());

                    // A SUCCESS for an upload that is not in the lists (reloaded meanwhile, or
                    // another screen's upload) first adds it at index 0, with the image URLs
                    // derived from its id as for loaded messages, then merges the server data.
                    if (currentMessageEntity == null || currentMessageUi == null) {
                        chatInteractor.initImageUrlsForMessageEntity(messageEntity);
                        currentMessageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);
                        messageList.add(0, messageEntity);
                        messagesUiList.add(0, currentMessageUi);
                        getViewState().onAddMessage(0);

                        currentMessageEntity = messageEntity;
                    }

                    // A fresh UI model built from the server entity supplies the id, edited flag
                    // and status copied into the model already shown. The view is refreshed with
                    // that object.
                    MessageUi sendImageMessageUi = messageUiMapper.transform(messageEntity, allowGlobalImageMessages, allowIncomingImageMessages);

                    replaceMessageEntityData(currentMessageEntity, messageEntity);
                    replaceMessageUiData(currentMessageUi, sendImageMessageUi);

                    getViewState().onUpdateMessage(currentMessageUi);

                    break;
                }
                // The template entity is replaced by the event's entity at the same position, and
                // the replacing entity's template status decides what a later click does. The UI
                // model gets the network-error flag and CANCEL_UPLOAD status.
                case CANCEL: {
                    MessageEntity currentMessageEntity = getMessageEntityByLocalId(messageEntity.getId());
                    MessageUi currentMessageUi = getMessageUiById(messageEntity.getId());

                    if (currentMessageEntity != null && currentMessageUi != null) {
                        messageList.set(messageList.indexOf(currentMessageEntity), messageEntity);
                        currentMessageUi.setNetworkError(true);
                        currentMessageUi.setOutgoingMessageStatus(MessageUi.OutgoingMessageStatus.CANCEL_UPLOAD);
                        getViewState().onUpdateMessage(currentMessageUi);
                    }
                    break;
                }
                // The retry flag of the event chooses the status: NETWORK_ERROR for a retryable
                // failure, ERROR with the service-error flag otherwise.
                case ERROR: {
                    MessageEntity currentMessageEntity = getMessageEntityByLocalId(messageEntity.getId());
                    MessageUi currentMessageUi = getMessageUiById(messageEntity.getId());

                    if (currentMessageEntity != null && currentMessageUi != null) {
                        messageList.set(messageList.indexOf(currentMessageEntity), messageEntity);
                        if (chatUploadImageEvent.getRetry()) {
                            currentMessageUi.setNetworkError(true);
                            currentMessageUi.setOutgoingMessageStatus(MessageUi.OutgoingMessageStatus.NETWORK_ERROR);

                        } else {
                            currentMessageUi.setServiceError(true);
                            currentMessageUi.setOutgoingMessageStatus(MessageUi.OutgoingMessageStatus.ERROR);
                        }
                        getViewState().onUpdateMessage(currentMessageUi);
                    }
                    break;

                }
            }
        }
    }

    /**
     * Matches on the UI model's local id, so it finds templates and uploads. Returns null when
     * nothing matches.
     */
    private MessageUi getMessageUiById(long id) {
        for (MessageUi messageUi : messagesUiList) {
            if (id == messageUi.getLocalId()) {
                return messageUi;
            }
        }
        return null;
    }

    /**
     * Unregisters from the EventBus first, so no handler runs against pipelines that are being
     * torn down. The typing timer and send pipeline are then stopped before the base class's own
     * destroy.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        destroyCompanionTypingDisposable();
        sendMessageObservable.destroy();
        super.onDestroy();
    }

    /**
     * Passes the text to the view, which copies it to the clipboard.
     */
    public void copyMessageTextToClipboard(String messageText) {
        getViewState().onCopyTextMessageToClipboard(messageText);
    }

    /**
     * The send button changes only when the field switches between empty and non-empty. For
     * example, 0 to 1 activates it, 3 to 0 deactivates it, and 2 to 3 changes nothing.
     */
    public void messageFieldTextChange(int currentLength) {
        if (messageFieldLength == 0 && currentLength > 0) {
            getViewState().onActivateSendButton();
        } else if (messageFieldLength > 0 && currentLength == 0) {
            getViewState().onDeactivateSendButton();
        }
        this.messageFieldLength = currentLength;

        // Typing signals are sent only for non-empty input and never while an existing message is
        // being edited.
        if (editMessage == null && currentLength > 0) {
            setStartTyping();
        }
    }

    public void homeButtonClick() {
        getViewState().onHomeButtonClick();
    }

    public void insertEmotionButtonClick() {
        getViewState().onInsertEmotionButtonClick();
    }

    public void insertReadyPhraseButtonClick() {
        getViewState().onInsertReadyPhraseButtonClick(companionUserId);
    }

    /**
     * Maps each restriction's action button to its handler: a subscription purchase, a
     * verification email, a block, the user's photos, or the filter dialog. Any other restriction
     * does nothing.
     */
    public void chatExceptionActionClick(ChatRestrictionsEntity.ChatRestrictions restrictions) {
        switch (restrictions) {
            case REQUIRED_SUBSCRIPTION:
                showBuyAbonement();
                break;
            case REQUIRED_CONFIRMED_EMAIL:
                sendVerificationEmail();
                break;
            case BLOCKED_USER:
                blockContact(companion.getMemberId());
                break;
            case NOT_SUITABLE_FOR_PHOTO_FILTER:
                showMyPhoto();
                break;
            case NOT_SUITABLE_FOR_GEO_FILTER:
            case NOT_SUITABLE_FOR_DATE_OF_BIRTHDAY_FILTER:
                getViewState().onShowNotSuitableFilterDialog(companion);
                break;
        }
    }

    /**
     * Read-only restrictions just hide the status fragment and keep the chat open. Every other
     * restriction closes the screen.
     */
    public void chatExceptionCloseClick(ChatRestrictionsEntity.ChatRestrictions restrictions) {
        switch (restrictions) {
            case ONLY_READ:
            case ONLY_READ_NEED_SUBSCRIPTION:
                getViewState().onHideStatusFragment();
                break;
            default:
                getViewState().onFinishActivityWithoutResult();
        }
    }

    /**
     * On success, every incoming image in the subset has its access icon hidden and gets its real
     * thumbnail and full URLs back from the matching entity, looked up by server id. Errors are
     * ignored.
     */
    public void enableImageMessages() {
        Disposable disposable = chatInteractor.setImageMessagesAccessStatus(companionUserId, ImageMessagesAccessStatusEntity.Access.ALLOWED)
                .observeOn(schedulersProvider.ui())
                .subscribe(voidEntitiesWrapper -> {
                    if (voidEntitiesWrapper.isSuccess()) {
                        allowIncomingImageMessages = true;
                        getViewState().onChangeAccessIncomingImageMessages(allowIncomingImageMessages);
                        for (MessageUi messageUi : incomingImageMessagesList) {
                            MessageEntity messageEntity = getMessageEntityById(messageUi.getId());
                            messageUi.setIconToAccessImageVisible(false);
                            messageUi.setThumbImageUrl(messageEntity.getThumbImageUrl());
                            messageUi.setFullImageUrl(messageEntity.getFullImageUrl());
                            getViewState().onUpdateMessage(messageUi.getId());
                        }
                    }
                }, throwable -> {

                });
        unsubscribeOnDestroy(disposable);
    }

    /**
     * On success, every incoming image in the subset shows the access icon, switches to the
     * blurred thumbnail and loses its full URL. clickMessage then offers the confirm dialog
     * instead of the full-screen view.
     */
    public void disableImageMessages() {
        Disposable disposable = chatInteractor.setImageMessagesAccessStatus(companionUserId, ImageMessagesAccessStatusEntity.Access.DENIED)
                .observeOn(schedulersProvider.ui())
                .subscribe(voidEntitiesWrapper -> {
                    if (voidEntitiesWrapper.isSuccess()) {
                        allowIncomingImageMessages = false;
                        getViewState().onChangeAccessIncomingImageMessages(allowIncomingImageMessages);
                        for (MessageUi messageUi : incomingImageMessagesList) {
                            MessageEntity messageEntity = getMessageEntityById(messageUi.getId());
                            messageUi.setIconToAccessImageVisible(true);
                            messageUi.setThumbImageUrl(messageEntity.getBlurThumbImageUrl());
                            messageUi.setFullImageUrl(null);
                            getViewState().onUpdateMessage(messageUi.getId());
                        }
                    }
                }, throwable -> {

                });
        unsubscribeOnDestroy(disposable);
    }


    /**
     * Finds the entity by server message id, starting from the newest. Returns null when nothing
     * matches.
     */
    private MessageEntity getMessageEntityById(int id) {
        for (MessageEntity messageEntity : messageList) {
            if (messageEntity.getMessageId() == id) {
                return messageEntity;
            }
        }
        return null;
    }

    /**
     * Finds the entity by local id, which templates and uploads are tracked by. Returns null when
     * nothing matches.
     */
    private MessageEntity getMessageEntityByLocalId(long id) {
        for (MessageEntity messageEntity : messageList) {
            if (messageEntity.getId() == id) {
                return messageEntity;
            }
        }
        return null;
    }

    public void attachImageButtonClick() {
        getViewState().onShowUploadImageMenu();
    }

    /**
     * Stores the rationale flag for cameraPermissionDenied. The camera opens when access is
     * already available; otherwise permission is requested.
     */
    public void uploadPhotoFromCamera(boolean uploadPhotoFromCamera, boolean rationaleRequestCameraPermission) {
        this.rationaleRequestCameraPermission = rationaleRequestCameraPermission;
        if (uploadPhotoFromCamera) {
            getViewState().onActivateCamera();
        } else {
            getViewState().onRequestCameraPermission();
        }
    }

    /**
     * Stores the rationale flag for storagePermissionDenied. The gallery opens when access is
     * already available; otherwise permission is requested.
     */
    public void uploadPhotoFromGallery(boolean uploadPhotoFromGallery, boolean rationaleRequestReadStoragePermission) {
        this.rationaleRequestReadStoragePermission = rationaleRequestReadStoragePermission;
        if (uploadPhotoFromGallery) {
            getViewState().onShowGallery();
        } else {
            getViewState().onRequestReadStoragePermission();
        }
    }

    /**
     * The camera permission screen is shown only when no rationale was to be shown at request
     * time.
     */
    public void cameraPermissionDenied() {
        if (!rationaleRequestCameraPermission) {
            getViewState().onShowCameraPermissionScreen();
        }
    }

    /**
     * The storage permission screen is shown only when no rationale was to be shown at request
     * time.
     */
    public void storagePermissionDenied() {
        if (!rationaleRequestReadStoragePermission) {
            getViewState().onShowReadStoragePermissionScreen();
        }
    }

    public void cameraPermissionGranted() {
        getViewState().onActivateCamera();
    }

    public void storagePermissionGranted() {
        getViewState().onShowGallery();
    }
}
