/*
 * Holds one camera setting as a message: a camera type number, a view mode number and two flags.
 * Nested enums map those numbers to constants and back. The message runtime drives the class
 * through a(int, Object), which returns, by operation code, the default instance, a new instance
 * or builder, a parser shared by all callers, or an object array that carries each enum's
 * verifier.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CameraState extends ap_2<CameraState, CameraState.CameraStateBuilder>
        implements cl_2 {
    private CameraState() {
    }

    public int bitField0_;
    /**
     * Number of a {@link CameraType}.
     */
    public int cameraType;
    public boolean isEnabled;
    public boolean isAnimated;
    /**
     * Number of a {@link ViewMode}.
     */
    public int viewMode;

    /**
     * Shared instance with every field at its Java default: cameraType and viewMode are 0 and both
     * flags are false. Codes 3, 5, 6 and 7 of a(...) all use it.
     */
    public static final CameraState DEFAULT_INSTANCE;

    static {
        CameraState defaultInstance = new CameraState();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned first, so it is already set when ap_2.a receives the class
        // and the instance.
        ap_2.a(CameraState.class, defaultInstance);
    }

    // Operation codes passed in by the message runtime start at 1.
    @Override
    protected final Object a(
            final int methodToInvoke,
            final Object arg1) {
        // Shifting by one maps codes 1 to 7 onto cases 0 to 6. Code 7 lands in case 6 and returns
        // the parser, while code 0 or 8 falls to default and throws.
        switch (methodToInvoke - 1) {
            case 0:
                // Always answers 1, unlike ViewState, which keeps this value in a field.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // The two verifiers sit at indexes 2 and 6, so ap_2.a gets checks that accept only
                // numbers that have a CameraType or ViewMode constant.
                final Object[] objects = new Object[]{
                        "",
                        "",
                        CameraType.internalGetVerifier(),
                        "",
                        "",
                        "",
                        ViewMode.internalGetVerifier()
                };
                return ap_2.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new CameraState();
            case 4:
                return new CameraState.CameraStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile, so it is read once into a local, and after the first call
                // the path without the lock costs a single read.
                ct_2<CameraState> parser = PARSER;
                if (parser == null) {
                    // Locking on the class and checking again means that two threads racing on the
                    // first call still create and store only one parser.
                    synchronized (CameraState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<CameraState>(
                                    DEFAULT_INSTANCE);
                            // The parser is stored only after it is built, and the volatile write
                            // lets later reads without the lock see the finished object.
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
     * Constants carry the numbers 0 to 3. a() returns the same value as number, and forNumber
     * turns it back into the constant.
     */
    public enum CameraType implements aw_2 {
        UNKNOWN_CAMERA_TYPE(0),

        CAMERA_3D(1),

        CAMERA_2D_NORTH_UP(2),

        CAMERA_2D_HEADING_UP(3);

        public final int number;

        CameraType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            // Prints the nested class name with its $ separator, the identity hash in hex, then
            // the number and name, for example ending in "number=1 name=CAMERA_3D".
            return "<" + CameraType.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + this.name() + ">";
        }

        /**
         * Returns the constant with the given number, or null if there is none.
         */
        public static CameraType forNumber(int number) {
            // cameraType defaults to 0, which maps to UNKNOWN_CAMERA_TYPE. A number such as 4 or
            // -1 maps to null, so callers must handle null.
            return switch (number) {
                case 0 -> UNKNOWN_CAMERA_TYPE;
                case 1 -> CAMERA_3D;
                case 2 -> CAMERA_2D_NORTH_UP;
                case 3 -> CAMERA_2D_HEADING_UP;
                default -> null;
            };
        }

        /**
         * Returns one shared verifier whose a(n) is true exactly when forNumber(n) is non-null.
         */
        public static ay_2 internalGetVerifier() {
            return CameraTypeVerifier.INSTANCE;
        }
    }

    public enum ViewMode implements aw_2 {
        UNKNOWN_VIEW_MODE(0),
        FAR_VIEW_MODE(1),
        NORMAL(2),
        APPROACH(3),
        INSPECT_STEP(4),
        INSPECT_ROUTE(5),
        MANEUVER(6),
        SIMPLE_APPROACH(7),
        COMPLEX_APPROACH(8),
        INTERSECTION(9),
        HIGH_SPEED_APPROACH(10),
        ARRIVING(11),
        LIMITED_CONTROLLED_ACCESS_MANEUVER(12);

        public final int number;

        ViewMode(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            return "<" + ViewMode.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + this.name() + ">";
        }

        /**
         * Returns the constant with the given number, or null if there is none.
         */
        public static ViewMode forNumber(int number) {
            // Any number below 0 or above 12, such as 13, gives null, and ViewModeVerifier relies
            // on that null to reject it.
            return switch (number) {
                case 0 -> UNKNOWN_VIEW_MODE;
                case 1 -> FAR_VIEW_MODE;
                case 2 -> NORMAL;
                case 3 -> APPROACH;
                case 4 -> INSPECT_STEP;
                case 5 -> INSPECT_ROUTE;
                case 6 -> MANEUVER;
                case 7 -> SIMPLE_APPROACH;
                case 8 -> COMPLEX_APPROACH;
                case 9 -> INTERSECTION;
                case 10 -> HIGH_SPEED_APPROACH;
                case 11 -> ARRIVING;
                case 12 -> LIMITED_CONTROLLED_ACCESS_MANEUVER;
                default -> null;
            };
        }

        public static ay_2 internalGetVerifier() {
            return ViewModeVerifier.INSTANCE;
        }
    }

    /**
     * Builder for {@link CameraState}.
     */
    public static final class CameraStateBuilder
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<CameraState, CameraState.CameraStateBuilder>
            implements cl_2 {
        CameraStateBuilder() {
            super(CameraState.DEFAULT_INSTANCE);
        }
    }

    /**
     * Stays null until the first code-7 call to a(...) fills it, and from then on every such call
     * returns the same parser.
     */
    private static volatile ct_2<CameraState> PARSER;
}
