package com.bratevan.net.utils;

/**
 * Constants shared by several screens.
 */
public class ConstantManager {

    /** What a Facebook sign-in must be granted: sign-up reads the e-mail, gender and birthday. */
    public static final String[] FB_PERMISSIONS_FOR_SIGN_UP = {"public_profile", "email", "user_gender", "user_birthday"};

    /**
     * The icon of each payment method the server offers (MemberPayments/GetAvailablePayways), by
     * its id; the purchase screen's tabs show them.
     */
    public static final java.util.Map<String, Integer> PAYMENT_METHOD_MIPMAP;

    static {
        java.util.Map<String, Integer> paymentMethods = new java.util.HashMap<>();
        paymentMethods.put("android", com.bratevan.net.R.mipmap.ic_payment_method_android);
        paymentMethods.put("bank", com.bratevan.net.R.mipmap.ic_payment_method_bank);
        paymentMethods.put("cash", com.bratevan.net.R.mipmap.ic_payment_method_cash);
        paymentMethods.put("mix_bank_cash", com.bratevan.net.R.mipmap.ic_payment_method_bank);
        paymentMethods.put("app_other", com.bratevan.net.R.mipmap.ic_payment_method_other);
        PAYMENT_METHOD_MIPMAP = java.util.Collections.unmodifiableMap(paymentMethods);
    }

    /** Whether the member lets the app use the device's location (Geo/UpdateCoordinates geo_status). */
    public enum GEO_STATUS {
        allowed,
        denied
    }
}
