package com.bratevan.net.models.mappers;

import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.network.NetworkBase;

/**
 * Base of the mappers that answer with an EntitiesWrapper: the state of an answer that is not
 * "success".
 */
public abstract class MapperBase {

    /**
     * An outdated client, a signed-out member, an error for the member to see (error_level "user"),
     * or else a service error; the server's message goes with it.
     */
    protected void getSuitableNotSuccessStatus(NetworkBase networkBase, EntitiesWrapper entitiesWrapper) {
        if (networkBase.isClientVersionOutdated()) {
            entitiesWrapper.setState(EntitiesWrapper.State.NEED_UPDATE_APPLICATION);
        } else if (networkBase.isUndefinedMember()) {
            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
        } else if (networkBase.errorLevelIsUser()) {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
        } else {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SERVICE);
        }
        entitiesWrapper.setAlertMessage(networkBase.getAlertMessage());
    }
}
