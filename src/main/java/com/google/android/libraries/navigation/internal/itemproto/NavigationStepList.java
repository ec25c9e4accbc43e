/*
 * Defines a protobuf-lite style message that holds two repeated lists: one of nested StepDetail
 * messages and one of ItemRef values. StepDetail wraps a single RouteOptions. Each class exposes
 * its behaviour through dynamicMethod, which ProtoMessage calls with an index to read or set the
 * memoized initialization flag, build schema info, create an instance or builder, fetch the shared
 * default instance or get a lazily created parser. Each class registers its default instance with
 * ProtoMessage in a static initializer when the class loads. Builders always start from that
 * default instance.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class NavigationStepList extends ProtoMessage<NavigationStepList, NavigationStepList.NavigationStepListBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Starts at 2, a value case 1 never stores because it writes only 0 or 1, so case 0 can tell a
     * recorded result from no result yet.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Starts as the shared ProtoArrayList.EMPTY_LIST. The double cast through raw ProtoList only
     * retypes that one object, so every new instance holds the same list object until the field is
     * replaced.
     */
    public ProtoList<StepDetail> stepList = (ProtoList<StepDetail>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public ProtoList<ItemRef> segmentList = (ProtoList<ItemRef>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static final NavigationStepList defaultInstance = new NavigationStepList();
    private static volatile Parser2<NavigationStepList> PARSER;

    static {
        // Static initializers run in source order, so defaultInstance is already constructed when
        // it is registered here and the registered value is never null.
        ProtoMessage.registerDefaultInstance(NavigationStepList.class, defaultInstance);
    }

    private NavigationStepList() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Incoming indexes are one-based: index 1 reaches case 0 and index 7 reaches case 6. Any
        // index outside 1 to 7, including 0 or a negative value, falls to the default branch and
        // throws.
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                // A null arg records 0 and any non-null arg records 1. The flag is per instance,
                // so defaultInstance and each new message keep their own value.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // The Class entries follow the repeated fields in declaration order:
                // StepDetail.class for the stepList elements, then ItemRef.class for the
                // segmentList elements.
                Object[] objects = new Object[]{
                    "",
                    "",
                    StepDetail.class,
                    "",
                    ItemRef.class
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new NavigationStepList();
            case 4: return new NavigationStepListBuilder();
            case 5: return defaultInstance;
            case 6: {
                // Double-checked locking: the volatile PARSER is read once into a local, then
                // rechecked under the class lock. This builds at most one parser even when threads
                // race, and later calls return it without locking.
                Parser2<NavigationStepList> defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (NavigationStepList.class) {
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

    /**
     * Nested message that carries one RouteOptions in detail. It repeats the outer dispatch,
     * parser and default-instance handling, but with its own static fields and a lock on
     * StepDetail.class, so its parser is independent of the outer one.
     */
    public static final class StepDetail
            extends ProtoMessage<StepDetail, StepDetail.StepDetailBuilder>
            implements MessageLiteOrBuilder {

        public int bitField0_;

        /**
         * A reference field, so Java leaves it null on defaultInstance and on each new instance
         * until it is set.
         */
        public RouteOptions detail;

        private byte memoizedIsInitialized = 2;

        public static final StepDetail defaultInstance = new StepDetail();
        private static volatile Parser2<StepDetail> PARSER;

        static {
            ProtoMessage.registerDefaultInstance(StepDetail.class, defaultInstance);
        }

        private StepDetail() {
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
                    Object[] objects = new Object[]{
                        "",
                        ""
                    };
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new StepDetail();
                case 4: return new StepDetailBuilder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<StepDetail> defaultParser = PARSER;
                    if (defaultParser == null) {
                        // Locks StepDetail.class rather than the outer class, so the nested
                        // parser's first creation does not contend with NavigationStepList's.
                        synchronized (StepDetail.class) {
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

        public static final class StepDetailBuilder
                extends ProtoMessage.GeneratedBuilder<StepDetail, StepDetailBuilder>
                implements MessageLiteOrBuilder {
            StepDetailBuilder() {
                // The qualified name makes the builder start from the nested message's default
                // rather than anything in the outer class.
                super(StepDetail.defaultInstance);
            }
        }
    }

    public static final class NavigationStepListBuilder
            extends ProtoMessage.GeneratedBuilder<NavigationStepList, NavigationStepListBuilder>
            implements MessageLiteOrBuilder {
        NavigationStepListBuilder() {
            // Unqualified, defaultInstance resolves to NavigationStepList's own static field here,
            // because StepDetail's field of the same name is not in scope.
            super(defaultInstance);
        }
    }
}
