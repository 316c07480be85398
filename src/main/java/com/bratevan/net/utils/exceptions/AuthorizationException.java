package com.bratevan.net.utils.exceptions;

/**
 * Signals an authorization failure; it is a BrateVanException, so handlers that catch the base type
 * also catch it.
 */
public class AuthorizationException extends BrateVanException {

    public AuthorizationException() {
    }

    public AuthorizationException(String message) {
        super(message);
    }
}
