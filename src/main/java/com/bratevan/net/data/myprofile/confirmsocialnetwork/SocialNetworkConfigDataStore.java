package com.bratevan.net.data.myprofile.confirmsocialnetwork;

import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;
import com.bratevan.net.utils.command.UserCommand;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The member's confirmed social networks: those of the stored member, plus those confirmed since
 * it was last loaded (remembered until the member's profile is stored again or reset).
 */
public class SocialNetworkConfigDataStore {

    private final UserCommand userCommand;
    private final Set<String> confirmedSince = new LinkedHashSet<>();

    public SocialNetworkConfigDataStore(UserCommand userCommand) {
        this.userCommand = userCommand;
    }

    public SocialNetworksConfig readConfig() {
        Set<String> confirmed = new LinkedHashSet<>(userCommand.getVerificationInfo().getSocialNetworksVerified());
        confirmed.addAll(confirmedSince);
        return new SocialNetworksConfig(confirmed);
    }

    /**
     * The networks a confirmation's answer names (the server's names).
     */
    public void confirm(List<String> networks) {
        confirmedSince.addAll(networks);
    }

    /** Forgets the networks confirmed since the stored member was loaded. */
    public void clear() {
        confirmedSince.clear();
    }

    public void reset() {
        clear();
    }

    /** Keeps what was confirmed since: the stored member now has it. */
    public void save() {
        List<String> stored = new ArrayList<>(userCommand.getVerificationInfo().getSocialNetworksVerified());
        confirmedSince.removeAll(stored);
    }

    public void refresh() {
        save();
    }

    public void remove() {
        clear();
    }
}
