/*
 * Defines a message type carrying an extension value, a Marker2 reference and five int fields,
 * together with its Builder and the AnchorPosition enum. The static block builds one default
 * instance and registers it through ap_2.a before any Builder copies from it. Method a answers
 * operation codes 1 to 7: read or set the initialization byte, build the field table, create an
 * empty instance or Builder, return the default, or hand out one parser shared by all callers. The
 * field table includes AnchorPosition's verifier, which accepts only 1, 2 and 3.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class AnchorOptions extends ap_2<AnchorOptions, AnchorOptions.Builder> implements cl_2 {
    public static final AnchorOptions defaultInstance;
    private static volatile ct_2<AnchorOptions> parser;
    public q_2 extension = q_2.a;
    public Marker2 bounds;
    public int anchorType;
    public int offset;
    public int count;
    /**
     * Starts at 1 rather than 0, so every fresh instance, the default included, reports priority 1
     * until it is set.
     */
    public int priority = 1;
    /**
     * Starts at 2, a value case 1 never writes, so it stays distinct from the stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private AnchorOptions() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        // Codes shift down by one: i = 1 reaches case 0 and i = 7 reaches case 6, while i = 0 or i
        // = 8 falls to the default and throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Any non-null argument stores 1; null stores 0.
                this.memoizedIsInitialized = obj == null ? (byte)0 : (byte)1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", AnchorPosition.getVerifier(), "", ""};
                return ap_2.a(defaultInstance, "", objArr);
            case 3:
                return new AnchorOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once into a local, and the second read under the
                // class lock stops two threads from each building a parser.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (AnchorOptions.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<AnchorOptions>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<AnchorOptions, AnchorOptions.Builder> implements cl_2 {
        Builder() {
            super(defaultInstance);
        }
    }

    public enum AnchorPosition implements aw_2 {
        ANCHOR_MIDDLE(1),
        ANCHOR_BEGINNING(2),
        ANCHOR_END(3);

        private final int number;

        @Override
        public final int a() {
            return number;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "<" + AnchorPosition.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + ">";
        }

        /**
         * Any number outside 1 to 3, such as 0 or 4, yields null.
         */
        public static AnchorPosition forNumber(int i) {
            if (i == 1) {
                return ANCHOR_MIDDLE;
            }
            if (i == 2) {
                return ANCHOR_BEGINNING;
            }
            if (i != 3) {
                return null;
            }
            return ANCHOR_END;
        }

        public static ay_2 getVerifier() {
            return AnchorPositionVerifier.INSTANCE;
        }

        private AnchorPosition(int i) {
            number = i;
        }
    }

    static {
        AnchorOptions defaultInstance2 = new AnchorOptions();
        defaultInstance = defaultInstance2;
        ap_2.a(AnchorOptions.class, defaultInstance2);
    }
}
