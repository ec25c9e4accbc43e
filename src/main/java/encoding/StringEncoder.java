package encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a free-form string (an order id, a page name) for a tracking event's value.
 */
public final class StringEncoder {

    private StringEncoder() {
    }

    /**
     * URL-encodes the text as UTF-8; null gives an empty string.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
