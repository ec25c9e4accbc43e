/*
 * Defines a card-section message that holds a stop count and an optional nested Details message,
 * each type with its own default instance, builder and lazily created parser. Static blocks
 * register both default instances with GeneratedMessageLite. Each Builder constructor reads its
 * type's default instance, and Java finishes class initialization on first access to that field,
 * so the instance is always ready. Both types keep a memoizedIsInitialized byte, which
 * dynamicMethod reads on selector 1 and writes on selector 2.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class CardSection extends GeneratedMessageLite<CardSection, CardSection.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<CardSection> PARSER;
    public static final CardSection defaultInstance;
    /**
     * Starts null, including on the default instance, because no initializer sets it.
     */
    public Details details;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that selector 2 writes, so it shows that
     * nothing has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    public int stopCount;

    private CardSection() {
    }

    public static final class Details extends GeneratedMessageLite<Details, Details.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Details> PARSER;
        public static final Details defaultInstance;
        private byte memoizedIsInitialized = 2;

        private Details() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Details, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Details.defaultInstance);
            }
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null arg stores 0 and any non-null arg stores 1; e.g. starting from 2, a
                    // call with a non-null arg leaves 1, which selector 1 then returns boxed.
                    this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // Details declares no entries, so its message info is built from an empty
                    // object array.
                    return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
                case 3:
                    return new Details();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser<Details> detailsParser2 = PARSER;
                    if (detailsParser2 == null) {
                        synchronized (Details.class) {
                            detailsParser2 = PARSER;
                            if (detailsParser2 == null) {
                                detailsParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                PARSER = detailsParser2;
                            }
                        }
                    }
                    return detailsParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs when Details is first initialized, separately from the outer class's static
            // block, so Details.defaultInstance is set before its Builder reads it.
            Details details = new Details();
            defaultInstance = details;
            GeneratedMessageLite.registerDefaultInstance(Details.class, details);
        }
    }

    static {
        CardSection cardSection = new CardSection();
        defaultInstance = cardSection;
        GeneratedMessageLite.registerDefaultInstance(CardSection.class, cardSection);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Two entries, with no enum verifier among them.
                Object[] objects = {"", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CardSection();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The same double-checked locking as in Details, but locked on CardSection.class,
                // so the two types create their parsers independently.
                Parser<CardSection> cardSectionParser2 = PARSER;
                if (cardSectionParser2 == null) {
                    synchronized (CardSection.class) {
                        cardSectionParser2 = PARSER;
                        if (cardSectionParser2 == null) {
                            cardSectionParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = cardSectionParser2;
                        }
                    }
                }
                return cardSectionParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CardSection, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CardSection.defaultInstance);
        }
    }
}
