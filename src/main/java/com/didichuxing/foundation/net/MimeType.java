package com.didichuxing.foundation.net;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A media type such as "image/jpeg" or "text/plain; charset=utf-8", with its optional charset.
 */
public final class MimeType {

    /** The type of bytes of no known kind. */
    public static final MimeType DEFAULT = new MimeType("application/octet-stream", null);

    private final String type;
    private final String charset;

    private MimeType(String type, String charset) {
        this.type = type;
        this.charset = charset;
    }

    /** Reads "type/subtype" and a "charset" parameter; null for text that names no type. */
    public static MimeType parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.split(";");
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            if (pair.length == 2 && "charset".equalsIgnoreCase(pair[0].trim())) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new MimeType(parts[0].trim().toLowerCase(Locale.US), charset);
    }

    /** The named charset, or fallback when none is named or it is unknown. */
    public Charset getCharset(Charset fallback) {
        try {
            return charset != null ? Charset.forName(charset) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return charset != null ? type + "; charset=" + charset : type;
    }
}
