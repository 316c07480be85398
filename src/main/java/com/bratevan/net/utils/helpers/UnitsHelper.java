package com.bratevan.net.utils.helpers;

/**
 * Conversions between the metric units the server keeps and the British units a member may show.
 */
public class UnitsHelper {

    private static final double CM_PER_INCH = 2.54;
    private static final double POUNDS_PER_KILOGRAM = 2.20462;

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
}
