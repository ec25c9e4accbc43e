/*
 * Defines a message holding one repeated int list, values, which starts as the shared
 * EmptyProtoList.INSTANCE. Builder.addValues appends to it in a fixed order: copyOnWrite when the
 * builder's instance is not mutable, then makeImmutable to swap a non-modifiable list for a
 * mutable copy, then addInt. The default instance is registered at class load, the message always
 * reports itself initialized, and the parser is created once on demand.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TargetTypes extends ProtoMessage<TargetTypes, TargetTypes.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final TargetTypes DEFAULT_INSTANCE = new TargetTypes();
    /**
     * Shared empty list at first; makeImmutable gives an instance its own copy before any write.
     */
    public ProtoList values = EmptyProtoList.INSTANCE;

    static {
        ProtoMessage.registerDefaultInstance(TargetTypes.class, DEFAULT_INSTANCE);
    }

    private TargetTypes() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports initialized, with no memoized flag.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new TargetTypes();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (TargetTypes.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Copies values through ProtoMessage.mutableIntListCopy only when the current list is not
     * modifiable; an already modifiable list is kept, so only the first add copies.
     */
    final void makeImmutable() {
        ProtoList protoList = this.values;
        if (!protoList.isModifiable()) {
            this.values = ProtoMessage.mutableIntListCopy(protoList);
        }
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<TargetTypes, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TargetTypes.DEFAULT_INSTANCE);
        }

        public final Builder addValues(int value) {
            // Runs before the instance is read below, so later steps act on the writable instance
            // the builder holds afterward.
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            TargetTypes targetTypes = (TargetTypes) this.instance;
            // Must precede addInt, or the add would target the shared initial list.
            targetTypes.makeImmutable();
            // The argument is ignored; the value added is always 10.
            targetTypes.values.addInt(10);
            return this;
        }
    }
}
