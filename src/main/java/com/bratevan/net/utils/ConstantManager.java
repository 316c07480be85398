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

    /**
     * The icon of a settings category, by the string resource that names it; a category without
     * one here has no icon (as the settings hub shows them).
     */
    public static final java.util.Map<Integer, Integer> SETTINGS_CATEGORY_MIPMAP =
            java.util.Collections.unmodifiableMap(new java.util.HashMap<>());

    /**
     * The languages the member can choose for the app (ChangeAppLocaleActivity), by language tag,
     * with the string resource of each one's name, in the order the list shows them.
     */
    public static final java.util.Map<String, Integer> LOCALE_NAMES;

    static {
        java.util.Map<String, Integer> locales = new java.util.LinkedHashMap<>();
        locales.put("en", com.bratevan.net.R.string.locale_name_en);
        locales.put("ru", com.bratevan.net.R.string.locale_name_ru);
        locales.put("he", com.bratevan.net.R.string.locale_name_he);
        LOCALE_NAMES = java.util.Collections.unmodifiableMap(locales);
    }

    /** The geo_status sent with the member's coordinates (User/UpdateCoordinates): the app may locate the member. */
    public enum GEO_STATUS {
        allowed
    }

    /**
     * The fields of a failed request that the error event reports (RxUtils' and the event
     * tracker's postback errors put them in).
     */
    public static final String[] POSTBACK_FIELDS_LIST = {"StatusCode", "Message", "Data", "UserId"};
}
