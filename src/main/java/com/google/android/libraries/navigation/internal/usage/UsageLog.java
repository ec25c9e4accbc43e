/*
 * Defines a usage log as a protobuf-lite message with a repeated list of UsageEntry messages. Each
 * entry holds an int id, an EventInfo and a repeated list of EventValue. Builders add data with
 * copy-on-write: if the builder's instance is no longer mutable, it is copied before changing. A
 * list left as the shared immutable empty list is then replaced by a mutable copy through the
 * ensure...IsMutable methods. The log is also exposed as a singular extension of FlagMessage,
 * created in the static block after the default instance is registered.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class UsageLog extends GeneratedMessageLite<UsageLog, UsageLog.UsageLogBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared lazily built parser for UsageLog, separate from the one UsageEntry keeps for itself.
     */
    private static volatile Parser<UsageLog> parser;
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared empty list, which cannot be modified; ensureEntriesIsMutable must run
     * before any add, or the add would fail on that shared list.
     */
    public ProtobufList<UsageEntry> entries = (ProtobufList<UsageEntry>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class UsageLogBuilder extends GeneratedMessageLite.Builder<UsageLog, UsageLogBuilder> implements MessageLiteOrBuilder {
        UsageLogBuilder() {
            super(UsageLog.defaultInstance);
        }

        /**
         * Builds the given entry builder and appends the result, so later changes to that builder
         * do not alter the entry already added.
         */
        public final UsageLogBuilder addEntries(UsageEntry.UsageEntryBuilder usageEntryBuilder) {
            // Copying first keeps any message already produced by build() unchanged when this
            // builder is modified again.
            if (!this.instance.isMutable()) {
                this.copyOnWriteInternal();
            }
            UsageLog usageLog = (UsageLog) this.instance;
            UsageEntry usageEntry = usageEntryBuilder.build();
            // Throws NullPointerException before the list is touched if the built entry is null.
            usageEntry.getClass();
            // Swaps the shared empty or frozen list for a mutable copy before appending.
            usageLog.ensureEntriesIsMutable();
            usageLog.entries.add(usageEntry);
            return this;
        }

        /**
         * Appends an already built entry; entries are kept in insertion order, and adding the same
         * entry twice stores it twice.
         */
        public final UsageLogBuilder addEntries(UsageEntry usageEntry) {
            if (!this.instance.isMutable()) {
                this.copyOnWriteInternal();
            }
            UsageLog usageLog = (UsageLog) this.instance;
            // A null argument throws here, after the copy-on-write step but before entries
            // changes.
            usageEntry.getClass();
            usageLog.ensureEntriesIsMutable();
            usageLog.entries.add(usageEntry);
            return this;
        }
    }

    /**
     * One log record: an int id, an EventInfo and any number of EventValue items, with its own
     * default instance, builder and parser.
     */
    public static final class UsageEntry extends GeneratedMessageLite<UsageEntry, UsageEntry.UsageEntryBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<UsageEntry> parser;
        public static final UsageEntry defaultInstance = new UsageEntry();
        public int id;
        /**
         * Same shared-empty-list start as UsageLog.entries, so ensureValuesIsMutable must precede
         * writes.
         */
        public ProtobufList<EventValue> values = (ProtobufList<EventValue>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        private byte memoizedIsInitialized = 2;
        /**
         * Event description; it stays null until set, and the null is not replaced automatically.
         */
        public EventInfo eventInfo;

        static {
            GeneratedMessageLite.registerDefaultInstance(UsageEntry.class, defaultInstance);
        }

        private UsageEntry() {
        }

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object arg) {
            switch (methodToInvoke - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(defaultInstance,
                            "", new Object[]{"", "", "", EventValue.class});
                case 3:
                    return new UsageEntry();
                case 4:
                    return new UsageEntryBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Reads the volatile field once so the value checked is the value returned.
                    Parser<UsageEntry> localParser = parser;
                    if (localParser == null) {
                        synchronized (UsageEntry.class) {
                            localParser = parser;
                            if (localParser == null) {
                                localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = localParser;
                            }
                        }
                    }
                    return localParser;
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Replaces values with a mutable copy only when the current list is not modifiable, so
         * repeated calls after the first cost only the check.
         */
        final void ensureValuesIsMutable() {
            ProtobufList<EventValue> protoList = this.values;
            if (!protoList.isModifiable()) {
                this.values = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        public static final class UsageEntryBuilder extends GeneratedMessageLite.Builder<UsageEntry, UsageEntryBuilder> implements MessageLiteOrBuilder {
            UsageEntryBuilder() {
                super(UsageEntry.defaultInstance);
            }

            /**
             * Appends every element of the iterable to values in iteration order, after any values
             * already present.
             */
            public final UsageEntryBuilder addAllValues(Iterable<? extends EventValue> iterable) {
                // Copy-on-write as in UsageLog's builder: a frozen instance is copied before its
                // list is touched.
                if (!this.instance.isMutable()) {
                    this.copyOnWriteInternal();
                }
                UsageEntry usageEntry = (UsageEntry) this.instance;
                // Needed because values may still be the shared empty list, which rejects
                // additions.
                usageEntry.ensureValuesIsMutable();
                AbstractMessageLite.addAll(iterable, usageEntry.values);
                return this;
            }
        }
    }

    /**
     * Declared after the nested classes but before the static block, so it is created before the
     * block registers it and builds the extension.
     */
    public static final UsageLog defaultInstance = new UsageLog();
    public static final GeneratedMessageLite.GeneratedExtension<FlagMessage, UsageLog> eventExtension;

    static {
        GeneratedMessageLite.registerDefaultInstance(UsageLog.class, defaultInstance);
        // Registers the log as a message-typed extension of FlagMessage at the given number, with
        // this default instance as the default value and prototype.
        eventExtension = GeneratedMessageLite.newSingularGeneratedExtension(FlagMessage.defaultInstance, defaultInstance, defaultInstance, null, 361814206, FieldType.MESSAGE, UsageLog.class);
    }

    private UsageLog() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", UsageEntry.class});
            case 3:
                return new UsageLog();
            case 4:
                return new UsageLogBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Same single-volatile-read lazy initialization as UsageEntry uses, but guarded by
                // the UsageLog class lock.
                Parser<UsageLog> localParser = parser;
                if (localParser == null) {
                    synchronized (UsageLog.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Called by the builder's addEntries before each append; it copies only when entries is still
     * the shared empty list or an unmodifiable list.
     */
    final void ensureEntriesIsMutable() {
        ProtobufList<UsageEntry> protoList = this.entries;
        if (!protoList.isModifiable()) {
            this.entries = GeneratedMessageLite.mutableCopy(protoList);
        }
    }
}
