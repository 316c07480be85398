/*
 * Checked exception type with no behaviour of its own: each constructor passes its arguments
 * straight to the matching Exception constructor, so callers can throw and catch it apart from
 * other exceptions.
 */
package com.bratevan.net.mvp.common;

public class UnknownJsonFormatException extends Exception {
    public UnknownJsonFormatException() {
        super();
    }

    public UnknownJsonFormatException(String message) {
        super(message);
    }

    public UnknownJsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownJsonFormatException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for enableSuppression or writableStackTrace turns off the suppressed-exception
     * list or the stack trace for this instance.
     */
    public UnknownJsonFormatException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
