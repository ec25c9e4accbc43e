/*
 * Defines a message with two int fields, noteCount and noteType, plus the NoteType enum that gives
 * noteType its values. ProtoMessage works each instance through dynamicMethod, which maps an
 * integer code to an initialization flag, schema info, a new instance, a Builder, the shared
 * default instance or a lazily built parser. The static initializer creates and registers
 * DEFAULT_INSTANCE. The Builder and the parser both start from it, so it must exist before either
 * is requested.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class AttributionNote extends ProtoMessage<AttributionNote, AttributionNote.Builder> implements MessageLiteOrBuilder {
    public static final AttributionNote DEFAULT_INSTANCE;
    private static volatile Parser2<AttributionNote> PARSER;
    public int noteCount;
    public int noteType;

    /**
     * Each constant stores the number passed to its constructor. getNumber returns that number and
     * forNumber maps it back to the constant.
     */
    public enum NoteType implements EnumLite {
        UNKNOWN_NOTE_TYPE(0),
        SAVE_ATTRIBUTION(1);

        private final int number;

        NoteType(int number2) {
            this.number = number2;
        }

        @Override 
        public final int getNumber() {
            return this.number;
        }

        /**
         * Returns null for any number other than 0 or 1. For example, forNumber(2) gives null, and
         * NoteTypeVerifier relies on that null to reject the value.
         */
        public static NoteType forNumber(int number2) {
            switch (number2) {
                case 0:
                    return UNKNOWN_NOTE_TYPE;
                case 1:
                    return SAVE_ATTRIBUTION;
                default:
                    return null;
            }
        }

        public static EnumVerifier getVerifier() {
            return NoteTypeVerifier.VERIFIER;
        }

        @Override
        public final String toString() {
            // Produces text such as "<...NoteType@1b6d3586 number=1 name=SAVE_ATTRIBUTION>". The
            // hex part comes from System.identityHashCode, not from the enum's number.
            return "<" + NoteType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
        }
    }

    private AttributionNote() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Subtracting 1 lets the codes 1 through 7 land on cases 0 through 6. Any other code falls
        // to UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // With no required fields to check, the initialization state is always 1, and case
                // 1 has nothing to store.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // NoteType's verifier is passed after the field entries so that noteType values
                // can be checked against the enum.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NoteType.getVerifier()});
            case 3:
                return new AttributionNote();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once into a local, then read again under the class lock before a
                // parser is created. This way two threads making their first call together end up
                // sharing one parser instead of each publishing their own.
                Parser2<AttributionNote> parser = PARSER;
                if (parser == null) {
                    synchronized (AttributionNote.class) {
                        parser = PARSER;
                        if (parser == null) {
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

    static {
        AttributionNote attributionNote = new AttributionNote();
        DEFAULT_INSTANCE = attributionNote;
        ProtoMessage.registerDefaultInstance(AttributionNote.class, attributionNote);
    }

    public static final class Builder extends GeneratedBuilder<AttributionNote, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AttributionNote.DEFAULT_INSTANCE);
        }
    }
}
