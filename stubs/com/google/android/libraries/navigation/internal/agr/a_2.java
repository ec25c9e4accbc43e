// Stand-in for the navigation SDK's bundled image URL options (agr.a_2, not published): reads and
// writes the options (m_2) of image URLs on the image-serving hosts, kept after '=' in the URL's
// last path segment.
package com.google.android.libraries.navigation.internal.agr;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class a_2<T> {
    private static final String[] IMAGE_HOSTS = {"googleusercontent.com", "ggpht.com"};

    /** Whether the URL is an http(s) URL on an image-serving host, whose URLs take options. */
    public static boolean b(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            for (String h : IMAGE_HOSTS) {
                if (host.equals(h) || host.endsWith("." + h)) {
                    return true;
                }
            }
            return false;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /** Reads the options that the URL carries. */
    public m_2 a(e_2 url) throws c_2 {
        String path = url.b();
        if (path == null) {
            throw new c_2("URL has no path: " + url.a());
        }
        m_2 options = new m_2();
        int eq = optionsStart(path);
        if (eq < 0 || eq == path.length() - 1) {
            return options;
        }
        for (String token : path.substring(eq + 1).split("-", -1)) {
            read(token, options);
        }
        return options;
    }

    /**
     * Writes the options into the URL, in place of those it carries (or together with them, the
     * given ones winning, when merge is set), and returns the new URL.
     */
    @SuppressWarnings("unchecked")
    public T a(m_2 options, e_2 url, boolean merge) throws c_2 {
        String path = url.b();
        if (path == null) {
            throw new c_2("URL has no path: " + url.a());
        }
        m_2 written = options;
        if (merge) {
            written = a(url);
            written.values.putAll(options.values);
            written.others.addAll(options.others);
        }
        int eq = optionsStart(path);
        String base = eq < 0 ? path : path.substring(0, eq);
        String tokens = written.write();
        return (T) url.a(tokens.isEmpty() ? base : base + "=" + tokens).a();
    }

    /** Index of the '=' that starts the options in the last path segment, or -1. */
    private static int optionsStart(String path) {
        int slash = path.lastIndexOf('/');
        int eq = path.indexOf('=', slash + 1);
        return eq;
    }

    private static void read(String token, m_2 options) throws c_2 {
        if (token.isEmpty()) {
            throw new c_2("Empty option");
        }
        String key = numberKey(token);
        if (key != null) {
            String value = token.substring(key.length());
            try {
                Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new c_2("Bad number in option " + token);
            }
            options.values.put(key, value);
            return;
        }
        for (String flag : m_2.FLAG_KEYS) {
            if (flag.equals(token)) {
                options.values.put(flag, "");
                return;
            }
        }
        if (token.startsWith(m_2.COLOR) && token.length() > m_2.COLOR.length()) {
            options.values.put(m_2.COLOR, token.substring(m_2.COLOR.length()));
            return;
        }
        if (token.startsWith(m_2.FILTER) && token.length() > m_2.FILTER.length()) {
            options.values.put(m_2.FILTER, token.substring(m_2.FILTER.length()));
            return;
        }
        options.others.add(token);
    }

    /** The longest number key that the token starts with, a digit following it, or null. */
    private static String numberKey(String token) {
        String best = null;
        for (String k : m_2.NUMBER_KEYS) {
            if (token.startsWith(k) && token.length() > k.length()
                    && Character.isDigit(token.charAt(k.length()))
                    && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best;
    }
}
