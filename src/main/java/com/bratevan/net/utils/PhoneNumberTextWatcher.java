package com.bratevan.net.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a phone number (without its country code) in groups of digits, "501234567" as
 * "50 123 4567", while the member types it; the number sent is the digits alone.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private boolean formatting;

    public static PhoneNumberTextWatcher create() {
        return new PhoneNumberTextWatcher();
    }

    /** The digits of the number, grouped; null gives "". */
    public static String format(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // groups of 2, 3, then the rest
            if (i == 2 || i == 5) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** As format, for a number shown as text. */
    public static String convertString(String number) {
        return format(number);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
