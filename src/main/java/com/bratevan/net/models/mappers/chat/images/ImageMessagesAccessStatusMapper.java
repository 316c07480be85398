/*
 * Turns the server's image-message receiving status into an EntitiesWrapper holding an
 * ImageMessagesAccessStatusEntity. A successful response gives state SUCCESS, with access ALLOWED
 * only when the receiving status is exactly "accept". An unsuccessful response gets a state chosen
 * by getSuitableNotSuccessStatus, and a null response gives ERROR_SYSTEM with an explanatory alert
 * message.
 */
package com.bratevan.net.models.mappers.chat.images;

import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.mappers.MapperBase;
import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.models.network.chat.images.ReceivingStatusNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageMessagesAccessStatusMapper extends MapperBase {
    @Inject
    public ImageMessagesAccessStatusMapper() {
    }

    public EntitiesWrapper<ImageMessagesAccessStatusEntity> transform(ReceivingStatusNetwork receivingStatusNetwork){

        EntitiesWrapper<ImageMessagesAccessStatusEntity> responseWrapper = new EntitiesWrapper<>();

        if (receivingStatusNetwork != null) {
            if(receivingStatusNetwork.isSuccess()){
                ImageMessagesAccessStatusEntity imageMessagesAccessStatus = new ImageMessagesAccessStatusEntity();
                responseWrapper.setState(EntitiesWrapper.State.SUCCESS);
                // Comparing from the literal also handles a null receiving status, which gives
                // DENIED, as does any other value such as "reject".
                if("accept".equals(receivingStatusNetwork.getReceivingStatus())){
                    imageMessagesAccessStatus.setAccess(ImageMessagesAccessStatusEntity.Access.ALLOWED);
                } else {
                    imageMessagesAccessStatus.setAccess(ImageMessagesAccessStatusEntity.Access.DENIED);
                }
                responseWrapper.setData(imageMessagesAccessStatus);

            } else {
                // On this path no data is set on the wrapper, and in the shown code the server's
                // alert text is not copied either; only the state changes.
                getSuitableNotSuccessStatus(receivingStatusNetwork, responseWrapper);
            }
        } else {
            responseWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
            responseWrapper.setAlertMessage("Object 'ReceivingStatusNetwork' is null");
        }

        return responseWrapper;
    }

    /**
     * The checks run in priority order: an outdated client wins over an undefined member, which
     * wins over a user-level error, and everything else is a service error. For example, a
     * response that is both outdated and from an undefined member gives NEED_UPDATE_APPLICATION.
     */
    protected void getSuitableNotSuccessStatus(NetworkBase networkBase, EntitiesWrapper entitiesWrapper) {

        if(networkBase.isClientVersionOutdated()) {
            entitiesWrapper.setState(EntitiesWrapper.State.NEED_UPDATE_APPLICATION);
        } else if (networkBase.isUndefinedMember()){
            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
        } else if (networkBase.errorLevelIsUser()){
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
        } else {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SERVICE);
        }
    }
}
