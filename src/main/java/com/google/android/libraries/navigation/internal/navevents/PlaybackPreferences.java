/*
 * Settings record holding flags, left/top/right/bottom and width/height values, retry counters,
 * priority, zoom, a deadline, a LatLng2 config and a du_2 source. Its dispatch method a follows
 * the same numbered-request pattern as the other event types. The seventeen-entry schema array
 * includes two helper objects, from FieldTypes.b() and TravelMode2.b(). The static block creates
 * and registers DEFAULT_INSTANCE, which each Builder starts from.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.du_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.geo.LatLng2;

public final class PlaybackPreferences extends ap_2<PlaybackPreferences, PlaybackPreferences.Builder> implements cl_2 {
    public static final PlaybackPreferences DEFAULT_INSTANCE;
    private static volatile ct_2<PlaybackPreferences> PARSER;
    public boolean active;
    public int bottom;
    public LatLng2 config;
    public long deadlineMs;
    public boolean enabled;
    public int height;
    public int left;
    public int maxRetries;
    public int priority;
    public int retryCount;
    public int right;
    public du_2 source;
    public int top;
    public int width;
    public int zoom;

    @Override
    protected final Object a(int i10, Object obj) {
        // Codes 1 to 7 land on cases 0 to 6. Any other code throws UnsupportedOperationException.
        switch (i10 - 1) {
            case 0:
                // Constant 1; there is no memoized initialization byte in this type.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Seventeen entries for fifteen fields. Index 2 holds FieldTypes.b() and index 9
                // holds TravelMode2.b(); the rest are strings. Inserting or removing an earlier
                // entry moves those two objects to different indexes.
                Object[] objArr = {"", "", FieldTypes.b(), "", "", "", "", "", "", TravelMode2.b(), "", "", "", "", "", "", ""};
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );
            case 3:
                return new PlaybackPreferences();
            case 4:
                return new PlaybackPreferences.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so the parser is built at most
                // once and then read without locking.
                ct_2<PlaybackPreferences> parser_volatile_ = PARSER;
                if (parser_volatile_ == null) {
                    synchronized (PlaybackPreferences.class) {
                        parser_volatile_ = PARSER;
                        if (parser_volatile_ == null) {
                            parser_volatile_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser_volatile_;
                        }
                    }
                }
                return parser_volatile_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is set before it is registered, so code reached from ap_2.a sees a
        // non-null default.
        PlaybackPreferences defaultInstance = new PlaybackPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(PlaybackPreferences.class, defaultInstance);
    }

    private PlaybackPreferences() {
    }

    public static final class Builder extends ap_2.b_2<PlaybackPreferences, PlaybackPreferences.Builder> implements cl_2 {
        Builder() {
            super(PlaybackPreferences.DEFAULT_INSTANCE);
        }
    }
}
