/*
 * Defines a message type holding an int b, a long c and an AnchorData d, which are public and
 * start as 0, 0 and null until set. Its runtime hooks go through the switch in a(int, Object). The
 * static block builds one default instance, which every Builder passes to its superclass, and the
 * object for case 6 is created lazily and shared.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StrokeAnchor extends ap_2<StrokeAnchor, StrokeAnchor.Builder> implements cl_2 {
    public static final StrokeAnchor DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeAnchor> parser;
    public int b;
    public long c;
    public AnchorData d;

    private StrokeAnchor() {
    }

    public static final class Builder extends ap_2.b_2<StrokeAnchor, Builder> implements cl_2 {
        Builder() {
            super(StrokeAnchor.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        // This type keeps no cached initialization state, so case 0 always returns 1 and case 1
        // ignores its argument and returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The array carries three entries, the same count as the fields b, c and d.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StrokeAnchor();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<StrokeAnchor> result = parser;
                if (result == null) {
                    synchronized (StrokeAnchor.class) {
                        result = parser;
                        if (result == null) {
                            result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StrokeAnchor strokeAnchor = new StrokeAnchor();
        DEFAULT_INSTANCE = strokeAnchor;
        ap_2.a(StrokeAnchor.class, strokeAnchor);
    }
}
