/*
 * Builds an OnlineStatusEntity from the online-status answer, copying the alert fields, the text
 * of when the member was last online and the raw online flag, and deriving an ONLINE or OFFLINE
 * value from that flag; a null answer yields status 106 with a fixed error title and message.
 */
package com.bratevan.net.models.mappers.profile.onlinestatus;

import com.bratevan.net.models.entities.profile.onlinestatus.OnlineStatusEntity;
import com.bratevan.net.models.network.profile.OnlineStatusNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps User/GetOnlineStatus: online when the server says 1.
 */
@Singleton
public class OnlineStatusMapper {

    @Inject
    public OnlineStatusMapper() {
    }

    public OnlineStatusEntity transform(OnlineStatusNetwork network) {
        OnlineStatusEntity entity = new OnlineStatusEntity();
        if (network != null) {
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            entity.setUserError(network.errorLevelIsUser());
            entity.setOldOnlineStatus(network.getOnline());
            entity.setStatusTitle(network.getOnlineAgo());
            // Only exactly 1 is ONLINE, so 0 or any other number maps to OFFLINE, while
            // setOldOnlineStatus keeps the raw number.
            entity.setOnlineStatus(network.getOnline() == 1
                    ? OnlineStatusEntity.OnlineStatus.ONLINE : OnlineStatusEntity.OnlineStatus.OFFLINE);
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("OnlineStatusNetwork object is null");
        }
        return entity;
    }
}
