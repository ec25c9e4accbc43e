/*
 * Records a reroute as two ints, reason and version, in a message type with a shared default
 * instance and builder. reason holds a raw number rather than an enum, and the nested
 * RerouteReason enum maps the numbers 0 to 2 to constants through forNumber. The schema array for
 * request n=3 carries RerouteReason.getVerifier(), whose singleton reports whether a number is one
 * of those known values.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RerouteMessage extends ap_2<RerouteMessage, RerouteMessage.RerouteMessageBuilder> implements cl_2 {
    public static final RerouteMessage DEFAULT_INSTANCE;
    private static volatile ct_2<RerouteMessage> parser;
    /**
     * Raw number; convert it with RerouteReason.forNumber, which returns null for anything outside
     * 0 to 2.
     */
    public int reason;
    public int version;

    static {
        DEFAULT_INSTANCE = new RerouteMessage();
        ap_2.a(RerouteMessage.class, RerouteMessage.DEFAULT_INSTANCE);
    }

    private RerouteMessage() {
    }

    // Answers the message runtime's numbered requests (schema, instances, builder, parser).
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Three entries for two fields: the verifier follows the second entry.
                return a(RerouteMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", RerouteReason.getVerifier() });
            }
            case 3: {
                return new RerouteMessage();
            }
            case 4: {
                return new RerouteMessageBuilder();
            }
            case 5: {
                return RerouteMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                if ((parser2 = RerouteMessage.parser) == null) {
                    synchronized (RerouteMessage.class) {
                        if ((parser2 = RerouteMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(RerouteMessage.DEFAULT_INSTANCE);
                            RerouteMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RerouteMessageBuilder extends b_2<RerouteMessage, RerouteMessageBuilder> implements cl_2
    {
        RerouteMessageBuilder() {
            super(RerouteMessage.DEFAULT_INSTANCE);
        }
    }

    public enum RerouteReason implements aw_2
    {
        /**
         * Each constant's number also appears as a case in forNumber; a constant missing there
         * would be rejected by the verifier.
         */
        REQUERY_FAILED(0),
        OFFROUTE_REROUTE(1),
        OPTIONS_CHANGED(2);

        public final int number;

        RerouteReason(final int number) {
            this.number = number;
        }

        public static ay_2 getVerifier() {
            return RerouteReasonVerifier.INSTANCE;
        }

        public static RerouteReason forNumber(final int n) {
            // Unknown numbers such as -1 or 3 reach default and yield null, which
            // RerouteReasonVerifier turns into false.
            switch (n) {
                default: {
                    return null;
                }
                case 2: {
                    return RerouteReason.OPTIONS_CHANGED;
                }
                case 1: {
                    return RerouteReason.OFFROUTE_REROUTE;
                }
                case 0: {
                    return RerouteReason.REQUERY_FAILED;
                }
            }
        }

        /**
         * Returns the same number that forNumber maps back: OPTIONS_CHANGED.a() is 2, and
         * forNumber(2) is OPTIONS_CHANGED.
         */
        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Produces text such as <com...RerouteMessage$RerouteReason@<hex identity hash> number=1
         * name=OFFROUTE_REROUTE>, where the hex part comes from System.identityHashCode and varies
         * between runs.
         */
        @Override
        public final String toString() {
            final String name = RerouteReason.class.getName();
            final int number = this.number;
            final String name2 = this.name();
            // Capacity is 63 plus both name lengths; StringBuilder grows on its own if the output
            // runs longer.
            final StringBuilder sb = new StringBuilder(63 + name.length() + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(name2);
            sb.append('>');
            return sb.toString();
        }
    }
}
