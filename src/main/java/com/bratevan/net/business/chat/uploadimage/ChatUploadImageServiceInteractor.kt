/*
 * Sends an image into a chat and reuses a copy already on the server when one matches its MD5
 * hash. The existence check is subscribed on the io scheduler. When the check succeeds, flatMap
 * either sends the message by the existing image id or uploads the request body. Both results are
 * turned into an EntitiesWrapper in the same way. Errors anywhere in the chain are caught by
 * onErrorReturn, so the subscriber receives an error-state wrapper instead of onError.
 */
package com.bratevan.net.business.chat.uploadimage

import com.bratevan.net.business.BaseInteractor
import com.bratevan.net.models.EntitiesWrapper
import com.bratevan.net.models.entities.chat.SendMessageEntity
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageServiceRepository
import io.reactivex.Single

class ChatUploadImageServiceInteractor (
    private val chatUploadImageServiceRepository: ChatUploadImageServiceRepository,
    private val schedulersProvider: SchedulersProvider
) : BaseInteractor() {


    fun sendImageMessage(   companionUserId: Int,
                            md5Hash: String,
                            requestBody: ChatUploadImageRequestBody
    ): Single<EntitiesWrapper<SendMessageEntity>> {


        // Only the hash goes to the existence check, and the request body is sent only when no
        // matching image is found.
        return chatUploadImageServiceRepository.isImageExist(md5Hash)
                .subscribeOn( schedulersProvider.io() )
                .flatMap { result ->

                    if (result.isSuccess){
                        if ( result.isImageExists() ){
                            // отправка картинки посредством указания идентификатора уже существующей картинки

                            val useExistsImageId = result.imageId

                            // Sending by id skips the upload, so requestBody is not used on this
                            // branch.
                            return@flatMap chatUploadImageServiceRepository.sendExistsImageMessage( companionUserId, useExistsImageId )
                                    .map { sendMessageResult ->


                                        val sendMessageWrapper = EntitiesWrapper<SendMessageEntity>()
                                        // On success, the response itself becomes the wrapper's
                                        // data. Otherwise the wrapper's state is chosen from the
                                        // response's code, and data is not set here.
                                        if (sendMessageResult.isSuccess){
                                            sendMessageWrapper.state = EntitiesWrapper.State.SUCCESS
                                            sendMessageWrapper.data = sendMessageResult
                                        }else{
                                            sendMessageWrapper.setSuitableEntitiesWrapperByCode( sendMessageResult )

                                        }
                                        return@map sendMessageWrapper
                                    }

                        }else{
                            // отправка картинки посредством проброса двоичного потока картинки на сервер

                            return@flatMap chatUploadImageServiceRepository.sendImageMessage( companionUserId , requestBody)
                                    .map { sendMessageResult ->

                                        val sendMessageWrapper = EntitiesWrapper<SendMessageEntity>()
                                        // This mapping is the same as on the reuse branch, so
                                        // callers get the same result shape whichever path was
                                        // taken.
                                        if (sendMessageResult.isSuccess){
                                            sendMessageWrapper.state = EntitiesWrapper.State.SUCCESS
                                            sendMessageWrapper.data = sendMessageResult
                                        }else{
                                            sendMessageWrapper.setSuitableEntitiesWrapperByCode( sendMessageResult )

                                        }
                                        return@map sendMessageWrapper
                                    }

                        }
                        // конец: if ( result.isImageExists() )
                    }else{

                        // проверить картинку не удалось, возвращаем пустую обертку
                        val sendMessageWrapper = EntitiesWrapper<SendMessageEntity>()
                        // The wrapper is returned as constructed, with no state or data set here,
                        // so it carries whatever EntitiesWrapper starts with.
                        return@flatMap Single.just(sendMessageWrapper)

                    }
                    // конец else

                }   // конец flatMap
                .onErrorReturn { throwable ->

                    val errorWrapper : EntitiesWrapper<SendMessageEntity> = EntitiesWrapper(EntitiesWrapper.getErrorStateByThrowable(throwable))
                    // Failures from the check, either send call or the mapping end up here, and
                    // the wrapper's state is derived from the throwable.
                    return@onErrorReturn errorWrapper
                }

    }
}
