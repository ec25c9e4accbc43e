/*
 * Waypoint2 message type with an int flag word and a nested WaypointLocation, plus the
 * WaypointLocation type itself, which has no fields. Each class has its own DEFAULT_INSTANCE
 * registered in a static block, its own builder seeded from that default, its own volatile PARSER,
 * and its own dynamicMethod using the same one-based code table. Waypoint2's message info has two
 * string entries, while WaypointLocation's is empty.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Waypoint2 extends ProtoMessage<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder {
    public static final Waypoint2 DEFAULT_INSTANCE;
    private static volatile Parser2<Waypoint2> PARSER;
    public int bitField0;
    public Waypoint2.WaypointLocation location;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Waypoint2();
        ProtoMessage.registerDefaultInstance(Waypoint2.class, Waypoint2.DEFAULT_INSTANCE);
    }
    
    private Waypoint2() {
        super();
        // The flag starts at 2 and becomes 0 or 1 only through case 1.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n - 1 picks the case; for example n = 5 builds a WaypointBuilder and n = 7 returns the
        // parser.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Waypoint2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new WaypointBuilder();
            }
            case 3: {
                return new Waypoint2();
            }
            case 2: {
                Object[] object = { "", "" };
                return ProtoMessage.newMessageInfo(Waypoint2.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                // Stores 0 if o is null and 1 for any other object; this case always returns null.
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Waypoint2.PARSER;
                if (o2 == null) {
                    // Double-checked: a second read of PARSER under the Waypoint2.class lock
                    // prevents two threads from each creating a parser.
                    synchronized (Waypoint2.class) {
                        o2 = Waypoint2.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Waypoint2.DEFAULT_INSTANCE);
                            Waypoint2.PARSER = (Parser2<Waypoint2>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * The builder is seeded with Waypoint2.DEFAULT_INSTANCE, not with a new Waypoint2.
     */
    public static final class WaypointBuilder extends GeneratedBuilder<Waypoint2, WaypointBuilder> implements MessageLiteOrBuilder
    {
        WaypointBuilder() {
            super(Waypoint2.DEFAULT_INSTANCE);
        }
    }
    
    /**
     * Nested message type with no fields; its lock, parser and default are distinct from the outer
     * class's, so neither class's first parser request waits on the other's.
     */
    public static final class WaypointLocation extends ProtoMessage<WaypointLocation, WaypointLocation.WaypointLocationBuilder> implements MessageLiteOrBuilder
    {
        public static final WaypointLocation DEFAULT_INSTANCE;
        private static volatile Parser2<WaypointLocation> PARSER;
        private byte memoizedIsInitialized;
        
        static {
            DEFAULT_INSTANCE = new WaypointLocation();
            ProtoMessage.registerDefaultInstance(WaypointLocation.class, WaypointLocation.DEFAULT_INSTANCE);
        }
        
        private WaypointLocation() {
            super();
            // Same starting value as the outer class: 2 until case 1 sets 0 or 1.
            this.memoizedIsInitialized = 2;
        }
        
        @Override
        protected final Object dynamicMethod(final int n, final Object o) {
            // Same one-based table: n = 4 gives a new WaypointLocation and n = 6 the shared
            // default, while codes outside 1 to 7 throw.
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 5: {
                    return WaypointLocation.DEFAULT_INSTANCE;
                }
                case 4: {
                    return new WaypointLocationBuilder();
                }
                case 3: {
                    return new WaypointLocation();
                }
                case 2: {
                    // The array is empty because this class declares no fields.
                    Object[] object = new Object[0];
                    return ProtoMessage.newMessageInfo(WaypointLocation.DEFAULT_INSTANCE, "", object);
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                    return null;
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 6: {
                    Object o2 = WaypointLocation.PARSER;
                    if (o2 == null) {
                        // Rereading under the lock means racing first calls yield a single
                        // DefaultInstanceParser.
                        synchronized (WaypointLocation.class) {
                            o2 = WaypointLocation.PARSER;
                            if (o2 == null) {
                                o2 = new DefaultInstanceParser(WaypointLocation.DEFAULT_INSTANCE);
                                WaypointLocation.PARSER = (Parser2<WaypointLocation>)o2;
                            }
                        }
                    }
                    return o2;
                }
            }
        }
        
        /**
         * The builder starts from WaypointLocation.DEFAULT_INSTANCE.
         */
        public static final class WaypointLocationBuilder extends GeneratedBuilder<WaypointLocation, WaypointLocationBuilder> implements MessageLiteOrBuilder
        {
            WaypointLocationBuilder() {
                super(WaypointLocation.DEFAULT_INSTANCE);
            }
        }
    }
}
