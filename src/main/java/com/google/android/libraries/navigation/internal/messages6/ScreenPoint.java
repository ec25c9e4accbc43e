/*
 * Message holding a screen point as two float coordinates, x and y. Its a(int, Object) dispatch
 * follows the same operation codes as CameraState. Code 1 always reports 1, code 2 does nothing,
 * code 4 makes a new point and code 5 makes a builder. Code 7 returns a parser that is created
 * lazily and shared by all callers.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * A 2D screen point with float coordinates.
 *
 */
public final class ScreenPoint extends ap_2<ScreenPoint, ScreenPoint.ScreenPointBuilder>
        implements cl_2 {
    public int bitField0_;
    /**
     * On a new instance and on DEFAULT_INSTANCE, x and y both start at the Java default of 0.0f.
     */
    public float x;
    public float y;

    private ScreenPoint() {
    }

    public static final ScreenPoint DEFAULT_INSTANCE;

    static {
        ScreenPoint defaultInstance = new ScreenPoint();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is set before this call, so it is already non-null when ap_2.a receives
        // it.
        ap_2.a(ScreenPoint.class, defaultInstance);
    }

    // Operation codes passed in by the message runtime start at 1.
    @Override
    protected final Object a(
            final int methodToInvoke,
            final Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                final Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };
                // The array holds three entries and no verifier, since neither coordinate is an
                // enum number.
                return ap_2.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ScreenPoint();
            case 4:
                return new ScreenPoint.ScreenPointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2<ScreenPoint> parser = PARSER;
                if (parser == null) {
                    // The second null check under the class lock keeps racing first callers from
                    // each storing their own parser.
                    synchronized (ScreenPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ScreenPoint>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for {@link ScreenPoint}.
     */
    public static final class ScreenPointBuilder
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ScreenPoint, ScreenPoint.ScreenPointBuilder>
            implements cl_2 {
        ScreenPointBuilder() {
            // Each builder is seeded with the shared DEFAULT_INSTANCE, whose coordinates are both
            // 0.0f.
            super(ScreenPoint.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<ScreenPoint> PARSER;
}
