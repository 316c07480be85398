package com.bratevan.net.utils.helpers;

import android.content.res.Resources;

import il.co.dateland.R;

/**
 * Conversions between the metric units the server keeps and the British units a member may show.
 */
public class UnitsHelper {

    private static final double CM_PER_INCH = 2.54;
    private static final double POUNDS_PER_KILOGRAM = 2.20462;
    private static final double KILOMETRES_PER_MILE = 1.609344;

    /**
     * A height in centimetres as feet and inches, e.g. 175 gives 5'9".
     */
    public static String formatHeightImperial(int centimetres) {
        int inches = (int) Math.round(centimetres / CM_PER_INCH);
        return (inches / 12) + "'" + (inches % 12) + "\"";
    }

    public static int kilogramsToPounds(int kilograms) {
        return (int) Math.round(kilograms * POUNDS_PER_KILOGRAM);
    }

    public static int kilometresToMiles(int kilometres) {
        return (int) Math.round(kilometres / KILOMETRES_PER_MILE);
    }

    /**
     * A distance the server keeps in kilometres, in the member's units ("metric", "british" or
     * "mixed", as for heights and weights): "10 km", "6 mi", or "6 mi (10 km)".
     */
    public static String getDistance(Resources resources, String units, int kilometres) {
        if (units == null) {
            units = "";
        }
        switch (units) {
            case "mixed":
                return resources.getString(R.string.join_int_str_space_int_str_round_brackets, kilometresToMiles(kilometres), resources.getString(R.string.common_units_miles), kilometres, resources.getString(R.string.common_units_kilometres));
            case "british":
                return resources.getString(R.string.join_integer_string_space, kilometresToMiles(kilometres), resources.getString(R.string.common_units_miles));
            default:
                return resources.getString(R.string.join_integer_string_space, kilometres, resources.getString(R.string.common_units_kilometres));
        }
    }
}
