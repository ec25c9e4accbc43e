/*
 * Defines a usage-event message made of three ints: a count, a family and a name. The family and
 * name hold numbers from the nested Family and EventName enums. forNumber maps those numbers back
 * to constants, and FamilyVerifier and NameVerifier wrap it. dynamicMethod hands both verifiers to
 * the protobuf runtime in the schema objects so parsed enum numbers can be range-checked. Unlike
 * the sibling messages, this class keeps no initialization memo and always reports itself
 * initialized.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EventInfo extends GeneratedMessageLite<EventInfo, EventInfo.EventInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * Plain int with no enum check attached in the schema.
     */
    public int count;
    /**
     * Holds a Family number such as 1 for USER_ACTIVITY; the schema checks it with Family's
     * verifier.
     */
    public int family;
    /**
     * Holds an EventName number; values from 0 to 6 are the ones forNumber recognizes.
     */
    public int name;

    public static final class EventInfoBuilder extends GeneratedMessageLite.Builder<EventInfo, EventInfoBuilder> implements MessageLiteOrBuilder {
        EventInfoBuilder() {
            super(EventInfo.defaultInstance);
        }
    }

    /**
     * Event kinds with explicit wire numbers; each number equals the constant's ordinal, but
     * getNumber and forNumber use the stored value, so reordering constants would not change the
     * wire numbers.
     */
    public enum EventName implements EnumLite {
        UNKNOWN_NAME(0),
        PLACE_VIEWS(1),
        SEARCHES(2),
        VIEWPORT_UPDATES(3),
        LOCAL_LEAF_PAGE_VIEWS(4),
        SELECTED_PLACE(5),
        VIEWED_TRIPS(6);
        
        public final int value;

        EventName(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            // Identity-hash based text, so two runs differ; PLACE_VIEWS prints like
            // "<...EventInfo$EventName@1b6d3586 number=1 name=PLACE_VIEWS>".
            return "<" + EventName.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) +
                    " number=" + value + " name=" + name() + '>';
        }

        /**
         * Returns null instead of throwing for unknown numbers, so 7 or -1 gives null and
         * NameVerifier reports them out of range.
         */
        public static EventName forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_NAME;
                case 1:
                    return PLACE_VIEWS;
                case 2:
                    return SEARCHES;
                case 3:
                    return VIEWPORT_UPDATES;
                case 4:
                    return LOCAL_LEAF_PAGE_VIEWS;
                case 5:
                    return SELECTED_PLACE;
                case 6:
                    return VIEWED_TRIPS;
                default:
                    return null;
            }
        }

        /**
         * Always returns the same singleton, which the message schema passes to the runtime for
         * the name field.
         */
        public static EnumVerifier getVerifier() {
            return NameVerifier.INSTANCE;
        }

    }

    /**
     * Families of events numbered 0 to 3, the zero value being the unknown default.
     */
    public enum Family implements EnumLite {
        UNKNOWN_FAMILY(0),
        USER_ACTIVITY(1),
        SUGGEST(2),
        CONTEXT(3);
        
        public final int value;

        Family(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            return "<" + Family.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) +
                    " number=" + value + " name=" + name() + '>';
        }

        /**
         * Numbers outside 0 to 3 return null, which FamilyVerifier turns into false.
         */
        public static Family forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_FAMILY;
                case 1:
                    return USER_ACTIVITY;
                case 2:
                    return SUGGEST;
                case 3:
                    return CONTEXT;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return FamilyVerifier.INSTANCE;
        }

    }

    private static volatile Parser<EventInfo> parser;
    public static final EventInfo defaultInstance = new EventInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(EventInfo.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // No memo exists, so the message always reports as initialized (1).
                return Byte.valueOf((byte) 1);
            case 1:
                // The argument is ignored and nothing is stored, since the initialized state is
                // fixed.
                return null;
            case 2:
                // The verifier objects follow the entries for the enum fields, letting parsing
                // test each number with isInRange.
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", "", EventName.getVerifier(), "", Family.getVerifier()});
            case 3:
                return new EventInfo();
            case 4:
                return new EventInfoBuilder();
            case 5:
                return defaultInstance;
            case 6:
                if (parser == null) {
                    synchronized (EventInfo.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Private, so only the default instance and dynamicMethod create instances.
     */
    private EventInfo() {
    }
}
