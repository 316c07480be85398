/*
 * Collects device and network facts through static methods that query Android system services,
 * settings or Play services libraries with the caller's Context. Each method turns the answer into
 * a plain string, number or flag. Nothing is cached and no state is shared, so each call reads
 * fresh values and the methods can be called in any order. Device type combines two private screen
 * tests, and the manufacturer name passes through a private word-capitalizing step.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceInfoHelper {

    private final static String LOG_TAG = DeviceInfoHelper.class.getSimpleName();

    private static final String DEVICE_TYPE_PHONE = "phone";
    private static final String DEVICE_TYPE_TABLET = "tablet";

    private static final String CONNECTION_TYPE_WIFI = "wifi";
    private static final String CONNECTION_TYPE_4G = "4G";
    private static final String CONNECTION_TYPE_3G = "3G";
    private static final String CONNECTION_TYPE_2G = "2G";
    private static final String CONNECTION_TYPE_UNKNOWN = "unknown";

    /**
     * Returns the Settings.Secure ANDROID_ID string, which may be null; getClientUUID turns null
     * into an empty string before hashing.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Derives a name-based (MD5, version 3) UUID from ANDROID_ID, the instance ID and a fixed
     * suffix. The same three inputs always give the same UUID. A device without ANDROID_ID (null)
     * counts as an empty one.
     */
    public static String getClientUUID(Context context) {
        String androidId = getDeviceId(context) != null ? getDeviceId(context) : "";
        String instanceId = InstanceID.getInstance(context).getId();
        String magicSymbols = "il.co.dateland";

        // The three parts are joined with no separator, and getBytes() uses the platform default
        // charset, so the UUID is the hash of exactly those joined bytes.
        return UUID.nameUUIDFromBytes(androidId.concat(instanceId).concat(magicSymbols).getBytes()).toString();
    }

    public static String getCellOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * The manufacturer goes through capitalize, so "samsung" becomes "Samsung" while an all-caps
     * value stays as it is.
     */
    public static String getDeviceName() {
        return capitalize(Build.MANUFACTURER);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getTimeZone() { // return value in hours
        // The offset includes any daylight saving in effect now, and integer division truncates
        // toward zero, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / (1000 * 60 * 60);
    }

    /**
     * Reports tablet only when the screen size class is large or bigger and the computed diagonal
     * is at least 7 inches; failing either test gives phone.
     */
    public static String getDeviceType(Context context) {
        if (isTablet(context) && getDeviceMoreThan5Inch(context)) {
            return DEVICE_TYPE_TABLET;
        }
        return DEVICE_TYPE_PHONE;
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // With no active network, for example in airplane mode, the result is unknown instead of a
        // failed lookup.
        if (activeNetwork == null) {
            return CONNECTION_TYPE_UNKNOWN;
        }

        int networkType = activeNetwork.getType();
        int subnetworkType = activeNetwork.getSubtype();

        // Only Wi-Fi and mobile are classified; other transports such as Ethernet fall through to
        // unknown.
        switch (networkType) {
            case ConnectivityManager.TYPE_WIFI:
                return CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile subtypes are grouped by generation; LTE is the only 4G entry, and any
                // subtype not listed here, including newer radio types, reports unknown.
                switch (subnetworkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return CONNECTION_TYPE_2G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return CONNECTION_TYPE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return CONNECTION_TYPE_4G;
                    default:
                        return CONNECTION_TYPE_UNKNOWN;
                }
            default:
                return CONNECTION_TYPE_UNKNOWN;
        }
    }

    /**
     * The Play services call blocks and must run off the main thread; each caught failure is
     * printed and leaves the result null, so callers must handle a null ID.
     */
    public static String getAdvertisingId(Context context) {
        String id = null;
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and keeps every other
     * character. The flag stays set across non-letters, so "3com" gives "3Com". A hyphen does not
     * start a new word, so "lg-electronics" gives "Lg-electronics". Null and empty input are
     * returned unchanged.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        char[] array = s.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        boolean isCapitalizeNext = true;
        for (char c : array) {
            if (isCapitalizeNext && Character.isLetter(c)) {
                stringBuilder.append(Character.toUpperCase(c));
                isCapitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    isCapitalizeNext = true;
                }
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    private static boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits; the size constants are ordered, so both large
        // and xlarge screens pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Estimates the diagonal in inches from pixel counts and per-axis dpi and returns true when it
     * is at least 7. For example, 1200 x 1920 px at 240 dpi gives sides of 5 and 8 inches and a
     * diagonal of about 9.43, so the result is true. Any exception while reading the metrics
     * leaves the result false.
     */
    private static boolean getDeviceMoreThan5Inch(Context context) {
        boolean isDeviceSizeMoreThan5Inch = false;
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            float y = displayMetrics.heightPixels / displayMetrics.ydpi;
            float x = displayMetrics.widthPixels / displayMetrics.xdpi;

            double diagonal = Math.sqrt(x * x + y * y);

            if (diagonal >= 7) {
                isDeviceSizeMoreThan5Inch = true;
            }
        } catch (Exception e) {
        }

        return isDeviceSizeMoreThan5Inch;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Returns the access point BSSID only while Wi-Fi is connected and the reported SSID is
     * non-empty; otherwise returns null.
     */
    public static String getCurrentBssid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                return wifiInfo.getBSSID();
            }
        }

        return null;
    }
}
