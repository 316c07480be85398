package com.bratevan.net.utils.exceptions;

/**
 * The member's data from a sign-in answer could not be stored in the preferences, so the sign-in
 * must not go on as if it had succeeded.
 */
public class WriteSharedPreferencesException extends BrateVanException {

    public WriteSharedPreferencesException(String message) {
        super(message);
    }
}
