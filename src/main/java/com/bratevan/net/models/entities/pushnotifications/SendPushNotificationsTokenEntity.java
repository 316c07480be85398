package com.bratevan.net.models.entities.pushnotifications;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to sending the push token (MemberProfile/SaveDeviceHash, Member/SaveGuestDeviceHash):
 * only its status, as SendPushNotificationsTokenMapper sets it.
 */
public class SendPushNotificationsTokenEntity extends EntityBase {
}
