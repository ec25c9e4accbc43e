/*
 * Holds a message with an int kind, a string label and two int counters, plus a nested Audience
 * enum whose four constants map the numbers 0 to 3. The dispatch method a hands the runtime, by
 * operation id, a fresh instance, a Builder, the shared default instance, a lazily built parser,
 * or a field-info array that includes the enum's verifier. AudienceVerifier calls
 * Audience.forNumber, so a number is accepted exactly when forNumber maps it to a constant. The
 * static block needs defaultInstance to exist already, which the field order guarantees.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AudienceConfig extends ap_2<AudienceConfig, AudienceConfig.Builder> implements cl_2 {
    public int kind;
    public String label;
    public int limit;
    public int count;
    /**
     * Created on the first request for operation 7 and reused after that; it is volatile, so a
     * thread that sees it non-null also sees a fully constructed parser.
     */
    private static volatile ct_2<AudienceConfig> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.AudienceConfig defaultInstance = new AudienceConfig();
    private AudienceConfig() {
        super();
        // label starts as a non-null string, while kind, limit and count keep Java's default of 0.
        this.label = "";
    }
    static {
        // Static initializers run in textual order, so defaultInstance is already assigned here
        // and this call never receives null.
        ap_2.a(AudienceConfig.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Ids are 1-based: id 1 lands in case 0 and id 7 in case 6, and any id outside 1 to 7
        // falls through to the exception. arg is ignored in every branch.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                // The verifier placed here is the shared AudienceVerifier instance, which checks
                // numbers against the Audience enum.
                Object[] fieldInfo = new Object[]{"", "", "", Audience.internalGetVerifier(), ""};
                return ap_2.a(AudienceConfig.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.AudienceConfig();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return AudienceConfig.defaultInstance;
            }
            case 6: {
                ct_2<AudienceConfig> result = AudienceConfig.parser;
                if(result == null) {
                    // The second read under the class lock stops two threads that both saw null
                    // from each installing its own parser.
                    synchronized(AudienceConfig.class) {
                        result = AudienceConfig.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(AudienceConfig.defaultInstance);
                            AudienceConfig.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public enum Audience implements aw_2 {
        AUDIENCE_UNKNOWN(0),
        AUDIENCE_DEV(1),
        AUDIENCE_GOOGLERS(2),
        AUDIENCE_PARTNERS(3);

        public final int number;
        private Audience(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Builds a string with the class name, the identity hash in hex, the number and the
            // constant name, for example number=1 name=AUDIENCE_DEV. The hash part may differ from
            // one run to the next.
            return '<' + this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Maps 0 to 3 onto the constants; any other number, such as 4 or -1, yields null rather
         * than throwing.
         */
        public static Audience forNumber(int number) {
            switch(number) {
                case 0: {
                    return Audience.AUDIENCE_UNKNOWN;
                }
                case 1: {
                    return Audience.AUDIENCE_DEV;
                }
                case 2: {
                    return Audience.AUDIENCE_GOOGLERS;
                }
                case 3: {
                    return Audience.AUDIENCE_PARTNERS;
                }
                default: {
                    return null;
                }
            }
        }

        public static ay_2 internalGetVerifier() {
            return AudienceVerifier.INSTANCE;
        }
    }

    public static final class Builder extends ap_2.b_2<AudienceConfig, AudienceConfig.Builder> implements cl_2 {
        Builder() {
            super(AudienceConfig.defaultInstance);
        }
    }

}
