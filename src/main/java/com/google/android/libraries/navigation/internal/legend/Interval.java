/*
 * Defines a message type extending ap_2.c_2 that holds an extension value, int flags, start and
 * end offsets, a priority, a long timestamp and a SimpleResponse reference, plus a Builder
 * extending ap_2.d_2. One default instance is built and registered in the static block and is the
 * starting point for every Builder and for the shared parser. Method a dispatches on codes 1 to 7
 * and tracks an initialization byte that starts at 2.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class Interval extends ap_2.c_2<Interval, Interval.Builder> {
    public static final Interval DEFAULT_INSTANCE;
    private static volatile ct_2<Interval> parser;
    public q_2 extension = q_2.a;
    public int flags;
    public int startOffset;
    public int endOffset;
    /**
     * Both priority and timestamp start at -1 rather than 0, so fresh instances carry -1 until
     * set.
     */
    public int priority = -1;
    public long timestamp = -1;
    public SimpleResponse range;
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends ap_2.d_2<Interval, Builder> {
        Builder() {
            super(Interval.DEFAULT_INSTANCE);
        }
    }

    private Interval() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 for a non-null argument and 0 for null; the initial 2 is never written
                // back.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Interval();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy plus the re-check inside the lock builds at most one parser even
                // when threads race here.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (Interval.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<Interval>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Interval interval = new Interval();
        DEFAULT_INSTANCE = interval;
        ap_2.a(Interval.class, interval);
    }
}
