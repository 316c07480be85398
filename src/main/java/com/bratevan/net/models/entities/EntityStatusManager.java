package com.bratevan.net.models.entities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The entity status of a server alert code: EntityBase.isSuccess() is 100, isLogout() is 102; a
 * code not listed here gets 106 (EntityBase.getSuitableStatus).
 */
public final class EntityStatusManager {

    public static final int STATUS_OK = 100;
    public static final int STATUS_CLIENT_VERSION_OUTDATED = 101;
    public static final int STATUS_UNDEFINED_MEMBER = 102;

    public static final Map<String, Integer> STATUS_CODE_MAP;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put("success", STATUS_OK);
        map.put("client_version_outdated", STATUS_CLIENT_VERSION_OUTDATED);
        map.put("undefined_member", STATUS_UNDEFINED_MEMBER);
        STATUS_CODE_MAP = Collections.unmodifiableMap(map);
    }

    private EntityStatusManager() {
    }
}
