/*
 * Turns a UserProfileNetwork answer into a UserProfileEntity, copying its alert fields, user-error
 * flag and user, and mapping the alert code through the entity's getSuitableStatus.
 */
package com.bratevan.net.models.mappers.profile;

import com.bratevan.net.models.entities.profile.UserProfileEntity;
import com.bratevan.net.models.network.profile.UserProfileNetwork;

import javax.inject.Singleton;

@Singleton
public class UserProfileMapper {
    public UserProfileMapper() {
    }

    /**
     * The member's profile with the answer's status; a null answer is a system error.
     */
    public UserProfileEntity transform(UserProfileNetwork network) {
        UserProfileEntity entity = new UserProfileEntity();
        if (network != null) {
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            // Only this branch sets the user and the user-error flag; the null branch leaves them
            // at the entity's defaults.
            entity.setUserError(network.errorLevelIsUser());
            entity.setUser(network.getUser());
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("UserProfileNetwork object is null");
        }
        return entity;
    }
}
