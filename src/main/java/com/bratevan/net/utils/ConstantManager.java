package com.bratevan.net.utils;

/**
 * Constants shared by several screens.
 */
public class ConstantManager {

    /** What a Facebook sign-in must be granted: sign-up reads the e-mail, gender and birthday. */
    public static final String[] FB_PERMISSIONS_FOR_SIGN_UP = {"public_profile", "email", "user_gender", "user_birthday"};
}
