package com.bratevan.net.models.network;

/**
 * Base of the G2 network models (data.*ApiService answers): the answer envelope of the core's
 * NetworkBase, with the codes the mappers branch on. NetworkBase$$Parcelable writes its fields.
 */
public class NetworkBase extends belrevia.core.utils.rest.NetworkBase {

    public static final String CODE_CLIENT_VERSION_OUTDATED = "client_version_outdated";
    public static final String CODE_UNDEFINED_MEMBER = "undefined_member";

    public boolean isClientVersionOutdated() {
        return CODE_CLIENT_VERSION_OUTDATED.equals(alertCode);
    }

    /**
     * The token is unknown to the server: the member is signed out.
     */
    public boolean isUndefinedMember() {
        return CODE_UNDEFINED_MEMBER.equals(alertCode);
    }
}
