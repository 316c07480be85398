/*
 * Exposes the chat screen's operations, such as loading message pages, sending, editing and
 * deleting messages, typing signals, image upload and contact blocking, as RxJava streams. Most
 * methods subscribe their repository call on the I/O scheduler and map the response into an
 * EntitiesWrapper: SUCCESS with the entity when isSuccess() holds, otherwise a wrapper filled from
 * the failed entity's code. Each Single method ends in onErrorReturn, so a thrown error arrives as
 * an error-state wrapper rather than as onError. Loading a message page also fills in image URLs
 * and evicts cached images. The first page is fetched in parallel with the companion's image
 * access status and the two results are joined.
 */
package com.bratevan.net.business.chat;

import com.bratevan.net.business.BaseInteractor;
import com.bratevan.net.data.chat.ChatImageCacheControl;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.OnlyStatusResultEntity;
import com.bratevan.net.models.entities.chat.DeleteMessageEntity;
import com.bratevan.net.models.entities.chat.EditMessageEntity;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.entities.chat.PortionMessagesEntity;
import com.bratevan.net.models.entities.chat.SendMessageEntity;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.entities.myprofile.UserInteractionStatusEntity;
import com.bratevan.net.models.entities.myprofile.VerificationEmailEntity;
import com.bratevan.net.models.entities.profile.UserProfileEntity;
import com.bratevan.net.models.entities.profile.onlinestatus.OnlineStatusEntity;
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.ChatRepository;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository;
import com.bratevan.net.repositories.profile.ProfileRepository;
import com.bratevan.net.repositories.user.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Holds no mutable state of its own, only the injected repositories, the cache control and the
 * scheduler provider, so one instance can serve many overlapping subscriptions.
 */
public class ChatInteractor extends BaseInteractor {

    private static final String LOG_TAG = ChatInteractor.class.getSimpleName();

    private final ChatRepository chatRepository;
    private final MyProfileRepository myProfileRepository;
    private final ProfileRepository profileRepository;
    private final UserRepository userRepository;
    private final ChatUploadImageRepository chatUploadImageRepository;
    private final NewEventsCounterRepository newEventsCounterRepository;
    private final ChatImageCacheControl chatImageCacheControl;
    /**
     * Supplies the io and newThread schedulers that the methods pass to subscribeOn.
     */
    private final SchedulersProvider schedulersProvider;

