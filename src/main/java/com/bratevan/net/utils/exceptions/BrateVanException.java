/*
 * Checked base exception for the app's own errors; each constructor passes its arguments unchanged
 * to the matching Exception constructor, so message, cause and suppression behave as in Exception.
 */
package com.bratevan.net.utils.exceptions;

public class BrateVanException extends Exception {

    public BrateVanException() {
    }

    public BrateVanException(String message) {
        super(message);
    }

    public BrateVanException(String message, Throwable cause) {
        super(message, cause);
    }

    public BrateVanException(Throwable cause) {
        super(cause);
    }

    public BrateVanException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
