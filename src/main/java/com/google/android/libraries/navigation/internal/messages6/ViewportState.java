/*
 * Message that pairs a ScreenPoint with a CameraState, linking a screen position to a camera
 * setting. Its a(int, Object) dispatch uses the same operation codes as the other messages here:
 * code 1 always reports 1 and code 2 does nothing. Code 7 returns a parser created once under a
 * class lock and shared by all callers.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ViewportState extends ap_2<ViewportState, ViewportState.ViewportStateBuilder>
        implements cl_2 {
    private ViewportState() {
    }

    public static final ViewportState DEFAULT_INSTANCE;

    static {
        ViewportState defaultInstance = new ViewportState();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(ViewportState.class, defaultInstance);
    }

    public int bitField0_;
    /**
     * Both references start as null on new instances and on DEFAULT_INSTANCE, so code reading them
     * must allow for null.
     */
    public ScreenPoint screenPoint;
    public CameraState cameraState;

    // Operation codes passed in by the message runtime start at 1.
    @Override
    protected final Object a(
            final int methodToInvoke,
            final Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always 1, with no stored value, unlike ViewState.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                final Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };
                // Three entries and no verifier, since both fields are nested messages rather than
                // enum numbers.
                return ap_2.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ViewportState();
            case 4:
                return new ViewportState.ViewportStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2<ViewportState> parser = PARSER;
                if (parser == null) {
                    // Checking again under the lock means two threads racing on the first call
                    // still leave one parser in PARSER.
                    synchronized (ViewportState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ViewportState>(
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
     * Builder for {@link ViewportState}.
     */
    public static final class ViewportStateBuilder
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ViewportState, ViewportState.ViewportStateBuilder>
            implements cl_2 {
        ViewportStateBuilder() {
            // Seeds the builder with DEFAULT_INSTANCE, whose screenPoint and cameraState are both
            // null.
            super(ViewportState.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<ViewportState> PARSER;
}
