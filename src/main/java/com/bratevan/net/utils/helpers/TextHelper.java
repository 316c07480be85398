/*
 * Static text utilities for capitalising, joining and padding strings, hashing to MD5 hex, making
 * random tokens, turning HTML into Spanned text, parsing URL query strings and formatting
 * resources in the US locale. The methods are independent of each other except toMd5, which first
 * concatenates its parts with implode. The singleton bean holds an injected context and
 * ExtParamsHelper.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

@EBean(scope = EBean.Scope.Singleton)
public class TextHelper {

    private static final String LOG_TAG = TextHelper.class.getSimpleName();

    @RootContext
    Context context;
    @Bean
    ExtParamsHelper extParamsHelper;

    public static String firstCharToUpper(String key){
        // The key must be non-empty: charAt(0) throws on an empty string. Only the first character
        // changes, so "hELLO" becomes "HELLO".
        return String.valueOf(Character.toUpperCase(key.charAt(0)))
                .concat(key.substring(1));
    }

    public static String onlyFirstCharToUpper(String key){
        // Unlike firstCharToUpper, this lowercases the rest, so "hELLO" becomes "Hello".
        return String.valueOf(Character.toUpperCase(key.charAt(0)))
                .concat(key.substring(1).toLowerCase());
    }

    public static String arrayListToString(ArrayList<String> arrayList){
        StringBuilder arrayText = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            arrayText.append(arrayList.get(i));
            // The separator goes between items only, so ["a","b","c"] gives "a, b, c" and an empty
            // list gives an empty string.
            if (i+1 < arrayList.size()){
                arrayText.append(", ");
            }
        }
        return arrayText.toString();
    }

    private static String implode(String glue, String... strArray) {
        StringBuilder word = new StringBuilder();
        // Every element except the last is skipped when it is empty or only spaces, and kept ones
        // are followed by the glue. The last element is always appended, trimmed and without glue,
        // so at least one element is required or index -1 throws.
        for (int i = 0; i < strArray.length - 1; i++) {
            if (!strArray[i].matches(" *")) {
                word.append(strArray[i]).append(glue);
            }
        }
        word.append(strArray[strArray.length - 1].trim());
        return word.toString();
    }

    public static String toMd5(String... message) {
        try {
            message = new String[]{implode("", message)};
            StringBuilder hexString = new StringBuilder();
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            algorithm.update(message[0].getBytes());
            byte messageDigest[] = algorithm.digest();

            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Each byte is padded to two hex digits; for example, byte 0x0A gives "a", which
                // becomes "0a", so the digest is always 32 characters.
                if (h.length() < 2) {
                    hexString.append("0");
                    hexString.append(h);
                } else
                    hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable, in which case an empty string is returned instead of
        // a hash.
        return "";
    }

    public static String fillGeoIdZero(int id){
        String number = String.valueOf(id);

        // Left-pads with zeros to nine characters; for example, 1234 becomes "000001234", and
        // longer numbers are returned unchanged.
        for (int i = number.length(); i < 9; i++) number = "0"+number;
        return number;
    }

    //Random string of count characters from [a-z0-9], prefixed with appendFirst
    public static String generateRandomString(int count, String appendFirst) {
        char[] chars = "abcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
        StringBuilder sb = new StringBuilder(appendFirst);
        // A new java.util.Random per call; the characters are not drawn from a cryptographic
        // source.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    @SuppressWarnings("deprecation")
    public static Spanned toHtml(String text) {

        if (text != null && !text.isEmpty()) {
            // From API 24 the mode-taking overload is used with compact mode; older devices use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
            } else {
                return Html.fromHtml(text);
            }
        } else {
            // Null and empty input both give an empty Spanned, so callers can pass the result
            // straight to a TextView.
            return new SpannableString("");
        }
    }

    public static Map<String, List<String>> splitQuery(String query) throws UnsupportedEncodingException {
        final Map<String, List<String>> query_pairs = new LinkedHashMap<>();
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // A pair without "=" keeps its raw, undecoded text as the key; a pair starting with
            // "=" (idx 0) also uses the whole raw pair as key.
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!query_pairs.containsKey(key)) {
                query_pairs.put(key, new LinkedList<String>());
            }
            // A missing or empty value is stored as null. For example, "a=1&a=2&b" gives {a=[1,
            // 2], b=[null]}, with keys in first-seen order.
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            query_pairs.get(key).add(value);
        }
        return query_pairs;
    }

    public static String getStringResourceAsUSLocale(Context context, int resourceId, Object... formatArg){

        // Copies the configuration so the caller's context keeps its own locale; only the derived
        // context formats in US English, which fixes digits and separators in formatted arguments.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.US);

        context = context.createConfigurationContext(config);

        return context.getString(resourceId, formatArg);
    }
}
