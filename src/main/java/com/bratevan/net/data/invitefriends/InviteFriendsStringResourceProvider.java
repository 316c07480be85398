package com.bratevan.net.data.invitefriends;

/**
 * The texts of the invite-friends dialog and of the invitation it shares.
 */
public interface InviteFriendsStringResourceProvider {

    /** The invitation's text; source names where the member shares it. */
    String getInviteIntentText(String source);

    String getMaleInviteDescription();

    String getFemaleInviteDescription();

    String getInviteSubject();

    String getInviteTitle();
}
