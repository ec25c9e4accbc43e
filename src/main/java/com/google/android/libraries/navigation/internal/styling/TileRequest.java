/*
 * Defines an extendable protobuf-lite request message with a ClientRequest viewport, a TileHeader,
 * a label, a zoom level, an overlay flag, a tile type stored as a raw number, and a repeated list
 * of key/value Entry messages. The schema hands the runtime TileType's verifier, which checks
 * tile-type numbers through TileType.forNumber. Builder.addEntries builds an Entry, copies the
 * request if it is shared, makes the entries list private with ensureEntriesMutable, and then
 * appends. Entry keeps its own default instance, parser and memoized initialization byte, separate
 * from those of TileRequest.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.clientinfo.ClientRequest;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class TileRequest extends GeneratedMessageLite.ExtendableMessage<TileRequest, TileRequest.Builder> {
    public static final TileRequest DEFAULT_INSTANCE;
    private static volatile Parser<TileRequest> PARSER;
    public ClientRequest viewport;
    private byte memoizedIsInitialized = 2;
    public String label = "";
    /**
     * Shared immutable empty list until ensureEntriesMutable replaces it with a modifiable copy.
     */
    public ProtobufList<Entry> entries = (ProtobufList<Entry>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int zoomLevel;
    public int bitField0;
    public TileHeader options;
    public boolean hasOverlay;
    /**
     * Holds the raw wire number, not a TileType. Convert it with TileType.forNumber, which returns
     * null for numbers outside the enum.
     */
    public int tileType;

    private TileRequest() {
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // The verifier lets the runtime check tileType numbers, and Entry.class gives it
                // the element class of the repeated entries field.
                final Object[] array = {"", "", TileType.getVerifier(), "", "", "", Entry.class, "", "", ""};
                return newMessageInfo(TileRequest.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TileRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileRequest> parser;
                if ((parser = TileRequest.PARSER) == null) {
                    synchronized (TileRequest.class) {
                        if ((parser = TileRequest.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileRequest>(TileRequest.DEFAULT_INSTANCE);
                            TileRequest.PARSER = parser;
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

    /**
     * Copies the entries list only while it is still unmodifiable, so the first add after
     * construction or a copy does not throw and later adds reuse the same list.
     */
    final void ensureEntriesMutable() {
        final ProtobufList<Entry> entries;
        if (!(entries = this.entries).isModifiable()) {
            this.entries = mutableCopy(entries);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TileRequest.class, DEFAULT_INSTANCE = new TileRequest());
    }

    /**
     * Declaration order is not number order. TYPE_AUX is declared seventh (ordinal 6) but has
     * number 2, so only getNumber() matches the wire value and ordinal() must not be used for it.
     */
    public enum TileType implements EnumLite
    {
        TYPE_MAP(0),
        TYPE_SATELLITE_IMAGERY(1),
        TYPE_TERRAIN(3),
        TYPE_PLAIN_TERRAIN(4),
        TYPE_TERRAIN_SHADING(5),
        TYPE_TERRAIN_CONTOURS(6),
        TYPE_AUX(2),
        TYPE_ROAD_GRAPH(7),
        TYPE_CANNED(8),
        @Deprecated
        TYPE_TILE_BACKEND(9);

        public final int number;

        private TileType(final int number) {
            this.number = number;
        }

        public static EnumVerifier getVerifier() {
            return TileTypeVerifier.instance;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Looks constants up by number, not by ordinal: forNumber(2) gives TYPE_AUX and
         * forNumber(3) gives TYPE_TERRAIN. Every number from 0 to 9 has a case; any other number,
         * such as 10 or -1, falls to default and returns null.
         */
        public static TileType forNumber(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 9: {
                    return TileType.TYPE_TILE_BACKEND;
                }
                case 8: {
                    return TileType.TYPE_CANNED;
                }
                case 7: {
                    return TileType.TYPE_ROAD_GRAPH;
                }
                case 6: {
                    return TileType.TYPE_TERRAIN_CONTOURS;
                }
                case 5: {
                    return TileType.TYPE_TERRAIN_SHADING;
                }
                case 4: {
                    return TileType.TYPE_PLAIN_TERRAIN;
                }
                case 3: {
                    return TileType.TYPE_TERRAIN;
                }
                case 2: {
                    return TileType.TYPE_AUX;
                }
                case 1: {
                    return TileType.TYPE_SATELLITE_IMAGERY;
                }
                case 0: {
                    return TileType.TYPE_MAP;
                }
            }
        }

        @Override
        public final String toString() {
            // Builds text from the class name, the identity hash in hex, the number and the name,
            // so TYPE_AUX ends with number=2 name=TYPE_AUX.
            return "" + TileType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + this.number + " name=" + this.name() + "";
        }
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TileRequest, TileRequest.Builder> {
        Builder() {
            super(TileRequest.DEFAULT_INSTANCE);
        }

        @Deprecated
        public final Builder addEntries(final Entry.EntryBuilder entryBuilder) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            final TileRequest tileRequest = (TileRequest)this.instance;
            final Entry entry = entryBuilder.build();
            // Null check on the built entry, made before the list is changed.
            entry.getClass();
            // Must follow the copyOnWrite check above, so the private list is created on the
            // Builder's own instance.
            tileRequest.ensureEntriesMutable();
            tileRequest.entries.add(entry);
            return this;
        }
    }

    public static final class Entry extends GeneratedMessageLite<Entry, Entry.EntryBuilder> implements MessageLiteOrBuilder
    {
        private static volatile Parser<Entry> PARSER;
        public static final Entry DEFAULT_INSTANCE;
        /**
         * Set to 2 in the constructor, meaning not yet decided; only case 1 below replaces it,
         * with 0 or 1.
         */
        private byte memoizedIsInitialized;
        public String key;
        public String value;
        public int bitField0;

        private Entry() {
            this.memoizedIsInitialized = 2;
            this.key = "";
            this.value = "";
        }

        // Protobuf runtime hook: the method number selects the requested operation.
        @Override
        protected final Object dynamicMethod(final int method, final Object arg) {
            switch (method - 1) {
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    // Stores 0 for a null argument and 1 otherwise; later calls to case 0 return
                    // this cached byte.
                    this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                    return null;
                }
                case 2: {
                    final Object[] array = {"", "", ""};
                    return newMessageInfo(Entry.DEFAULT_INSTANCE, "", array);
                }
                case 3: {
                    return new Entry();
                }
                case 4: {
                    return new EntryBuilder();
                }
                case 5: {
                    return Entry.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<Entry> parser;
                    // Same lazy double-checked creation as the outer message, but Entry has its
                    // own separate parser.
                    if ((parser = Entry.PARSER) == null) {
                        synchronized (Entry.class) {
                            if ((parser = Entry.PARSER) == null) {
                                parser = new DefaultInstanceBasedParser<Entry>(Entry.DEFAULT_INSTANCE);
                                Entry.PARSER = parser;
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
            GeneratedMessageLite.registerDefaultInstance(Entry.class, DEFAULT_INSTANCE = new Entry());
        }

        public static final class EntryBuilder extends GeneratedMessageLite.Builder<Entry, EntryBuilder> implements MessageLiteOrBuilder
        {
            EntryBuilder() {
                super(Entry.DEFAULT_INSTANCE);
            }
        }
    }
}
