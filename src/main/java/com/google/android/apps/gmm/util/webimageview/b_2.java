/*
 * Turns size, quality and scale hints into an m_2 option object, and moves options between such
 * objects and image URL strings, wrapping each URL in c_2 for the generic base a_2. f passes a
 * fresh m_2 to g. h reads options out of a URL and i writes options into one. Neither throws on a
 * bad URL.
 */
package com.google.android.apps.gmm.util.webimageview;

import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.agr.m_2;

public final class b_2 extends com.google.android.libraries.navigation.internal.agr.a_2<String> {
    /**
     * Mutates and returns the same options instance. For example, f(100, 50, -1, FIT_XY) passes
     * 100 to f and 50 to d, skips quality, then calls f(true, false).
     */
    static m_2 g(final m_2 options, int maxWidth, int maxHeight, int quality, ImageView.ScaleType scaleType) {
        options.f(maxWidth, false);
        options.d(maxHeight, false);
        // A negative quality leaves that setting untouched, while zero is still applied.
        if (0 <= quality) {
            options.e(quality, false);
        }
        if (scaleType != null)
            switch (scaleType) {
            // CENTER_CROP falls through, so it and CENTER set the same flag.
            case CENTER_CROP:
            case CENTER:
                options.a(true, false);
                break;
            case FIT_XY:
                options.f(true, false);
                break;
            default:
                break;
            }
        return options;
    }

    public static m_2 h(String url) {
        if (at_2.d(url))
            return new m_2();
        try {
            return new m_2(new b_2().a(new c_2(url)));
        } catch (com.google.android.libraries.navigation.internal.agr.c_2 e) {
            com.google.android.libraries.navigation.internal.jm.m_2.b("InvalidUrlException: %s, %s", url, e);
            return new m_2();
        }
    }

    public static String i(m_2 options, String url) {
        if (at_2.d(url))
            return url;
        try {
            return new b_2().a(options, new c_2(url), false);
        } catch (com.google.android.libraries.navigation.internal.agr.c_2 e) {
            com.google.android.libraries.navigation.internal.jm.m_2.b("InvalidUrlException: %s, %s", url, e);
            // Falls back to the unmodified URL, so callers always get a usable string.
            return url;
        }
    }

    /**
     * ScaleType.MATRIX and ScaleType.CENTER_INSIDE are not supported.
     */
    public static m_2 f(int maxWidth, int maxHeight, int quality, ImageView.ScaleType scaleType) {
        return g(new m_2(), maxWidth, maxHeight, quality, scaleType);
    }
}
