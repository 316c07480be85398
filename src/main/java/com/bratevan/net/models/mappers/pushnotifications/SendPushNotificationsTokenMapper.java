/*
 * Turns the response to sending a push-notification token into an entity status. Success maps to
 * the OK status, and failure maps to status 106 plus a flag telling whether the error level is the
 * user's. A null response returns an entity with its default status.
 */
package com.bratevan.net.models.mappers.pushnotifications;

import com.bratevan.net.models.entities.EntityStatusManager;
import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import com.bratevan.net.models.network.pushnotifications.SendPushNotificationsTokenNetwork;

import javax.inject.Singleton;

@Singleton
public class SendPushNotificationsTokenMapper {

    public SendPushNotificationsTokenEntity toEntity(SendPushNotificationsTokenNetwork data) {
        SendPushNotificationsTokenEntity sendPushNotificationsTokenEntity = new SendPushNotificationsTokenEntity();
        if (data != null) {
            if (data.isSuccess()) {
                sendPushNotificationsTokenEntity.setStatus(EntityStatusManager.STATUS_OK);
            } else {
                sendPushNotificationsTokenEntity.setStatus(106);
                // Only failures record the user-error flag; on success it is left untouched.
                sendPushNotificationsTokenEntity.setUserError(data.errorLevelIsUser());
            }
        }
        return sendPushNotificationsTokenEntity;
    }
}
