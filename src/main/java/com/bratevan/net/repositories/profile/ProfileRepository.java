/*
 * Fetches a member's profile and online status and changes a member's contact status through
 * ProfileApiService, always passing the service name "User" and one task name per call. Each
 * method returns the service's Single with a map step that turns the raw result into an entity
 * through the matching mapper. The mapper therefore runs only on success, and a failed call
 * reaches the subscriber unchanged. The two enums supply the action and list words that the
 * contact switch sends as text.
 */
package com.bratevan.net.repositories.profile;

import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.models.entities.myprofile.UserInteractionStatusEntity;
import com.bratevan.net.models.entities.profile.UserProfileEntity;
import com.bratevan.net.models.entities.profile.onlinestatus.OnlineStatusEntity;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.models.mappers.profile.UserProfileMapper;
import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;

import io.reactivex.Single;

public class ProfileRepository {

    private static final String SERVICE = "User";

    private static final String TASK_GET_PROFILE = "GetProfile";
    private static final String TASK_GET_ONLINE_STATUS = "GetOnlineStatus";
    private static final String TASK_SWITCH_CONTACT_STATUS = "SwitchContactStatus";

    /**
     * toString returns the word sent to the server, not the constant name; switchContactStatus
     * relies on this, so changing it changes the request.
     */
    public enum ActionStatusContact {ADD("add"), REMOVE("remove");
        private final String text;
        ActionStatusContact(String text) {
            this.text = text;
        }
        @Override public String toString() {
            return text;
        }
    }

    public final static String SWITCH_STATUS_INBOX = "inbox";
    public final static String SWITCH_STATUS_FAVORITE = "favorite";
    public final static String SWITCH_STATUS_IGNORE = "ignore";
    public final static String SWITCH_STATUS_DELETE = "delete";

    /**
     * Each constant's word comes from the public SWITCH_STATUS_ strings, so passing the enum and
     * passing those strings send the same text.
     */
    public enum TypeStatusContact {INBOX(SWITCH_STATUS_INBOX),
                                   FAVORITE(SWITCH_STATUS_FAVORITE),
                                   IGNORE(SWITCH_STATUS_IGNORE),
                                   DELETE(SWITCH_STATUS_DELETE);
        private final String text;
        TypeStatusContact(String text) {
            this.text = text;
        }
        @Override public String toString() {
            return text;
        }
    }

    private final ProfileApiService profileApiService;

    private final UserProfileMapper userProfileMapper;

    private final OnlineStatusMapper onlineStatusMapper;

    private final UserInteractionStatusMapper userInteractionStatusMapper;

    /**
     * Takes the interaction-status mapper before the online-status mapper, which is the reverse of
     * the field order.
     */
    public ProfileRepository(ProfileApiService profileApiService, UserProfileMapper userProfileMapper,
                             UserInteractionStatusMapper userInteractionStatusMapper, OnlineStatusMapper onlineStatusMapper) {
        this.profileApiService = profileApiService;
        this.userProfileMapper = userProfileMapper;
        this.onlineStatusMapper = onlineStatusMapper;
        this.userInteractionStatusMapper = userInteractionStatusMapper;
    }

    /**
     * Asks for the "full" detail level; getShortProfile differs only in sending "short", and both
     * results go through the same UserProfileMapper.
     */
    public Single<UserProfileEntity> getFullProfile(int profileMemberId) {
        return profileApiService.taskGetProfile(SERVICE, TASK_GET_PROFILE, profileMemberId, "full").map(userProfileMapper::transform);
    }

    public Single<UserProfileEntity> getShortProfile(int profileMemberId) {
        return profileApiService.taskGetProfile(SERVICE, TASK_GET_PROFILE, profileMemberId, "short").map(userProfileMapper::transform);
    }

    public Single<OnlineStatusEntity> getOnlineStatus(int profileMemberId) {
        return profileApiService.taskGetOnlineStatus(SERVICE, TASK_GET_ONLINE_STATUS, profileMemberId).map(onlineStatusMapper::transform);
    }

    /**
     * Both enums are sent through toString, so ADD with FAVORITE gives "add" and "favorite". A
     * null action or type throws NullPointerException here, before any request is made.
     */
    public Single<UserInteractionStatusEntity> switchContactStatus(
        int profileMemberId, ActionStatusContact action, TypeStatusContact type) {
        return profileApiService.taskSwitchContactStatus(SERVICE, TASK_SWITCH_CONTACT_STATUS, profileMemberId, action.toString(), type.toString()).map(userInteractionStatusMapper::transform);
    }

}
