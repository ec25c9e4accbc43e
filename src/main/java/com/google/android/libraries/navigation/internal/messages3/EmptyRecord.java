/*
 * Declares a ProtoMessage subtype that carries no fields. A registered default instance seeds the
 * builder and the parser, and dynamicMethod answers integer codes with the matching object,
 * throwing for codes outside 1 to 7.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyRecord extends ProtoMessage<EmptyRecord, EmptyRecord.EmptyRecordBuilder> implements MessageLiteOrBuilder {
    public static final EmptyRecord DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyRecord> PARSER;
    
    /**
     * Private and empty, so every instance is created within this class.
     */
    private EmptyRecord() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Cases are offset by one from the code. For example, i = 2 gives case 1 and returns null,
        // i = 1 gives case 0 and returns the byte 1, and other values outside 1 to 7 throw.
        switch (i - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // No entries, because no instance fields are declared.
                return newMessageInfo(EmptyRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyRecord();
            }
            case 4: {
                return new EmptyRecordBuilder();
            }
            case 5: {
                return EmptyRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // The volatile field and the second null check under the class lock keep
                // concurrent first calls from creating and returning different parsers.
                if ((parser2 = EmptyRecord.PARSER) == null) {
                    synchronized (EmptyRecord.class) {
                        if ((parser2 = EmptyRecord.PARSER) == null) {
                            EmptyRecord.PARSER = (parser2 = new DefaultInstanceParser(EmptyRecord.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Assigns DEFAULT_INSTANCE during class initialization, before the builder constructor can
        // pass it upward.
        registerDefaultInstance(EmptyRecord.class, DEFAULT_INSTANCE = new EmptyRecord());
    }
    
    public static final class EmptyRecordBuilder extends GeneratedBuilder<EmptyRecord, EmptyRecordBuilder> implements MessageLiteOrBuilder
    {
        EmptyRecordBuilder() {
            super(EmptyRecord.DEFAULT_INSTANCE);
        }
    }
}
