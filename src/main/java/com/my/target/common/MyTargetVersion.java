package com.my.target.common;

/**
 * Underscores only group digits, so the version string is "5020001".
 */
public final class MyTargetVersion {

    /**
     * SDK version code as a string.
     */
    public static final String a = Integer.toString(5_02_0001);
}
