package web;

/**
 * Cleans a web address taken from a link's query: surrounding spaces go, and an empty one is
 * null.
 */
public final class WebUrlHelper {

    private WebUrlHelper() {
    }

    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
