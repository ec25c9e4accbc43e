/*
 * A null link throws NullPointerException. Any other string without a leading "//", including the
 * empty string, is returned unchanged.
 */
package com.google.android.libraries.navigation.internal.url;

public final class UrlUtil2 {
    /** Prefixes scheme-relative links ("//host/...") with "https:". */
    public static String withDefaultScheme(String link) {
        if (link.startsWith("//")) {
            return "https:" + link;
        }
        return link;
    }
}
