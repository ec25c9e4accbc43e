/*
 * Holds two lists of primitive ints as a protobuf lite message. Both lists start as the shared
 * unmodifiable empty IntList. SamplesBuilder appends to either list by first copying the instance
 * when it is not mutable, then swapping that list for a modifiable copy. Only after that does it
 * add the value unboxed. The static block registers DEFAULT_INSTANCE, and the runtime reaches
 * instances, builders, message info and a lazily created parser through a.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Samples extends GeneratedMessageLite<Samples, Samples.SamplesBuilder>
        implements MessageLiteOrBuilder {
    public static final Samples DEFAULT_INSTANCE;
    private static volatile Parser<Samples> PARSER;
    /**
     * IntList stores plain ints, so values are added through addInt without boxing. Until the
     * first add, both lists are the one shared empty list.
     */
    public IntList primary = IntArrayList.EMPTY_LIST;
    public IntList secondary = IntArrayList.EMPTY_LIST;

    private Samples() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracts one and switches. Codes 1 and 2 give byte 1 and null, 3 gives message info
        // with no class entry, and 4 to 7 give a new Samples, a builder, DEFAULT_INSTANCE and the
        // parser. Other codes throw UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new Samples();
            case 4:
                return new SamplesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Samples> parser = PARSER;
                if (parser == null) {
                    synchronized (Samples.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Worked case: a fresh Samples holds EMPTY_LIST, which is not modifiable, so the first call
     * stores a modifiable copy. Every later call sees isModifiable true and does nothing.
     */
    final void ensureSecondaryMutable() {
        IntList secondary = this.secondary;
        if (!secondary.isModifiable()) {
            this.secondary = GeneratedMessageLite.mutableCopy(secondary);
        }
    }

    final void ensurePrimaryMutable() {
        IntList primary = this.primary;
        if (!primary.isModifiable()) {
            this.primary = GeneratedMessageLite.mutableCopy(primary);
        }
    }

    public static final class SamplesBuilder
            extends GeneratedMessageLite.Builder<Samples, SamplesBuilder>
            implements MessageLiteOrBuilder {
        SamplesBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Each call appends one value; calling addPrimary(3) then addPrimary(5) leaves primary
         * holding 3 then 5 and leaves secondary unchanged.
         */
        public final SamplesBuilder addPrimary(int value) {
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            Samples samples = (Samples) instance;
            // Must precede addInt, since the list may still be the unmodifiable shared empty list.
            samples.ensurePrimaryMutable();
            samples.primary.addInt(value);
            return this;
        }

        public final SamplesBuilder addSecondary(int value) {
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            Samples samples = (Samples) instance;
            samples.ensureSecondaryMutable();
            samples.secondary.addInt(value);
            return this;
        }
    }

    static {
        Samples instance = new Samples();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Samples.class, instance);
    }
}
