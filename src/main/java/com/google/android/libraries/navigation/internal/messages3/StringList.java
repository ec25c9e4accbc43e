/*
 * Defines a protobuf-lite message holding one repeated string list, with a registered default
 * instance that the builder and parser start from. The builder's add methods follow a fixed order:
 * copy the message if the builder's instance is no longer mutable, make the list modifiable
 * through ensureValuesMutable, then append. The message keeps no initialization cache, so
 * operation 1 of a always returns 1.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class StringList extends GeneratedMessageLite<StringList, StringList.StringListBuilder> implements MessageLiteOrBuilder {
    public static final StringList DEFAULT_INSTANCE;
    private static volatile Parser<StringList> PARSER;
    /**
     * Starts as the shared empty list, so nothing may be added to it directly; ensureValuesMutable
     * swaps it out first.
     */
    public ProtobufList<String> values = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class StringListBuilder extends GeneratedMessageLite.Builder<StringList, StringListBuilder> implements MessageLiteOrBuilder {
        StringListBuilder() {
            super(StringList.DEFAULT_INSTANCE);
        }

        public final StringListBuilder addAllValues(Iterable<String> iterable) {
            // copyOnWriteInternal gives the builder its own copy, so a message already handed out
            // by build is not changed by later adds.
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            StringList stringList = (StringList) this.instance;
            stringList.ensureValuesMutable();
            // Adds each element of the iterable, in order, to the list just made modifiable.
            AbstractMessageLite.addAll(iterable, stringList.values);
            return this;
        }

        public final StringListBuilder addValue(String str) {
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            StringList stringList = (StringList) this.instance;
            // Throws NullPointerException for a null string before the list is touched, though
            // after any copy-on-write has already happened.
            str.getClass();
            stringList.ensureValuesMutable();
            stringList.values.add(str);
            return this;
        }
    }

    static {
        StringList stringList = new StringList();
        DEFAULT_INSTANCE = stringList;
        GeneratedMessageLite.registerDefaultInstance(StringList.class, stringList);
    }

    private StringList() {
    }

    // Generated-message operations, selected by a 1-based operation number.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = {""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new StringList();
            case 4:
                return new StringListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StringList> parser = PARSER;
                if (parser == null) {
                    synchronized (StringList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Replaces a shared or frozen list with a modifiable copy before writing.
    final void ensureValuesMutable() {
        ProtobufList<String> protoList = this.values;
        // A list that is already modifiable is kept, so repeated adds on the same instance copy
        // only once. The copy carries over every existing element.
        if (!protoList.isModifiable()) {
            this.values = GeneratedMessageLite.mutableCopy(protoList);
        }
    }
}
