/*
 * Holds a member's online state in three separately set fields with no checks linking them, so
 * callers keep the enum, the raw value and the title consistent themselves.
 */
package com.bratevan.net.models.entities.profile.onlinestatus;

import com.bratevan.net.models.entities.EntityBase;

/**
 * A member's online state: ONLINE/OFFLINE, the server's raw value (User.online) and its text
 * ("online", "was online 5 minutes ago").
 */
public class OnlineStatusEntity extends EntityBase {

    /**
     * Null until set.
     */
    private OnlineStatus onlineStatus;
    private int oldOnlineStatus;
    private String statusTitle;

    public enum OnlineStatus {
        ONLINE,
        OFFLINE
    }

    /**
     * True only for ONLINE; OFFLINE and an unset null both give false.
     */
    public boolean isOnline() {
        return onlineStatus == OnlineStatus.ONLINE;
    }

    public OnlineStatus getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOldOnlineStatus() {
        return oldOnlineStatus;
    }

    public void setOldOnlineStatus(int oldOnlineStatus) {
        this.oldOnlineStatus = oldOnlineStatus;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }
}