    public ChatInteractor(ChatRepository chatRepository,
                          MyProfileRepository myProfileRepository,
                          ProfileRepository profileRepository,
                          UserRepository userRepository,
                          ChatUploadImageRepository chatUploadImageRepository,
                          NewEventsCounterRepository newEventsCounterRepository,
                          ChatImageCacheControl chatImageCacheControl,
                          SchedulersProvider schedulersProvider) {
        this.chatRepository = chatRepository;
        this.myProfileRepository = myProfileRepository;
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.chatUploadImageRepository = chatUploadImageRepository;
        this.newEventsCounterRepository = newEventsCounterRepository;
        this.chatImageCacheControl = chatImageCacheControl;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Returns a Maybe, so a subscriber must handle completion with no value as well as a returned
     * text for this companion.
     */
    public Maybe<String> getUnsetMessage(int companionId) {
        return chatRepository.getUnsetMessageTextById(companionId).subscribeOn(schedulersProvider.io());
    }

    /**
     * Stores the draft text under the companion id, the same key getUnsetMessage reads, so saving
     * again for the same companion is the call that replaces what is read back.
     */
    public Completable saveUnsetMessage(int companionId, String unsetMessage) {
        return chatRepository.setUnsetMessageText(companionId, unsetMessage).subscribeOn(schedulersProvider.io());
    }

    /**
     * A non-success response still arrives as a normal value, with its state taken from the
     * entity, while a network or parse exception becomes a wrapper whose state comes from
     * getErrorStateByThrowable.
     */
    public Single<EntitiesWrapper<UserProfileEntity>> getUserFullProfile(int id) {
        return profileRepository.getFullProfile(id)
                .subscribeOn(schedulersProvider.io())
                .map(userProfileEntity -> {
                    if (userProfileEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, userProfileEntity);
                    } else {
                        EntitiesWrapper<UserProfileEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(userProfileEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * On success the wrapper carries no data; the only payload used is the new-message count,
     * which is written into the events counter repository inside map. That write runs on the
     * thread that emits the response, which is not the subscriber's observeOn thread.
     */
    public Single<EntitiesWrapper> markUserMessagesAsRead(int companionId) {
        return chatRepository.markUserMessagesAsRead(companionId)
                .subscribeOn(schedulersProvider.io())
                .map(markAsReadResultEntity -> {
                    if (markAsReadResultEntity.isSuccess()) {
                        // Stores the count the server reports after marking messages read, so
                        // anything that reads this cached counter sees the new total. No count is
                        // stored when the call fails.
                        newEventsCounterRepository.saveNumberOfNewMessagesToCash(markAsReadResultEntity.getNumberNewMessages());
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS);
                    } else {
                        EntitiesWrapper entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(markAsReadResultEntity);
                        return entitiesWrapper;
                    }
                })
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Wraps the companion's online status with the same success and failure mapping as
     * getUserFullProfile.
     */
    public Single<EntitiesWrapper<OnlineStatusEntity>> getOnlineStatus(int companionId) {
        return profileRepository.getOnlineStatus(companionId)
                .subscribeOn(schedulersProvider.io())
                .map(onlineStatusEntity -> {
                    if (onlineStatusEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, onlineStatusEntity);
                    } else {
                        EntitiesWrapper<OnlineStatusEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(onlineStatusEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Starts both requests at once on separate new threads and combines them only when both have
     * emitted. Both sources already turn their errors into wrappers, so the final onErrorReturn
     * mostly catches failures raised inside the combining function.
     */
    public Single<EntitiesWrapper<PortionMessagesEntity>> getFirstPortionMessagesWithImageAccess(int companionId, int limit) {
        // getMessages keeps its own subscribeOn(io) nearer the source, so its repository call
        // still runs on io. getImageMessagesAccessStatus has no scheduler of its own, so the
        // newThread given here is the one it runs on.
        return Single.zip(
                getMessages(companionId, 0, limit).subscribeOn(schedulersProvider.newThread()),
                getImageMessagesAccessStatus(companionId).subscribeOn(schedulersProvider.newThread()),

                (messagesEntitiesWrapper, imageMessagesAccessStatusEntitiesWrapper) -> {
                    // The access status is attached to the message page only when both succeed.
                    // For example, if messages succeed and the status call fails, the page is
                    // returned without a status. If messages fail, the failed messages wrapper is
                    // returned whatever the status result.
                    if (messagesEntitiesWrapper.isSuccess() && imageMessagesAccessStatusEntitiesWrapper.isSuccess()) {
                        PortionMessagesEntity portionMessagesEntity = messagesEntitiesWrapper.getData();
                        // Mutates the page held by the messages wrapper, so the returned wrapper
                        // is the same object with the status now inside it.
                        portionMessagesEntity.setImageMessagesAccessStatus(imageMessagesAccessStatusEntitiesWrapper.getData());
                        return messagesEntitiesWrapper;
                    } else {
                        return messagesEntitiesWrapper;
                    }
                }).onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    return new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable));
                });
    }

    /**
     * Loads one page of messages from offset to offset plus limit.
     * getFirstPortionMessagesWithImageAccess calls this with offset 0. On success it adds the
     * trial tariff flag and, for each image message, sets its URLs and evicts cached images where
     * needed, before wrapping the page.
     */
    public Single<EntitiesWrapper<PortionMessagesEntity>> getMessages(int companionId, int offset, int limit) {
        return chatRepository.getPortionMessages(companionId, offset, limit)
                .subscribeOn(schedulersProvider.io())
                .map(portionMessagesEntity -> {
                    if (portionMessagesEntity.isSuccess()) {
                        List<MessageEntity> messages = portionMessagesEntity.getMessages();
                        // Sets the flag on every successful page, including an empty one, so the
                        // UI has it even when there are no messages.
                        portionMessagesEntity.setAvailableTrialTariff(userRepository.availableTrialTariff());
                        // A null or empty message list skips the loop and still returns SUCCESS.
                        if (messages != null && !messages.isEmpty()) {
                            for (MessageEntity messageEntity : messages) {
                                // The URL setup must come before cache clearing, because
                                // clearImageCacheIfNecessary evicts by the URLs this call has just
                                // set on the entity; with the order swapped, it would read the
                                // entity's earlier URL values.
                                initImageUrlsForMessageEntity(messageEntity);
                                clearImageCacheIfNecessary(messageEntity);
                            }
                        }
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, portionMessagesEntity);
                    } else {
                        EntitiesWrapper<PortionMessagesEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(portionMessagesEntity);
                        return entitiesWrapper;
                    }
                })
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    return new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable));
                });
    }

    /**
     * Public so that a single message built outside a page load can get the same URLs. Deleted
     * messages and non-image messages are left unchanged, and all three URLs come from the
     * repository by message id.
     */
    public void initImageUrlsForMessageEntity(MessageEntity messageEntity) {
        if (!messageEntity.isDeleted() && messageEntity.getMessageType() == MessageEntity.MessageType.IMAGE) {
            messageEntity.setBlurThumbImageUrl(getBlurThumbPhotoUrlByMessageId(messageEntity.getMessageId()));
            messageEntity.setThumbImageUrl(getThumbPhotoUrlByMessageId(messageEntity.getMessageId()));
            messageEntity.setFullImageUrl(getFullPhotoUrlByMessageId(messageEntity.getMessageId()));
        }
    }

