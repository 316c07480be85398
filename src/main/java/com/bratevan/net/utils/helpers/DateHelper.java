package com.bratevan.net.utils.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions between the server's and the client's formats.
 */
public class DateHelper {

    /**
     * Re-formats a date, e.g. "07/15/1990" from "MM/dd/yyyy" to "yyyy-MM-dd" gives "1990-07-15".
     * Text that does not parse (or null) gives "".
     */
    public static String stringToString(String date, String fromFormat, String toFormat) {
        return stringToStringLocale(date, fromFormat, toFormat, Locale.getDefault());
    }

    public static String stringToStringLocale(String date, String fromFormat, String toFormat, Locale locale) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromFormat, locale);
            from.setLenient(false);
            return new SimpleDateFormat(toFormat, locale).format(from.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The date in text of this format, or null for text that does not parse (or null).
     */
    public static Date parse(String date, String format) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
