package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Defines a message with an int optionCase, an int optionNumber and an Object value, together with
 * the usual default instance, builder and parser plumbing. dynamicMethod answers codes 1 to 7 with
 * fixed values, new objects, the shared default instance, or a parser built once under the class
 * lock. Its message info array holds four string entries and no verifier.
 */
public final class CueChoice extends ProtoMessage<CueChoice, CueChoice.CueChoiceBuilder> implements MessageLiteOrBuilder {;
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CueChoice();
            case 4:
                return new CueChoiceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (CueChoice.class) {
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

    public static final class CueChoiceBuilder extends GeneratedBuilder<CueChoice, CueChoiceBuilder> implements MessageLiteOrBuilder {
        CueChoiceBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final CueChoice DEFAULT_INSTANCE;
    private static volatile Parser2<CueChoice> PARSER;
    public int bitField0;
    /**
     * Both ints start at 0 in a new instance and in DEFAULT_INSTANCE.
     */
    public int optionCase;
    public int optionNumber;
    /**
     * Typed Object, so its runtime type is whatever code assigns to it. Readers must cast, and a
     * cast that does not match throws ClassCastException; in a new instance it is null.
     */
    public Object value;
    static {
        CueChoice defaultInstance = new CueChoice();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CueChoice.class, defaultInstance);
    }
    private CueChoice() {
    }
}
