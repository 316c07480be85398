/*
 * Sends an image into a chat, reusing an image the server already holds when its hash is found.
 * sendImageMessage first looks up imageHash on the io scheduler. It then sends either the found
 * image id or the full request body for mtchId, and maps the reply through one shared function
 * into an EntitiesWrapper. Errors anywhere in the chain become a wrapper whose state comes from
 * EntitiesWrapper.getErrorStateByThrowable.
 */
package com.bratevan.net.business.chat.uploadimage;

import com.bratevan.net.business.BaseInteractor;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.chat.SendMessageEntity;
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class ChatUploadImageInteractor extends BaseInteractor {

    private ChatUploadImageRepository chatUploadImageRepository;
    private SchedulersProvider schedulersProvider;

    public ChatUploadImageInteractor(final ChatUploadImageRepository chatUploadImageRepository,
                                     final SchedulersProvider schedulersProvider) {
        this.chatUploadImageRepository = chatUploadImageRepository;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * mtchId goes unchanged to whichever send runs, and chatUploadImageRequestBody is used only
     * when the hash is not found.
     */
    public Single<EntitiesWrapper<SendMessageEntity>> sendImageMessage(int mtchId, String imageHash, ChatUploadImageRequestBody chatUploadImageRequestBody) {
        // The send's answer becomes SUCCESS with the sent message, or the error state its code gives.
        Function<SendMessageEntity, EntitiesWrapper<SendMessageEntity>> toSendMessageWrapper = sendMessageResult -> {
            EntitiesWrapper<SendMessageEntity> sendMessageWrapper = new EntitiesWrapper<>();
            if (sendMessageResult.isSuccess()) {
                sendMessageWrapper.setState(EntitiesWrapper.State.SUCCESS);
                sendMessageWrapper.setData(sendMessageResult);
            } else {
                sendMessageWrapper.setSuitableEntitiesWrapperByCode(sendMessageResult);
            }
            return sendMessageWrapper;
        };
        // subscribeOn sits right after the lookup. Each follow-up send is subscribed from inside
        // flatMap, on the thread that delivers the lookup result.
        return chatUploadImageRepository.isImageExist(imageHash)
                .subscribeOn(schedulersProvider.io())
                .flatMap(entity -> {
                    if (entity.isSuccess()) {
                        // When the image exists, it is sent by the id the lookup returned, so the
                        // body is not uploaded again. Otherwise the whole request body is sent.
                        if (entity.isImageExists()) {
                            return chatUploadImageRepository.sendExistsImageMessage(mtchId, entity.getImageId())
                                    .map(toSendMessageWrapper);
                        } else {
                            return chatUploadImageRepository.sendImageMessage(mtchId, chatUploadImageRequestBody)
                                    .map(toSendMessageWrapper);
                        }
                    } else {
                        // When the lookup fails, nothing is sent, and a no-arg wrapper (no state,
                        // no data) is returned.
                        return Single.just(new EntitiesWrapper<SendMessageEntity>());
                    }
                })
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)));
    }
}
