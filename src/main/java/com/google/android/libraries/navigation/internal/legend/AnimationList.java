/*
 * Defines a message holding a repeated list of IntPair entries, with a Builder that appends
 * entries one at a time. addEntry first makes sure the builder owns a mutable instance, then calls
 * makeListMutable so the shared empty list is replaced before the add. The rest of the class is
 * the usual dynamicMethod plumbing for schema info, instances and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class AnimationList extends GeneratedMessageLite<AnimationList, AnimationList.Builder> implements MessageLiteOrBuilder {
    /**
     * Every new instance starts out pointing at the same unmodifiable EMPTY_LIST, so no list is
     * allocated until the first add.
     */
    public ProtobufList<IntPair> entries_ = (ProtobufList<IntPair>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public static final AnimationList DEFAULT_INSTANCE = new AnimationList();
    private static volatile Parser<AnimationList> PARSER;

    private AnimationList() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationList, Builder> implements MessageLiteOrBuilder {
        /**
         * Returns this for chaining. For example, builder.addEntry(a).addEntry(b) yields entries
         * [a, b] in call order.
         */
        public final Builder addEntry(IntPair intPair) {
            // After a build the held instance may be frozen. copyOnWriteInternal swaps in a
            // private copy, so later adds do not change the already built message.
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            AnimationList animationList = (AnimationList) this.instance;
            // Null is rejected after the copy-on-write step, so a null argument throws
            // NullPointerException and the list is left unchanged.
            if (intPair == null) {
                throw new NullPointerException();
            }
            // Needed because entries_ may still be the shared EMPTY_LIST, which rejects add.
            animationList.makeListMutable();
            animationList.entries_.add(intPair);
            return this;
        }

        Builder() {
            super(AnimationList.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationList> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // IntPair.class names the element type for the repeated entries field.
                Object[] objArr = {"", IntPair.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates one shared parser, locking only on the first calls while PARSER
                // is still null.
                Parser<AnimationList> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Replaces a shared, unmodifiable list with a private copy before it is changed.
    final void makeListMutable() {
        ProtobufList<IntPair> mutableProtoList = this.entries_;
        // The first add finds EMPTY_LIST not modifiable and copies it. Later adds find a
        // modifiable list and skip the copy.
        if (!mutableProtoList.isModifiable()) {
            this.entries_ = GeneratedMessageLite.mutableCopy(mutableProtoList);
        }
    }

    static {
        registerDefaultInstance(AnimationList.class, DEFAULT_INSTANCE);
    }
}
