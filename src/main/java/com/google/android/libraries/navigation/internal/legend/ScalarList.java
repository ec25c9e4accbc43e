/*
 * Defines a message holding one repeated int list, values, which starts as the shared
 * EmptyProtoList.INSTANCE. Builder.addValues appends one int at a time. It first makes the
 * builder's instance writable through copyOnWrite, then has makeImmutable swap a non-modifiable
 * list for a mutable copy, and only then calls addInt. The default instance is registered at class
 * load, and the parser is created once on demand.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ScalarList extends ProtoMessage<ScalarList, ScalarList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final ScalarList DEFAULT_INSTANCE = new ScalarList();
    /**
     * Initially the shared EmptyProtoList.INSTANCE, so no instance may write into it until
     * makeImmutable has given it its own list.
     */
    public ProtoList values = EmptyProtoList.INSTANCE;

    static {
        ProtoMessage.registerDefaultInstance(ScalarList.class, DEFAULT_INSTANCE);
    }

    private ScalarList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports initialized; no memoized flag is kept.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ScalarList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ScalarList.class) {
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
     * If values reports it is not modifiable, the field is replaced by a mutable copy from
     * ProtoMessage.mutableIntListCopy. A list that is already modifiable is kept, so repeated
     * calls copy at most once.
     */
    final void makeImmutable() {
        ProtoList protoList = this.values;
        if (!protoList.isModifiable()) {
            this.values = ProtoMessage.mutableIntListCopy(protoList);
        }
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<ScalarList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ScalarList.DEFAULT_INSTANCE);
        }

        public final Builder addValues(int value) {
            // Must run before the instance is read on the next line, so that makeImmutable and
            // addInt work on whatever instance the builder holds after the copy.
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            ScalarList scalarList = (ScalarList) this.instance;
            // Ensures values is modifiable before addInt; without it, the first add would target
            // the shared initial list.
            scalarList.makeImmutable();
            scalarList.values.addInt(value);
            return this;
        }
    }
}
