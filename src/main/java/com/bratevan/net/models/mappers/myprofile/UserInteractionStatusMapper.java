/*
 * Turns the server's answer to a contact-status switch into a UserInteractionStatusEntity. It
 * copies the envelope's alert fields, the member's id and the list they now sit in. A null answer
 * yields an error entity rather than an exception.
 */
package com.bratevan.net.models.mappers.myprofile;

import com.bratevan.net.models.entities.myprofile.UserInteractionStatusEntity;
import com.bratevan.net.models.network.profile.UserInteractionStatusNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps User/SwitchContactStatus.
 */
@Singleton
public class UserInteractionStatusMapper {

    @Inject
    public UserInteractionStatusMapper() {
    }

    public UserInteractionStatusEntity transform(UserInteractionStatusNetwork network) {
        UserInteractionStatusEntity entity = new UserInteractionStatusEntity();
        if (network != null) {
            // The alert code becomes a status through the entity's own getSuitableStatus.
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            entity.setUserError(network.errorLevelIsUser());
            entity.setUserId(network.getUserId());
            entity.setUserOwnerContact(network.getUserOwnerContact());
        } else {
            // A null answer gets status 106, and userId and userOwnerContact keep the entity's
            // defaults.
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("UserInteractionStatusNetwork object is null");
        }
        return entity;
    }
}
