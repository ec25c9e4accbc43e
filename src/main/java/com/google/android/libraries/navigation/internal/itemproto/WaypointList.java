/*
 * Defines a protobuf-lite style message holding a repeated list of ItemRef waypoints. ProtoMessage
 * drives it through dynamicMethod, whose seven one-based cases cover the initialization flag,
 * schema info, instance and builder creation, the registered default and a parser built lazily
 * under a class lock.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class WaypointList extends ProtoMessage<WaypointList, WaypointList.WaypointListBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Starts at 2, which case 1 never stores, so case 0 can distinguish no result from a recorded
     * 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Begins as the shared ProtoArrayList.EMPTY_LIST for every instance. The cast through raw
     * ProtoList only changes the generic type.
     */
    public ProtoList<ItemRef> waypointList = (ProtoList<ItemRef>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static final WaypointList defaultInstance = new WaypointList();
    private static volatile Parser2<WaypointList> PARSER;

    static {
        // Runs after the defaultInstance initializer, so the registered object is already built.
        ProtoMessage.registerDefaultInstance(WaypointList.class, defaultInstance);
    }

    private WaypointList() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // ItemRef.class is the single class entry and matches the element type of
                // waypointList.
                Object[] objects = new Object[]{
                    "",
                    "",
                    ItemRef.class
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new WaypointList();
            case 4: return new WaypointListBuilder();
            case 5: return defaultInstance;
            case 6: {
                // The volatile field is read once into a local and rechecked under the lock, so
                // concurrent first calls share one parser and later calls skip locking.
                Parser2<WaypointList> defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (WaypointList.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class WaypointListBuilder
            extends ProtoMessage.GeneratedBuilder<WaypointList, WaypointListBuilder>
            implements MessageLiteOrBuilder {
        WaypointListBuilder() {
            // The package-private constructor means code outside this package cannot call it
            // directly. The builder starts from the registered default instance.
            super(defaultInstance);
        }
    }
}
