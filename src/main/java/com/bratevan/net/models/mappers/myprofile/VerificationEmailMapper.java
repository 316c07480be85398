/*
 * Builds a VerificationEmailEntity from the answer to a request for a verification letter, copying
 * the alert fields and the address the server reports; a null answer becomes an entity with status
 * 106 and a fixed system-error title and message.
 */
package com.bratevan.net.models.mappers.myprofile;

import com.bratevan.net.models.entities.myprofile.VerificationEmailEntity;
import com.bratevan.net.models.network.myprofile.VerificationEmailNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps MemberProfile/SendVerificationEmail.
 */
@Singleton
public class VerificationEmailMapper {

    @Inject
    public VerificationEmailMapper() {
    }

    public VerificationEmailEntity transform(VerificationEmailNetwork network) {
        VerificationEmailEntity entity = new VerificationEmailEntity();
        if (network != null) {
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            entity.setUserError(network.errorLevelIsUser());
            // Only this branch sets the address, so on a null answer email keeps the entity's
            // default.
            entity.setEmail(network.getEmail());
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("VerificationEmailNetwork object is null");
        }
        return entity;
    }
}
