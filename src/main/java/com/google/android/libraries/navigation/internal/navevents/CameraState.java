/*
 * Defines a lite message holding a camera's mode, heading, pitch, animation flag and maneuver
 * moment, with the enums for its number-valued fields. One default instance is built when the
 * class loads and registered with GeneratedMessageLite; Builder, the parser and op 6 of
 * dynamicMethod all start from it. The base class reaches the message through dynamicMethod with a
 * one-based op code. The CameraMode2 and ManeuverMoment verifiers go into the message info and
 * accept exactly the numbers their forNumber methods map.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class CameraState extends GeneratedMessageLite<CameraState, CameraState.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared default message: every Builder is built from it, op 6 returns it, and op 7 wraps
     * it in the parser.
     */
    public static final CameraState DEFAULT_INSTANCE;
    public int bitField0_;
    public int mode;
    public float heading;
    public float pitch;
    public boolean animated;
    public int maneuverMoment;

    static {
        // Runs once at class load, before any Builder or parser can read DEFAULT_INSTANCE, so they
        // never see null. The instance is then registered with GeneratedMessageLite under
        // CameraState.class.
        CameraState defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new CameraState();
        GeneratedMessageLite.registerDefaultInstance(CameraState.class, defaultInstance);
    }

    /**
     * Switches on op - 1, so op is one-based: op 1 gives case 0 and returns the byte, and op 7
     * gives case 6 and returns the parser. No case reads arg.
     */
    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        switch (op - 1) {
            case 0:
                // A constant byte 1 that does not depend on any field value.
                return (byte) 1;
            case 1:
                // Returns null and keeps nothing, since arg is ignored here.
                return null;
            case 2:
                // Eight entries, with the CameraMode2 verifier at index 4 and the ManeuverMoment
                // verifier at index 6. They are handed over as one positional array, so moving an
                // entry changes what each position holds.
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        CameraState.CameraMode2.getVerifier(),
                        "",
                        CameraState.ManeuverMoment.getVerifier(),
                        ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                // A fresh instance, separate from the shared default that op 6 returns.
                return new CameraState();
            case 4:
                return new CameraState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock, and
                // the lock is taken only while no parser exists yet.
                Parser<CameraState> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraState.class) {
                        parser = PARSER;
                        // Checked again inside the lock, so a thread that waited for the lock
                        // returns the parser another thread just stored instead of making a second
                        // one.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Reached for any op outside 1 to 7, including 0 and negative values.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so a thread that reads PARSER outside the lock sees a fully built parser stored by
     * another thread.
     */
    private static volatile Parser<CameraState> PARSER;

    /**
     * Package-private constructor: outside code gets builders through op 5 of dynamicMethod, and
     * each one starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CameraState, CameraState.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CameraState.DEFAULT_INSTANCE);
        }
    }

    /**
     * Numbers run 0 through 7 with no gaps, and UNKNOWN_MODE holds 0.
     */
    public enum CameraMode2 implements EnumLite {
        UNKNOWN_MODE(0),
        FOLLOW(1),
        INSPECT_STEP(2),
        INSPECT_ROUTE(3),
        SEARCH_RESULTS(4),
        OVERRIDE_MODE(5),
        OVERVIEW_MODE(6),
        FREE_MOVEMENT(7);

        public final int number;

        private CameraMode2(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // FOLLOW prints as its binary class name, CameraState$CameraMode2, then an at sign,
            // the hex identity hash, number=1 and name=FOLLOW, all in angle brackets.
            return "<" + CameraMode2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Returns null instead of throwing for an unmapped number such as 8; CameraModeVerifier
         * turns that null into a rejection.
         */
        public static CameraMode2 forNumber(int val) {
            switch (val) {
                case 0:
                    return UNKNOWN_MODE;
                case 1:
                    return FOLLOW;
                case 2:
                    return INSPECT_STEP;
                case 3:
                    return INSPECT_ROUTE;
                case 4:
                    return SEARCH_RESULTS;
                case 5:
                    return OVERRIDE_MODE;
                case 6:
                    return OVERVIEW_MODE;
                case 7:
                    return FREE_MOVEMENT;
                default:
                    return null;
            }
        }

        /**
         * Always the same shared CameraModeVerifier, which is the instance placed in the message
         * info.
         */
        public static EnumVerifier getVerifier() {
            return CameraModeVerifier.INSTANCE;
        }
    }

    /**
     * Numbers 0 through 4, with UNKNOWN_MOMENT at 0.
     */
    public enum ManeuverMoment implements EnumLite {
        UNKNOWN_MOMENT(0),
        FAR_VIEW(1),
        NORMAL(2),
        APPROACH(3),
        LIMITED_CONTROLLED_ACCESS_MANEUVER(4);

        public final int number;

        private ManeuverMoment(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + ManeuverMoment.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Any value other than 0 to 4 returns null, and ManeuverMomentVerifier reports that as
         * invalid.
         */
        public static ManeuverMoment forNumber(int val) {
            switch (val) {
                case 0:
                    return UNKNOWN_MOMENT;
                case 1:
                    return FAR_VIEW;
                case 2:
                    return NORMAL;
                case 3:
                    return APPROACH;
                case 4:
                    return LIMITED_CONTROLLED_ACCESS_MANEUVER;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return ManeuverMomentVerifier.INSTANCE;
        }
    }

    /**
     * Has no forNumber or getVerifier, and its number field is private, so the only mapping here
     * runs from constant to number through getNumber.
     */
    public enum CameraType implements EnumLite {
        UNKNOWN_CAMERA_TYPE(0),
        CAMERA_3D(1),
        CAMERA_2D_NORTH_UP(2),
        CAMERA_2D_HEADING_UP(3);

        private final int number;

        private CameraType(int number) {
            this.number = number;
        }

        @Override
        public final String toString() {
            return "<" + CameraType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Private, so instances come only from the static initializer and op 4 of dynamicMethod.
     */
    private CameraState() {
    }
}
