// Stand-in for the navigation SDK's bundled image URL options (agr.m_2, not published): the size,
// crop and effect options that an image URL carries after '=' in its last path segment, as
// '-'-separated tokens such as "w200-h100-c". Each setter's second argument keeps a value that is
// already set.
package com.google.android.libraries.navigation.internal.agr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class m_2 {
    static final String WIDTH = "w";
    static final String HEIGHT = "h";
    static final String SIZE = "s";
    static final String QUALITY = "q";
    static final String CROP = "c";
    static final String STRETCH = "st";
    static final String SMART_CROP = "p";
    static final String CIRCLE = "cc";
    static final String MONOGRAM = "mo";
    static final String PROFILE = "pr";
    static final String BORDER_RADIUS = "br";
    static final String BORDER_WIDTH = "bw";
    static final String COLOR = "bc";
    static final String FILTER = "fv";
    /** Keys whose tokens carry a number. */
    static final String[] NUMBER_KEYS = {WIDTH, HEIGHT, SIZE, QUALITY, BORDER_RADIUS, BORDER_WIDTH};
    /** Keys whose tokens carry nothing. */
    static final String[] FLAG_KEYS = {CROP, STRETCH, SMART_CROP, CIRCLE, MONOGRAM, PROFILE};

    /** Value of each option set, by key; "" for a flag. */
    final Map<String, String> values = new LinkedHashMap<>();
    /** Tokens read from a URL that no key here names; written back unchanged. */
    final List<String> others = new ArrayList<>();

    public m_2() {
    }

    public m_2(m_2 other) {
        values.putAll(other.values);
        others.addAll(other.others);
    }

    private m_2 put(String key, String value, boolean keep) {
        if (!(keep && values.containsKey(key))) {
            values.put(key, value);
        }
        return this;
    }

    private m_2 flag(String key, boolean on, boolean keep) {
        if (keep && values.containsKey(key)) {
            return this;
        }
        if (on) {
            values.put(key, "");
        } else {
            values.remove(key);
        }
        return this;
    }

    /** Drops the size options, so that new dimensions can be set. */
    public m_2 a() {
        values.remove(WIDTH);
        values.remove(HEIGHT);
        values.remove(SIZE);
        return this;
    }

    /** Width in pixels. */
    public m_2 f(int width, boolean keep) {
        return put(WIDTH, Integer.toString(width), keep);
    }

    /** Height in pixels. */
    public m_2 d(int height, boolean keep) {
        return put(HEIGHT, Integer.toString(height), keep);
    }

    /** Quality level, 0 the best. */
    public m_2 e(int quality, boolean keep) {
        return put(QUALITY, Integer.toString(quality), keep);
    }

    /** Crops the image to fill the size. */
    public m_2 a(boolean on, boolean keep) {
        return flag(CROP, on, keep);
    }

    /** Stretches the image to the size. */
    public m_2 f(boolean on, boolean keep) {
        return flag(STRETCH, on, keep);
    }

    /** Crops around the image's subject. */
    public m_2 e(boolean on, boolean keep) {
        return flag(SMART_CROP, on, keep);
    }

    /** Crops the image to a circle. */
    public m_2 b(boolean on, boolean keep) {
        return flag(CIRCLE, on, keep);
    }

    /** Draws a monogram when there is no image. */
    public m_2 c(boolean on, boolean keep) {
        return flag(MONOGRAM, on, keep);
    }

    /** Treats the image as a profile photo. */
    public m_2 d(boolean on, boolean keep) {
        return flag(PROFILE, on, keep);
    }

    /** Radius of the rounded border. */
    public m_2 b(int radius, boolean keep) {
        return put(BORDER_RADIUS, Integer.toString(radius), keep);
    }

    /** Width of the border. */
    public m_2 c(int width, boolean keep) {
        return put(BORDER_WIDTH, Integer.toString(width), keep);
    }

    /** Colour (0xRRGGBB) of the border and background. */
    public m_2 a(int color, boolean keep) {
        return put(COLOR, String.format("%06x", color & 0xFFFFFF), keep);
    }

    /** Image filters, written as given. */
    public m_2 a(String filters, boolean keep) {
        return put(FILTER, filters, keep);
    }

    /** The options as written into a URL, "" when there are none. */
    String write() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(e.getKey()).append(e.getValue());
        }
        for (String token : others) {
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(token);
        }
        return sb.toString();
    }
}
