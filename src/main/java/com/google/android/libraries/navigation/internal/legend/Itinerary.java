/*
 * Defines a message type extending ap_2.c_2 that groups three LabelSettings references,
 * StrokeAnchor, RouteRequest and StrokeSpec references, an int flags word, a long, two int counts
 * and a boolean, with its Builder. A static block builds and registers the lone default instance
 * that each Builder and the lazily created parser start from. Method a dispatches codes 1 to 7 and
 * stores its initialization result in a memoized byte.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.LabelSettings;

public final class Itinerary extends ap_2.c_2<Itinerary, Itinerary.Builder> {
    public static final Itinerary DEFAULT_INSTANCE;
    private static volatile ct_2<Itinerary> parser;
    public LabelSettings startTime;
    public int flags;
    public LabelSettings updatedTime;
    public StrokeAnchor origin;
    public RouteRequest destination;
    public StrokeSpec schedule;
    public LabelSettings endTime;
    public long duration;
    public int stopCount;
    public int transferCount;
    public boolean realtime;
    /**
     * Only case 1 writes this, and only 0 or 1, so a value of 2 means code 2 has not yet run on
     * this instance.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends ap_2.d_2<Itinerary, Builder> {
        Builder() {
            super(Itinerary.DEFAULT_INSTANCE);
        }
    }

    private Itinerary() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        // For example i = 4 gives case 3 and a new empty Itinerary, while i = 5 gives a fresh
        // Builder seeded from DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Itinerary();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (Itinerary.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<Itinerary>(DEFAULT_INSTANCE);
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
        // DEFAULT_INSTANCE must be assigned before ap_2.a registers it and before any Builder
        // constructor reads it.
        Itinerary itinerary = new Itinerary();
        DEFAULT_INSTANCE = itinerary;
        ap_2.a(Itinerary.class, itinerary);
    }
}
