/*
 * Runtime exception for store billing failures that carries an integer response code alongside the
 * message. The constants name codes 0 to 10. The code-only constructor looks up a fixed text for
 * the code. getMessage always puts "Response code N. " in front of whatever message the superclass
 * holds. Constructors that take no code leave it at its default of 0.
 */
package com.bratevan.net.repositories.inappbilling.playmarket;

public class PlayMarketException extends RuntimeException {

    /**
     * These are the codes the text lookup below knows. A code outside 0..10 is still stored but
     * gets no text.
     */
    public static final int OK = 0,
            FEATURE_NOT_SUPPORTED = 1,
            SERVICE_DISCONNECTED = 2,
            USER_CANCELED = 3,
            SERVICE_UNAVAILABLE = 4,
            BILLING_UNAVAILABLE = 5,
            ITEM_UNAVAILABLE = 6,
            DEVELOPER_ERROR = 7,
            ERROR = 8,
            ITEM_ALREADY_OWNED = 9,
            ITEM_NOT_OWNED = 10;

    /**
     * Stays 0 unless a constructor takes a code, so an exception built only from a message or a
     * cause reports code 0.
     */
    private int code;

    /**
     * The text lookup is static because it must run inside the super call, before this.code can be
     * set.
     */
    public PlayMarketException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public PlayMarketException(int code, String message) {
        super(message);
        this.code = code;
    }

    public PlayMarketException(String message) {
        super(message);
    }

    public PlayMarketException(String message, Throwable cause) {
        super(message, cause);
    }

    public PlayMarketException(Throwable cause) {
        super(cause);
    }

    /**
     * Example: new PlayMarketException(USER_CANCELED) gives "Response code 3. User pressed back or
     * canceled a dialog". With the cause-only constructor, the superclass message is the cause's
     * toString when a cause is given.
     */
    @Override
    public String getMessage() {
        return "Response code " + code + ". " + super.getMessage();
    }

    /**
     * Returns null for OK and for any unlisted code, so new PlayMarketException(OK) reports
     * "Response code 0. null".
     */
    private static String getMessage(int code) {
        String message = null;
        switch (code) {
            case OK:
                break;
            case FEATURE_NOT_SUPPORTED:
                message = "Requested feature is not supported by Play Store on the current device.";
                break;
            case SERVICE_DISCONNECTED:
                message = "Play Store service is not connected now - potentially transient state";
                break;
            case USER_CANCELED:
                message = "User pressed back or canceled a dialog";
                break;
            case SERVICE_UNAVAILABLE:
                message = "Network connection is down";
                break;
            case BILLING_UNAVAILABLE:
                message = "Billing API version is not supported for the type requested";
                break;
            case ITEM_UNAVAILABLE:
                message = "Requested product is not available for purchase";
                break;
            case DEVELOPER_ERROR:
                message = "Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest";
                break;
            case ERROR:
                message = "Fatal error during the API action";
                break;
            case ITEM_ALREADY_OWNED:
                message = "Failure to purchase since item is already owned";
                break;
            case ITEM_NOT_OWNED:
                message = "Failure to consume since item is not owned";
                break;
        }

        return message;
    }
}
