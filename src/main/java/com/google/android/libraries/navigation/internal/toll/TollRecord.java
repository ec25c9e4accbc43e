/*
 * Defines a message with count, type, label, an Envelope of details and an untyped payload, along
 * with the nested TollRecordItem message of three int fields. Each class builds one default
 * instance, registers it in a static block and seeds its builder with it. dispatch answers
 * numbered requests from the ProtoMessage base with fixed values, message info, fresh instances,
 * builders, the default or a shared parser built on first use. TollRecord's message info names
 * TollRecordItem.class as its nested message type.
 */
package com.google.android.libraries.navigation.internal.toll;

import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TollRecord extends ProtoMessage<TollRecord, TollRecord.TollRecordBuilder> implements MessageLiteOrBuilder {
    /**
     * Created first. The static block at the end of the class registers it, which works because
     * static initialisers run in source order.
     */
    public static final TollRecord defaultInstance = new TollRecord();
    public int count;
    public Envelope details;
    /**
     * Defaults to empty text, not null, so readers never see a null label on a fresh record.
     */
    public String label = "";
    public Object payload;
    public int type;
    private static volatile Parser2<TollRecord> parser;

    private TollRecord() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        // i is 1-based: 1 returns byte 1, 2 null, 3 message info, 4 a new empty record, 5 a
        // builder, 6 the default and 7 the parser. Any other value throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", TollRecordItem.class, "", ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new TollRecord();
            case 4:
                return new TollRecordBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field, then locks and rechecks, so only one parser is ever
                // stored even if threads race on first use.
                Parser2<TollRecord> parser2 = parser;
                if (parser2 == null) {
                    synchronized (TollRecord.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TollRecordBuilder extends ProtoMessage.GeneratedBuilder<TollRecord, TollRecordBuilder> implements MessageLiteOrBuilder {
        TollRecordBuilder() {
            super(TollRecord.defaultInstance);
        }
    }

    /**
     * A nested message of three ints. Its registration, builder and parser follow the same pattern
     * as TollRecord.
     */
    public static final class TollRecordItem extends ProtoMessage<TollRecordItem, TollRecordItem.TollRecordItemBuilder> implements MessageLiteOrBuilder {
        public static final TollRecordItem defaultInstance = new TollRecordItem();
        public int amount;
        public int flags;
        public int id;
        private static volatile Parser2<TollRecordItem> parser;

        static {
            // Runs on class initialisation, after defaultInstance above has been assigned.
            registerDefaultInstance(TollRecordItem.class, defaultInstance);
        }

        private TollRecordItem() {
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            // Uses the same operation numbering as TollRecord.dispatch, but the case 2 info lists
            // no nested class.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new TollRecordItem();
                case 4:
                    return new TollRecordItemBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<TollRecordItem> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (TollRecordItem.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class TollRecordItemBuilder extends ProtoMessage.GeneratedBuilder<TollRecordItem, TollRecordItemBuilder> implements MessageLiteOrBuilder {
            TollRecordItemBuilder() {
                super(TollRecordItem.defaultInstance);
            }
        }
    }

    static {
        // Placed last, yet defaultInstance at the top of the class is already built when this
        // runs.
        registerDefaultInstance(TollRecord.class, defaultInstance);
    }
}
