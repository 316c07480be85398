package belrevia.core.utils.helpers;

import android.text.Html;
import android.text.Spanned;

import java.security.SecureRandom;
import java.util.List;

/**
 * Text the app makes up.
 */
public final class TextHelper {

    private static final char[] TOKEN_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private TextHelper() {
    }

    /**
     * prefix followed by length random characters of [a-z0-9].
     */
    public static String generateToken(int length, String prefix) {
        StringBuilder token = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) {
            token.append(TOKEN_CHARS[RANDOM.nextInt(TOKEN_CHARS.length)]);
        }
        return token.toString();
    }

    /**
     * The text with its HTML markup (bold, line breaks) applied.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The items one after another, separated by ", ".
     */
    public static String join(List<String> items) {
        return String.join(", ", items);
    }
}