    /**
     * For live image messages whose image params report no caching, evicts the full, thumb and
     * blurred thumb entries from the image cache, so those images are fetched again rather than
     * shown from cache. getImageParams() must be non-null for any non-deleted image message that
     * reaches this check.
     */
    private void clearImageCacheIfNecessary(MessageEntity messageEntity) {
        if (!messageEntity.isDeleted() &&
                messageEntity.getMessageType() == MessageEntity.MessageType.IMAGE &&
                !messageEntity.getImageParams().isCaching()) {
            chatImageCacheControl.clearCacheByUrl(messageEntity.getFullImageUrl());
            chatImageCacheControl.clearCacheByUrl(messageEntity.getThumbImageUrl());
            chatImageCacheControl.clearCacheByUrl(messageEntity.getBlurThumbImageUrl());
        }
    }

    /**
     * Applies no scheduler here; the caller in getFirstPortionMessagesWithImageAccess chooses the
     * thread. Errors become an error wrapper so that the zip still receives a value.
     */
    private Single<EntitiesWrapper<ImageMessagesAccessStatusEntity>> getImageMessagesAccessStatus(int companionId) {
        return chatRepository.getImageMessagesAccessStatus(companionId)
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Passes the repository's wrapper through unchanged on success or server failure; only thrown
     * errors are turned into an error-state wrapper here.
     */
    public Single<EntitiesWrapper<ImageMessagesAccessStatusEntity>> setImageMessagesAccessStatus(int companionId,
                                                                                                 ImageMessagesAccessStatusEntity.Access status) {
        return chatRepository.setImageMessagesAccessStatus(companionId, status)
                .subscribeOn(schedulersProvider.io())
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    private String getBlurThumbPhotoUrlByMessageId(int messageId) {
        return chatRepository.getBlurThumbPhotoUrlByMessageId(messageId);
    }

    private String getThumbPhotoUrlByMessageId(int messageId) {
        return chatRepository.getThumbPhotoUrlByMessageId(messageId);
    }

    private String getFullPhotoUrlByMessageId(int messageId) {
        return chatRepository.getFullPhotoUrlByMessageId(messageId);
    }

    /**
     * Runs synchronously on the caller's thread and builds a local outgoing message from the
     * template, with no network stream involved.
     */
    public MessageEntity getOutgoingTemplateMessage(int companionId, int suggestedMessageId, String message) {
        return chatRepository.getTemplateMessage(companionId, suggestedMessageId, message);
    }

    /**
     * Like getOutgoingTemplateMessage, this builds a local outgoing image message synchronously
     * from the given image id, hash and preview URL.
     */
    public MessageEntity getOutgoingTemplateImageMessage(int companionId, int imageId, String imageHash, String imagePreviewUrl) {
        return chatRepository.getTemplateImageMessage(companionId, imageId, imageHash, imagePreviewUrl);
    }

    /**
     * Sends free text to the companion and maps the response with the same success and failure
     * split as the other calls.
     */
    public Single<EntitiesWrapper<SendMessageEntity>> sendMessage(int companionId, String text) {
        return chatRepository.sendMessage(companionId, text)
                .subscribeOn(schedulersProvider.io())
                .map(sendMessageEntity -> {
                    if (sendMessageEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, sendMessageEntity);
                    } else {
                        EntitiesWrapper<SendMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(sendMessageEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Sends a predefined message by its id instead of text, and produces the same
     * SendMessageEntity wrapper as sendMessage.
     */
    public Single<EntitiesWrapper<SendMessageEntity>> sendSuggestedMessage(int companionId, int suggestedMessageId) {
        return chatRepository.sendSuggestedMessage(companionId, suggestedMessageId)
                .subscribeOn(schedulersProvider.io())
                .map(sendMessageEntity -> {
                    if (sendMessageEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, sendMessageEntity);
                    } else {
                        EntitiesWrapper<SendMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(sendMessageEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Edits an existing message by its message id. No companion id is needed here.
     */
    public Single<EntitiesWrapper<EditMessageEntity>> editMessages(int messageId, String message) {
        return chatRepository.editMessage(messageId, message)
                .subscribeOn(schedulersProvider.io())
                .map(editMessageEntity -> {
                    if (editMessageEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, editMessageEntity);
                    } else {
                        EntitiesWrapper<EditMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(editMessageEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Deletes by message id and wraps the result with the same success and failure split.
     */
    public Single<EntitiesWrapper<DeleteMessageEntity>> deleteMessages(int messageId) {
        return chatRepository.deleteMessage(messageId)
                .subscribeOn(schedulersProvider.io())
                .map(deleteMessageEntity -> {
                    if (deleteMessageEntity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, deleteMessageEntity);
                    } else {
                        EntitiesWrapper<DeleteMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(deleteMessageEntity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Unlike the other calls, this one wraps every emitted entity as SUCCESS without checking
     * isSuccess, so only a thrown error produces a non-success state.
     */
    public Single<EntitiesWrapper<OnlyStatusResultEntity>> startTyping(int companionId) {
        return chatRepository.startTyping(companionId)
                .subscribeOn(schedulersProvider.io())
                .map(startTypingEntity -> new EntitiesWrapper<OnlyStatusResultEntity>(EntitiesWrapper.State.SUCCESS, startTypingEntity))
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * onErrorComplete turns any failure into plain completion, so a subscriber cannot tell a
     * failed stop signal from a successful one.
     */
    public Completable stopTyping(int companionId) {
        return chatRepository.stopTyping(companionId)
                .subscribeOn(schedulersProvider.io())
                .onErrorComplete();
    }


    /**
     * Requests a verification email of the given type through the profile repository, using the
     * same wrapper mapping as the chat calls.
     */
    public Single<EntitiesWrapper<VerificationEmailEntity>> sendVerificationEmail(MyProfileRepository.VerificationEmailType verificationEmailType) {
        return myProfileRepository.sendVerificationEmail(verificationEmailType)
                .subscribeOn(schedulersProvider.io())
                .map(entity -> {
                    if (entity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, entity);
                    } else {
                        EntitiesWrapper<VerificationEmailEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(entity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Blocking is done by adding the user to the IGNORE contact list through switchContactStatus
     * with action ADD.
     */
    public Single<EntitiesWrapper<UserInteractionStatusEntity>> blockContact(int userId) {
        return profileRepository.switchContactStatus(
                userId,
                ProfileRepository.ActionStatusContact.ADD,
                ProfileRepository.TypeStatusContact.IGNORE
        ).subscribeOn(schedulersProvider.io())
                .map(entity -> {
                    if (entity.isSuccess()) {
                        return new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, entity);
                    } else {
                        EntitiesWrapper<UserInteractionStatusEntity> entitiesWrapper = new EntitiesWrapper<>();
                        entitiesWrapper.setSuitableEntitiesWrapperByCode(entity);
                        return entitiesWrapper;
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }

    /**
     * Checks by image hash whether the server already has the image. If it does, the message is
     * sent by that image id without uploading; otherwise requestBody is uploaded. The inner sends
     * have no subscribeOn, so they run on the thread that emitted the check result, and the
     * trailing onErrorReturn covers errors from the check and from either send.
     */
    public Single<EntitiesWrapper<SendMessageEntity>> sendImageMessage(int companionId, String imageHash, ChatUploadImageRequestBody requestBody) {
        return chatUploadImageRepository.isImageExist(imageHash)
                .subscribeOn(schedulersProvider.io())
                .flatMap(checkImageExist -> {
                    if (checkImageExist.isSuccess()) {
                        // On this branch requestBody is not sent at all; only the imageId returned
                        // by the check is passed on.
                        if (checkImageExist.isImageExists()) {
                            return chatUploadImageRepository.sendExistsImageMessage(companionId, checkImageExist.getImageId())
                                    .map(sendImageMessageEntity -> {
                                        EntitiesWrapper<SendMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                                        if (sendImageMessageEntity.isSuccess()) {
                                            entitiesWrapper.setState(EntitiesWrapper.State.SUCCESS);
                                            entitiesWrapper.setData(sendImageMessageEntity);
                                        } else {
                                            entitiesWrapper.setSuitableEntitiesWrapperByCode(sendImageMessageEntity);
                                        }
                                        return entitiesWrapper;
                                    });
                        } else {
                            return chatUploadImageRepository.sendImageMessage(companionId, requestBody)
                                    .map(sendImageMessageEntity -> {
                                        EntitiesWrapper<SendMessageEntity> entitiesWrapper = new EntitiesWrapper<>();
                                        if (sendImageMessageEntity.isSuccess()) {
                                            entitiesWrapper.setState(EntitiesWrapper.State.SUCCESS);
                                            entitiesWrapper.setData(sendImageMessageEntity);
                                        } else {
                                            entitiesWrapper.setSuitableEntitiesWrapperByCode(sendImageMessageEntity);
                                        }
                                        return entitiesWrapper;
                                    });
                        }
                    } else {
                        // A failed existence check ends with a wrapper built by the no-argument
                        // constructor rather than one filled from the check's code, so its state
                        // is whatever that constructor sets by default.
                        return Single.just(new EntitiesWrapper<SendMessageEntity>());
                    }
                }).onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }
}
