/*
 * Converts the answer to a social network confirmation into an EntitiesWrapper. An EntityBase is
 * filled from the alert fields only to decide the wrapper's state. The confirmed network names go
 * into a SocialNetworksConfig as the wrapper's data.
 */
package com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks;

import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.EntityBase;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;
import com.bratevan.net.models.network.myprofile.socialnetworks.VerifiedSocialNetworkNetwork;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Maps a confirmation's answer: its state from the alert code, and the confirmed networks.
 */
public class VerifiedSocialNetworkMapper {

    @Inject
    public VerifiedSocialNetworkMapper() {
    }

    public EntitiesWrapper<SocialNetworksConfig> toEntityModel(VerifiedSocialNetworkNetwork network) {
        EntitiesWrapper<SocialNetworksConfig> wrapper = new EntitiesWrapper<>();
        EntityBase status = new EntityBase();
        status.setStatus(status.getSuitableStatus(network.getAlertCode()));
        status.setAlertTitle(network.getAlertTitle());
        status.setAlertMessage(network.getAlertMessage());
        status.setUserError(network.errorLevelIsUser());
        // A success status sets SUCCESS directly; any other status lets
        // setSuitableEntitiesWrapperByCode pick the state from the EntityBase.
        if (status.isSuccess()) {
            wrapper.setState(EntitiesWrapper.State.SUCCESS);
        } else {
            wrapper.setSuitableEntitiesWrapperByCode(status);
        }
        // The data is set whatever the state, and a null list is swapped for an empty one.
        wrapper.setData(new SocialNetworksConfig(network.getSocialNetworksVerified() == null
                ? Collections.emptyList() : network.getSocialNetworksVerified()));
        return wrapper;
    }
}
