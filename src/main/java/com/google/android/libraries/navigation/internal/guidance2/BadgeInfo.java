/*
 * Holds a badge count and a badge type as a message type built on ap_2, with a nested enum for the
 * type values and a builder seeded from the shared default instance. The static initializer
 * creates the default instance once and hands it to ap_2.a. Every later request for a new
 * instance, builder, field table or parser arrives through the numbered dispatch in a.
 * BadgeTypeVerifier links the enum to the field table, and it accepts only the numbers 0 and 1.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class BadgeInfo extends ap_2<BadgeInfo, BadgeInfo.BadgeInfoBuilder>
        implements cl_2 {
    public int badgeCount;
    public int badgeType;

    private static volatile ct_2<BadgeInfo> parser;
    public static final BadgeInfo DEFAULT_INSTANCE;

    public enum BadgeType implements aw_2 {
        UNKNOWN_BADGE_TYPE(0),
        BADGE_PERSONALIZED(1);

        private final int number;

        BadgeType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + BadgeType.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + this.number
                    + " name=" + name()
                    + ">";
        }

        /**
         * Maps a number back to its constant, and any number other than 0 or 1 yields null; for
         * example forNumber(5) returns null, which makes BadgeTypeVerifier return false.
         */
        public static BadgeType forNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN_BADGE_TYPE;
                case 1:
                    return BADGE_PERSONALIZED;
                default:
                    return null;
            }
        }

        public static ay_2 internalGetVerifier() {
            return BadgeTypeVerifier.INSTANCE;
        }
    }

    public static final class BadgeInfoBuilder extends ap_2.b_2<BadgeInfo, BadgeInfoBuilder>
            implements cl_2 {
        BadgeInfoBuilder() {
            super(BadgeInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before ap_2.a receives the instance, so the field is
        // already set while that call runs, and builders and case 5 never see null once the class
        // is initialized.
        BadgeInfo defaultInstance = new BadgeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(BadgeInfo.class, defaultInstance);
    }

    private BadgeInfo() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Operations are numbered from 1, so the switch subtracts one: operation 7 lands on case 6
        // and returns the parser, and any number outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                // Returns the constant 1 whatever the instance holds, and operation 2 below
                // ignores its argument, so nothing is cached between calls.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The BadgeType verifier is third in the array passed with the default instance to
                // ap_2.a, so moving it changes what that call receives at each position.
                Object[] fieldInfo = {"", "", BadgeType.internalGetVerifier()};
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new BadgeInfo();
            case 4:
                return new BadgeInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once into p, and a parser is
                // built only if it is still null inside the class lock, so racing threads end up
                // sharing one instance.
                ct_2<BadgeInfo> p = parser;
                if (p == null) {
                    synchronized (BadgeInfo.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<BadgeInfo> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            p = p4;
                            parser = p4;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
