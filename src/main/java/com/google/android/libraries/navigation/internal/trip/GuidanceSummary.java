/*
 * Holds a guidance summary as a lite protobuf message with public fields: session, step,
 * elapsed-time and reroute counts, a demo flag and a phase number. The nested Phase enum gives
 * meaning to that number. Phase.forNumber is the only way from a stored int back to a constant,
 * and Phase.getVerifier supplies an object that the a method places among its message-info
 * entries. Builders and the parser both start from DEFAULT_INSTANCE, which the static block
 * registers.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/** Guidance summary. */
public final class GuidanceSummary
        extends GeneratedMessageLite<GuidanceSummary, GuidanceSummary.Builder>
        implements MessageLiteOrBuilder {
    /** Guidance summary. */
    public static final GuidanceSummary DEFAULT_INSTANCE = new GuidanceSummary();

    // fields
    public int sessionCount;
    public int stepCount;
    public int elapsedSeconds;
    public int rerouteCount;
    public boolean demo;
    /** Step phase, see {@link Phase} */
    public int phase;

    // internal
    private static volatile Parser<GuidanceSummary> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceSummary.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, chosen by index.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Same dispatch as the other messages here: argument 1 gives a constant, 2 gives null, 3
        // builds the info, 4 to 6 give a new instance, a new builder or the default, 7 gives the
        // parser, and anything else throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Seven entries for six fields; the extra one is the object from
                    // Phase.getVerifier, fetched again each time the info is built.
                    Object[] objects = { "", "", "", "", "", Phase.getVerifier(), "", };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new GuidanceSummary();
            case 4:
                return new GuidanceSummary.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // The volatile PARSER plus this second read under the class lock make every
                    // caller share one parser.
                    synchronized (GuidanceSummary.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private GuidanceSummary() {}

    // enums

    public enum Phase
        implements EnumLite
    {
        /**
         * Numbers run 0 to 3 in declaration order, so ordinal() happens to equal getNumber() here;
         * getNumber is still the value to store in the phase field.
         */
        PREPARE(0),
        ACT(1),
        SUCCESS(2),
        NOTE(3);

        public final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Gives a debugging form such as <...GuidanceSummary$Phase@1b6d3586 number=1
            // name=ACT>, with a hash that changes between runs; code that needs the constant's
            // name must call name(), not toString().
            return "<" + Phase.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + number
                    + " name=" + name() + '>';
        }

        /**
         * Inverse of getNumber for 0 to 3; any other value, such as 4 or -1, yields null instead
         * of throwing, so callers must check the result.
         */
        public static Phase forNumber(int value) {
            switch (value) {
                case 0: return Phase.PREPARE;
                case 1: return Phase.ACT;
                case 2: return Phase.SUCCESS;
                case 3: return Phase.NOTE;
                default: return null;
            }
        }

        /**
         * Hands back the StatusBarComponent.INSTANCE field; the a method puts this object into the
         * message-info entries.
         */
        public static EnumVerifier getVerifier() {
            return StatusBarComponent.INSTANCE;
        }

        private Phase(int value) {
            this.number = value;
        }
    }

    // builder
 
    /** Guidance summary. */
    public static final class Builder
        extends GeneratedMessageLite.Builder<GuidanceSummary, Builder>
        implements MessageLiteOrBuilder {

        /**
         * Package-private, so code outside this package can't create a builder with new; the
         * builder starts from DEFAULT_INSTANCE.
         */
        Builder() {
            super(GuidanceSummary.DEFAULT_INSTANCE);
        }

    }

}
