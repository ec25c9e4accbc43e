/*
 * Report holding an int code and a RouteLabel.Kind payload. Unlike the other event types in this
 * package, it memoizes an initialization result: request 1 returns the cached byte and request 2
 * overwrites it. The remaining requests return a schema, new instances, a Builder, the default and
 * a parser created lazily.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.routelabels.RouteLabel;

public final class PlaybackReport extends ap_2<PlaybackReport, PlaybackReport.Builder> implements cl_2 {
    public static final PlaybackReport DEFAULT_INSTANCE;
    private static volatile ct_2<PlaybackReport> PARSER;
    public int code;
    public RouteLabel.Kind payload;
    /**
     * Starts at 2, a value outside the 0 and 1 that request 2 can store, so a fresh instance
     * reports 2 until that request runs.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    protected final Object a(int i10, Object obj) {
        switch (i10 - 1) {
            case 0:
                // Returns the current memoized byte, boxed.
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // A null argument stores 0 and any non-null argument stores 1. For example,
                // passing Boolean.FALSE still stores 1, because only nullness is checked.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );
            case 3:
                return new PlaybackReport();
            case 4:
                return new PlaybackReport.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking under the class lock, so racing first callers still share
                // one parser.
                ct_2<PlaybackReport> parser_volatile_ = PARSER;
                if (parser_volatile_ == null) {
                    synchronized (PlaybackReport.class) {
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
        // Sets DEFAULT_INSTANCE before registering it, so the static field is non-null when ap_2.a
        // is called.
        PlaybackReport defaultInstance = new PlaybackReport();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(PlaybackReport.class, defaultInstance);
    }

    private PlaybackReport() {
    }

    public static final class Builder extends ap_2.b_2<PlaybackReport, PlaybackReport.Builder> implements cl_2 {
        Builder() {
            super(PlaybackReport.DEFAULT_INSTANCE);
        }
    }
}
