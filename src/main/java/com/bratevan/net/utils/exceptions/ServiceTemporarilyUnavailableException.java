package com.bratevan.net.utils.exceptions;

import java.io.IOException;

/**
 * Extends IOException rather than BrateVanException, so handlers that catch IOException from
 * network calls also catch it.
 */
public class ServiceTemporarilyUnavailableException extends IOException {

    public ServiceTemporarilyUnavailableException() {
        super();
    }

    public ServiceTemporarilyUnavailableException(Throwable cause) {
        super(cause);
    }

    public ServiceTemporarilyUnavailableException(String message) {
        super(message);
    }

    public ServiceTemporarilyUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
