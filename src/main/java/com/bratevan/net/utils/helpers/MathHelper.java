package com.bratevan.net.utils.helpers;

/**
 * Number parsing that tolerates missing or malformed text (link parameters, server extras).
 */
public class MathHelper {

    /**
     * The whole number the text holds, or null for null, empty or non-numeric text ("18" -> 18,
     * " 25 " -> 25, "abc" -> null).
     */
    public static Integer parseInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The same as parseInt.
     */
    public static Integer parseInteger(String value) {
        return parseInt(value);
    }
}
