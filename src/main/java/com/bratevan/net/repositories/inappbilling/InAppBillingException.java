/*
 * Unchecked exception for in-app billing failures, with three constructors: message only, message
 * with cause, and cause only.
 */
package com.bratevan.net.repositories.inappbilling;

public class InAppBillingException extends RuntimeException {
    public InAppBillingException(String message) {
        super(message);
    }

    public InAppBillingException(String message, Throwable cause) {
        super(message, cause);
    }

    public InAppBillingException(Throwable cause) {
        super(cause);
    }
}
