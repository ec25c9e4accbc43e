/*
 * Defines VariantInfo, a message type without fields that follows the shared scheme of default
 * instance, builder and dispatch method a. It nests the Variant enum, which pairs five constants
 * numbered 0 to 4 with an UNRECOGNIZED constant whose number cannot be read. For each constant,
 * a() returns its number and toString prints the class, identity hash, number and name.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class VariantProtos {
    public static final class VariantInfo extends ap_2<VariantProtos.VariantInfo, VariantProtos.VariantInfo.VariantInfoBuilder> implements cl_2 {
        private static volatile ct_2<VariantProtos.VariantInfo> PARSER;
        public static final VariantProtos.VariantInfo DEFAULT_INSTANCE = new VariantProtos.VariantInfo();

        static {
            ap_2.a(VariantProtos.VariantInfo.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            // Operations 1 and 2 keep no state here: 1 returns a fixed 1 and 2 returns null.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Unlike its sibling types, this passes null rather than an object array to
                    // ap_2.a.
                    return ap_2.a(DEFAULT_INSTANCE, "\0\0", null);
                case 3:
                    return new VariantProtos.VariantInfo();
                case 4:
                    return new VariantProtos.VariantInfo.VariantInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (VariantProtos.VariantInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

        private VariantInfo() {}

        public static final class VariantInfoBuilder extends ap_2.b_2<VariantProtos.VariantInfo, VariantProtos.VariantInfo.VariantInfoBuilder> implements cl_2 {
            VariantInfoBuilder() {
                super(VariantProtos.VariantInfo.DEFAULT_INSTANCE);
            }
        }

        public enum Variant implements aw_2 {
            VARIANT_UNKNOWN(0),
            VARIANT_SINGLEPROC(1),
            VARIANT_MULTIPROC(2),
            VARIANT_SIGNALLING(3),
            VARIANT_MMAP(4),
            /**
             * Carries -1, but a() refuses to return it, so code that reads numbers has to test for
             * UNRECOGNIZED first.
             */
            UNRECOGNIZED(-1);

            private final int number;

            Variant(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                // Throws IllegalArgumentException for UNRECOGNIZED; for any other constant the
                // result equals its constructor argument, so VARIANT_MMAP gives 4.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder("<");
                builder.append(Variant.class.getName());
                builder.append('@');
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                // Skipped for UNRECOGNIZED, where a() would throw, so that constant prints its
                // class, hash and name but no number.
                if (this != UNRECOGNIZED) {
                    builder.append(" number=");
                    builder.append(a());
                }
                // For VARIANT_MULTIPROC, the result is "<", then the fully qualified name ending
                // in VariantProtos$VariantInfo$Variant, then "@" and the hex identity hash, then "
                // number=2 name=VARIANT_MULTIPROC>"; the hash can differ between runs.
                return builder.append(" name=").append(name()).append('>').toString();
            }
        }
    }
}
