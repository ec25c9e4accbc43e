/*
 * Defines a message that holds a list of PassEntry records, an int status and a boolean complete
 * flag, along with the PassType enum whose verifier PassEntry's message info carries. Each message
 * class keeps one default instance. A static block registers it, the builder starts from it, and
 * dispatch returns it and hands it to the parser. Each dispatch method is the single entry point
 * the ProtoMessage base calls with an operation number. It uses that number to get metadata, new
 * instances, builders, the default or a parser. The parser is created on the first request and
 * then shared.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class RouteAvoidanceProto extends ProtoMessage<RouteAvoidanceProto, RouteAvoidanceProto.PassResponseBuilder> implements MessageLiteOrBuilder {
    /**
     * The numbers are sparse: 2 through 15 have no constant, so forNumber and the verifier reject
     * them.
     */
    public enum PassType implements EnumLite {
        UNKNOWN_PASS_TYPE(0),
        US_WA_GOOD_TO_GO(1),
        JP_ETC(16),
        JP_ETC2(17);

        public final int value;

        PassType(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Joins the class name, the identity hash in hex, the number and the name. For
            // example, JP_ETC ends with number=16 name=JP_ETC. The hash is per object, so don't
            // parse or compare this text.
            return "" + PassType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + "";
        }

        /**
         * Returns null instead of throwing for unknown numbers. For example, forNumber(16) is
         * JP_ETC while forNumber(2) is null, which makes PassTypeVerifier.isValid(2) false.
         */
        public static PassType forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN_PASS_TYPE;
                case 1:
                    return US_WA_GOOD_TO_GO;
                case 16:
                    return JP_ETC;
                case 17:
                    return JP_ETC2;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return PassTypeVerifier.INSTANCE;
        }
    }

    /**
     * The shared empty message must exist before the static block below registers it, and the
     * textual order of static initialisation guarantees that.
     */
    public static final RouteAvoidanceProto defaultInstance = new RouteAvoidanceProto();
    /**
     * Volatile, so other threads see the parser published inside dispatch's synchronized block
     * fully built.
     */
    private static volatile Parser2<RouteAvoidanceProto> parser;
    /**
     * Starts as the shared EMPTY list instead of a new list per message. The double cast through
     * the raw type lets that one object serve as a list of PassEntry.
     */
    public ProtobufList<PassEntry> passes = (ProtobufList<PassEntry>) (ProtobufList) ProtobufArrayList.EMPTY;
    public int status;
    public boolean complete;

    static {
        registerDefaultInstance(RouteAvoidanceProto.class, defaultInstance);
    }

    /**
     * A builder for {@link RouteAvoidanceProto}
     */
    public static final class PassResponseBuilder extends ProtoMessage.GeneratedBuilder<RouteAvoidanceProto, PassResponseBuilder> implements MessageLiteOrBuilder {
        PassResponseBuilder() {
            super(RouteAvoidanceProto.defaultInstance);
        }
    }

    /**
     * A nested message with two int fields. Its message info hands over the PassType verifier,
     * whose checks accept only 0, 1, 16 and 17.
     */
    public static final class PassEntry extends ProtoMessage<PassEntry, PassEntry.PassEntryBuilder> implements MessageLiteOrBuilder {
        public static final PassEntry defaultInstance = new PassEntry();
        private static volatile Parser2<PassEntry> parser;
        public int firstPage;
        public int lastPage;

        static {
            registerDefaultInstance(PassEntry.class, defaultInstance);
        }

        /**
         * A builder for {@link PassEntry}
         */
        public static final class PassEntryBuilder extends ProtoMessage.GeneratedBuilder<PassEntry, PassEntryBuilder> implements MessageLiteOrBuilder {
            PassEntryBuilder() {
                super(PassEntry.defaultInstance);
            }
        }

        private PassEntry() {
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            // Operation numbers start at 1, hence i - 1. Number 1 gives byte 1, 2 gives null, 3
            // the message info, 4 a new empty message, 5 a new builder, 6 the default and 7 the
            // parser. Any other number throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", PassType.getVerifier()};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new PassEntry();
                case 4:
                    return new PassEntryBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Double-checked locking: the volatile field is read once, and only when it is
                    // null is the lock taken and the field rechecked. Concurrent first calls
                    // therefore still create a single parser.
                    Parser2 parser2 = parser;
                    if (parser2 == null) {
                        synchronized (PassEntry.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                Parser2 newParser = new ProtoMessage.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = newParser;
                                parser2 = newParser;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    private RouteAvoidanceProto() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        // Uses the same operation table as PassEntry.dispatch. The case 2 info lists
        // PassEntry.class, the element type of passes.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", PassEntry.class, ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new RouteAvoidanceProto();
            case 4:
                return new PassResponseBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (RouteAvoidanceProto.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            Parser2 newParser = new ProtoMessage.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = newParser;
                            parser2 = newParser;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
