/*
 * Models a batch of cue entries. CueBatch holds a list of CueItem messages, and each CueItem pairs
 * a nested CueState, whose only data is a boolean enabled flag, with a SessionTiming payload. All
 * three message classes follow one pattern: a private constructor, a static block that builds and
 * registers DEFAULT_INSTANCE, a builder seeded from that instance, and a dynamicMethod that
 * answers numbered requests with fixed values, new objects, the default instance or a lazily
 * created parser. Each class has its own PARSER cache and locks on its own class, so building one
 * parser never waits on another.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.session2.SessionTiming;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * A collection of cues, each paired with a CueState.
 */
public final class CueBatch extends ProtoMessage<CueBatch, CueBatch.CueBatchBuilder> implements MessageLiteOrBuilder {;
    private CueBatch() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes are i - 1 based, from 1 to 7. Code 1 always yields the byte 1, code 2 yields null
        // without storing anything, and every other code throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Unlike the nested classes, this array carries CueItem.class, the element type of
                // cues, after its string entry.
                Object[] objArr = {"", CueItem.class};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CueBatch();
            case 4:
                return new CueBatchBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile read lets callers skip the lock once
                // a parser exists, and the recheck inside the lock stops two threads from each
                // installing a parser.
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (CueBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CueBatchBuilder extends ProtoMessage.GeneratedBuilder<CueBatch, CueBatchBuilder> implements MessageLiteOrBuilder {
        CueBatchBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final CueBatch DEFAULT_INSTANCE;
    private static volatile Parser2<CueBatch> PARSER;
    /**
     * Every new CueBatch starts with cues pointing at the same static EmptyProtoList.EMPTY object,
     * so that object is shared by all instances until the field is reassigned. The cast goes
     * through the raw ProtoList type so the assignment compiles as ProtoList<CueItem>.
     */
    public ProtoList<CueItem> cues = (ProtoList<CueItem>) (ProtoList) EmptyProtoList.EMPTY;

    static {
        // Assigns DEFAULT_INSTANCE before registering it, so the builder, code 6 and the parser
        // all use the registered object.
        CueBatch defaultInstance = new CueBatch();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CueBatch.class, defaultInstance);
    }
    /**
     * An entry of cues. Both state and payload are null in a new instance, so readers must handle
     * a missing state or payload.
     */
    public final static class CueItem extends ProtoMessage<CueItem, CueItem.CueItemBuilder> implements MessageLiteOrBuilder {
        /**
         * Inside CueItem, the names PARSER and DEFAULT_INSTANCE refer to these nested
         * declarations, which hide CueBatch's fields of the same names. CueItem's cached parser is
         * therefore separate from CueBatch's.
         */
        private static volatile Parser2<CueItem> PARSER;
        public int bitField0;
        public CueState state;
        public SessionTiming payload;

        private CueItem() {
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte)1;
                case 1:
                    return null;
                case 2:
                    // Holds three string entries and no class object. It is paired with CueItem's
                    // own DEFAULT_INSTANCE, because the outer name is hidden here.
                    Object[] objArr = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new CueItem();
                case 4:
                    return new CueItemBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2 parser = PARSER;
                    if (parser == null) {
                        // Locks on CueItem.class, not CueBatch.class, so creating this parser does
                        // not contend with the outer one.
                        synchronized (CueItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class CueItemBuilder extends ProtoMessage.GeneratedBuilder<CueItem, CueItemBuilder> implements MessageLiteOrBuilder {
            CueItemBuilder() {
                // This DEFAULT_INSTANCE resolves to CueItem's field, the nearest declaration, so
                // the builder starts from an empty CueItem.
                super(DEFAULT_INSTANCE);
            }
        }

        public static final CueItem DEFAULT_INSTANCE;
        static {
            CueItem defaultInstance = new CueItem();
            DEFAULT_INSTANCE = defaultInstance;
            ProtoMessage.registerDefaultInstance(CueItem.class, defaultInstance);
        }

        /**
         * A nested message whose only data field is enabled, which is false in a new instance and
         * in its DEFAULT_INSTANCE. It keeps its own default instance and parser, again hiding the
         * outer names.
         */
        public final static class CueState extends ProtoMessage<CueState, CueState.CueStateBuilder> implements MessageLiteOrBuilder {;
            private CueState() {
            }

            @Override
            protected final Object dynamicMethod(int i, Object obj) {
                switch (i - 1) {
                    case 0:
                        return (byte)1;
                    case 1:
                        return null;
                    case 2:
                        Object[] objArr = {"", ""};
                        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                    case 3:
                        return new CueState();
                    case 4:
                        return new CueStateBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        Parser2 parser = PARSER;
                        if (parser == null) {
                            synchronized (CueState.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    // DefaultInstanceParser is named without its ProtoMessage
                                    // qualifier here. That works because CueState inherits it as a
                                    // member type of its superclass.
                                    parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class CueStateBuilder extends GeneratedBuilder<CueState, CueStateBuilder> implements MessageLiteOrBuilder {
                CueStateBuilder() {
                    super(DEFAULT_INSTANCE);
                }
            }

            public static final CueState DEFAULT_INSTANCE;
            private static volatile Parser2<CueState> PARSER;
            public int bitField0;
            public boolean enabled;
            static {
                CueState defaultInstance = new CueState();
                DEFAULT_INSTANCE = defaultInstance;
                ProtoMessage.registerDefaultInstance(CueState.class, defaultInstance);
            }
        }
    }
}
