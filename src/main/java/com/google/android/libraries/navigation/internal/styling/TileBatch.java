/*
 * Defines a protobuf-lite message holding a repeated list of PassPointConverter messages, and
 * registers it as a singular extension of FlagMessage so a TileBatch can be carried inside a
 * FlagMessage. The static initializer first creates and registers the shared default instance,
 * then builds the extension from it. dynamicMethod is the single entry the protobuf runtime calls
 * for the schema, new instances, builders and the parser. Builders start from the default
 * instance.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.flag.FlagMessage;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class TileBatch extends GeneratedMessageLite<TileBatch, TileBatch.Builder> implements MessageLiteOrBuilder
{
    /**
     * Shared empty message. It is assigned in the static block before tileExtension is built,
     * because the extension, the parser and every Builder start from it.
     */
    public static final TileBatch DEFAULT_INSTANCE;
    /**
     * Extension descriptor for field number 12145669 of FlagMessage, typed as a singular MESSAGE
     * whose value is a TileBatch.
     */
    public static final GeneratedExtension<FlagMessage, TileBatch> tileExtension;
    private static volatile Parser<TileBatch> PARSER;
    public ProtobufList<PassPointConverter> tiles;

    private TileBatch() {
        // Starts on the shared immutable empty list; the double cast through the raw ProtobufList
        // type is needed because EMPTY_LIST is not typed for PassPointConverter.
        this.tiles = (ProtobufList<PassPointConverter>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                // Always reports the message as initialized, so the runtime never runs a
                // required-field check for it; the store request in case 1 is ignored.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // PassPointConverter.class gives the runtime the element class of the repeated
                // tiles field.
                final Object[] array = {"", PassPointConverter.class};
                return newMessageInfo(TileBatch.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TileBatch();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileBatch.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileBatch> parser;
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps two threads from each creating one.
                if ((parser = TileBatch.PARSER) == null) {
                    synchronized (TileBatch.class) {
                        if ((parser = TileBatch.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileBatch>(TileBatch.DEFAULT_INSTANCE);
                            TileBatch.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TileBatch.class, DEFAULT_INSTANCE = new TileBatch());
        // Relies on DEFAULT_INSTANCE having been assigned on the previous line; with the two lines
        // swapped the extension would receive null.
        tileExtension = GeneratedMessageLite.newSingularGeneratedExtension(FlagMessage.DEFAULT_INSTANCE, TileBatch.DEFAULT_INSTANCE, TileBatch.DEFAULT_INSTANCE, null, 12145669, FieldType.MESSAGE, TileBatch.class);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TileBatch, TileBatch.Builder> implements MessageLiteOrBuilder
    {
        Builder() {
            super(TileBatch.DEFAULT_INSTANCE);
        }
    }
}
