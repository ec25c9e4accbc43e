/*
 * Defines a protobuf-lite options message with many scalar and string fields, a nested StyleSize,
 * and three repeated fields (tags, keywords, codes), plus a Builder that appends to the repeated
 * ones. Every repeated field starts on a shared immutable empty list. Each Builder append first
 * makes its instance mutable with copyOnWrite, then calls the matching ensure...Mutable to swap in
 * a private list, and only then adds. TileQuery holds one of these messages in its config field.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class TileOptions2 extends GeneratedMessageLite<TileOptions2, TileOptions2.Builder> implements MessageLiteOrBuilder
{
    private static volatile Parser<TileOptions2> PARSER;
    public static final TileOptions2 DEFAULT_INSTANCE;
    public int bitField0;
    public ProtobufList<String> tags;
    public String sessionToken;
    public float scale;
    public boolean enabled;
    public String title;

    /**
     * Sets every String field to empty and every list to a shared EMPTY_LIST, including fields
     * declared further down the class; Java runs these assignments regardless of declaration
     * order.
     */
    private TileOptions2() {
        this.accountName = "";
        this.sessionToken = "";
        // The double cast through the raw type reuses the one shared empty list for a String
        // element type.
        this.tags = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.clientVersion = "";
        this.locale = "";
        this.region = "";
        this.codes = IntArrayList.EMPTY_LIST;
        this.keywords = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.title = "";
        this.brand = "";
        this.deviceModel = "";
        this.osVersion = "";
        this.summary = "";
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                // Always reports the message as initialized, and there is no memoized byte, so the
                // store request in case 1 is ignored.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        MapStyleConfig.multizoomStyleType.getInternalValueMap(), "", "", "", "", "", ""};
                return newMessageInfo(TileOptions2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TileOptions2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileOptions2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileOptions2> parser;
                if ((parser = TileOptions2.PARSER) == null) {
                    synchronized (TileOptions2.class) {
                        if ((parser = TileOptions2.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileOptions2>(TileOptions2.DEFAULT_INSTANCE);
                            TileOptions2.PARSER = parser;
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

    public String summary;
    public int maxAge;
    public boolean debug;
    public String brand;
    public ProtobufList<String> keywords;
    public IntList codes;
    public String clientVersion;
    public int priority;
    public String locale;
    public StyleSize geometry;
    public String deviceModel;
    public String region;
    public String accountName;
    public String osVersion;

    /**
     * Replaces the shared immutable list with a modifiable copy. This happens only on the first
     * call; later calls find the list modifiable and do nothing. Calling add on EMPTY_LIST
     * directly would throw.
     */
    final void ensureTagsMutable() {
        final ProtobufList<String> tags;
        if (!(tags = this.tags).isModifiable()) {
            this.tags = mutableCopy(tags);
        }
    }

    /**
     * Same copy-once rule as ensureTagsMutable, applied to keywords before addKeyword appends.
     */
    final void ensureKeywordsMutable() {
        final ProtobufList<String> keywords;
        if (!(keywords = this.keywords).isModifiable()) {
            this.keywords = mutableCopy(keywords);
        }
    }

    /**
     * Same copy-once rule for the primitive int list; mutableCopy on an IntList yields an IntList,
     * so addInt can then append without boxing.
     */
    final void ensureCodesMutable() {
        final IntList codes;
        if (!(codes = this.codes).isModifiable()) {
            this.codes = mutableCopy(codes);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TileOptions2.class, DEFAULT_INSTANCE = new TileOptions2());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TileOptions2, TileOptions2.Builder> implements MessageLiteOrBuilder
    {
        Builder() {
            super(TileOptions2.DEFAULT_INSTANCE);
        }

        public final Builder addAllTags(final Iterable<String> iterable) {
            // The Builder's instance may be shared with a message that has already been built;
            // copyOnWrite gives the Builder its own instance before any list is changed.
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            final TileOptions2 tileOptions2 = (TileOptions2)this.instance;
            tileOptions2.ensureTagsMutable();
            // Appends the elements in iteration order after any existing tags; null elements are
            // handled inside AbstractMessageLite.addAll.
            AbstractMessageLite.addAll(iterable, tileOptions2.tags);
            return this;
        }

        /**
         * Appends n after the existing codes. For example, addCode(3) followed by addCode(7) on a
         * fresh Builder leaves codes as [3, 7].
         */
        public final Builder addCode(final int n) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            final TileOptions2 instance = (TileOptions2)this.instance;
            instance.ensureCodesMutable();
            instance.codes.addInt(n);
            return this;
        }

        public final Builder addKeyword(final String s) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            final TileOptions2 tileOptions2 = (TileOptions2)this.instance;
            // Throws NullPointerException for a null keyword before the list is touched, so no
            // null is ever stored; the copyOnWrite above has already run by then.
            s.getClass();
            tileOptions2.ensureKeywordsMutable();
            tileOptions2.keywords.add(s);
            return this;
        }
    }
}
