/*
 * Builds a status-only entity from any NetworkBase answer; as a @Singleton with an @Inject
 * constructor and no fields, one shared instance can serve every caller.
 */
package com.bratevan.net.models.mappers;

import com.bratevan.net.models.entities.OnlyStatusResultEntity;
import com.bratevan.net.models.network.NetworkBase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps an answer that carries nothing but its status.
 */
@Singleton
public class OnlyStatusResultMapper {

    @Inject
    public OnlyStatusResultMapper() {
    }

    public OnlyStatusResultEntity transform(NetworkBase networkBase) {
        OnlyStatusResultEntity entity = new OnlyStatusResultEntity();
        // A null answer still yields an entity, with status 106 and a fixed system-error title and
        // message; the user-error flag is left at its default.
        if (networkBase != null) {
            entity.setStatus(entity.getSuitableStatus(networkBase.getAlertCode()));
            entity.setAlertTitle(networkBase.getAlertTitle());
            entity.setAlertMessage(networkBase.getAlertMessage());
            entity.setUserError(networkBase.errorLevelIsUser());
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("NetworkBase object is null");
        }
        return entity;
    }
}
