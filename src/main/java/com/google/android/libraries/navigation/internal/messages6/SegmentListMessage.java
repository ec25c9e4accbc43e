/*
 * Defines a message with three int fields (startIndex, endIndex, stepCount) and one nested
 * SegmentItemMessage. That message in turn holds an int segmentType and a list of SegmentLabelMap
 * entries, each with an int flags field and two maps, String to Integer and Integer to Integer.
 * Each of the three message types answers requests through its own selector method a and builds
 * its DEFAULT_INSTANCE in a static initializer, which its builder and lazily made parser start
 * from. The two map fields get their default entry objects from small holder classes that are
 * initialized only when SegmentLabelMap's selector 3 first reads them.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class SegmentListMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<SegmentListMessage, SegmentListMessage.SegmentListBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<SegmentListMessage> PARSER;
    public static final SegmentListMessage DEFAULT_INSTANCE;
    public int startIndex;
    public int endIndex;
    public int stepCount;
    /**
     * Left null by the constructor, so a new SegmentListMessage has no SegmentItemMessage until
     * one is assigned.
     */
    public SegmentItemMessage segmentItem;

    private SegmentListMessage() {
    }

    @Override
    protected final Object a(final int method, final Object newVal) {

        // Cases 0 and 1 keep no state: selector 1 always answers byte 1, and selector 2 is
        // ignored.
        switch (method - 1) {

            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Four entries, the same count as the instance fields startIndex, endIndex,
                // stepCount and segmentItem.
                final Object[] objects2 = { "", "", "", "" };
                return a(SegmentListMessage.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                return new SegmentListMessage();
            }
            case 4: {
                return new SegmentListBuilder();
            }
            case 5: {
                return SegmentListMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<SegmentListMessage> parser;
                // Checked once without the lock and again inside it, so that concurrent first
                // calls all end up sharing one parser.
                if ((parser = SegmentListMessage.PARSER) == null) {
                    synchronized (SegmentListMessage.class) {
                        parser = SegmentListMessage.PARSER;
                        if (parser == null) {
                            parser = (SegmentListMessage.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(SegmentListMessage.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(SegmentListMessage.class, DEFAULT_INSTANCE = new SegmentListMessage());
    }

    /**
     * A nested message type with its own DEFAULT_INSTANCE, PARSER and selector method. These
     * static fields are separate from the outer class's fields of the same names, so the outer
     * parser and this one are created independently.
     */
    public static final class SegmentItemMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<SegmentItemMessage, SegmentItemMessage.SegmentItemBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<SegmentItemMessage> PARSER;
        public static final SegmentItemMessage DEFAULT_INSTANCE;
        public int segmentType;
        public com.google.android.libraries.navigation.internal.agt.bk_2<SegmentLabelMap> labelMaps;

        private SegmentItemMessage() {
            // Every instance, DEFAULT_INSTANCE included, starts with labelMaps pointing to the
            // same static object, cx_2.a, so all instances share that object until labelMaps is
            // reassigned.
            this.labelMaps = (com.google.android.libraries.navigation.internal.agt.bk_2<SegmentLabelMap>)(Object)com.google.android.libraries.navigation.internal.agt.cx_2.a;
        }

        @Override
        protected final Object a(final int method, final Object newVal) {

            switch (method - 1) {
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // After two entries comes SegmentLabelMap.class, which names the element type
                    // of labelMaps because the generic type argument is not available at run time.
                    final Object[] objects2 = { "", "", SegmentLabelMap.class };
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(SegmentItemMessage.DEFAULT_INSTANCE, "", objects2);
                }
                case 3: {
                    return new SegmentItemMessage();
                }
                case 4: {
                    return new SegmentItemBuilder();
                }
                case 5: {
                    return SegmentItemMessage.DEFAULT_INSTANCE;
                }
                case 6: {
                    com.google.android.libraries.navigation.internal.agt.ct_2<SegmentItemMessage> parser;
                    if ((parser = SegmentItemMessage.PARSER) == null) {
                        synchronized (SegmentItemMessage.class) {
                            parser = SegmentItemMessage.PARSER;
                            if (parser == null) {
                                parser = (SegmentItemMessage.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(SegmentItemMessage.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(SegmentItemMessage.class, DEFAULT_INSTANCE = new SegmentItemMessage());
        }

        public static final class SegmentItemBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<SegmentItemMessage, SegmentItemBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
        {
            SegmentItemBuilder() {
                super(SegmentItemMessage.DEFAULT_INSTANCE);
            }
        }

        /**
         * Initializes independently of SegmentItemMessage, since a nested class's static
         * initializer runs on its own first use. Its DEFAULT_INSTANCE is therefore built when this
         * class initializes, not when the enclosing class does.
         */
        public static final class SegmentLabelMap extends com.google.android.libraries.navigation.internal.agt.ap_2<SegmentLabelMap, SegmentLabelMap.SegmentLabelMapBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
        {
            private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<SegmentLabelMap> PARSER;
            public static final SegmentLabelMap DEFAULT_INSTANCE;
            public int flags;
            public com.google.android.libraries.navigation.internal.agt.ce_2<String, Integer> labels;
            public com.google.android.libraries.navigation.internal.agt.ce_2<Integer, Integer> counts;

            private SegmentLabelMap() {
                // Both maps start as the same static ce_2.a object for every instance, so labels
                // and counts also share that object with each other.
                this.labels = (com.google.android.libraries.navigation.internal.agt.ce_2<String, Integer>)(Object)com.google.android.libraries.navigation.internal.agt.ce_2.a;
                this.counts = (com.google.android.libraries.navigation.internal.agt.ce_2<Integer, Integer>)(Object)com.google.android.libraries.navigation.internal.agt.ce_2.a;
            }

            @Override
            protected final Object a(final int method, final Object newVal) {
                switch (method - 1) {
                    case 0: {
                        return (byte)1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        // Five entries for three fields. After the first two entries comes the
                        // String-to-Integer default entry, then one more entry and the
                        // Integer-to-Integer default entry. Reading these two constants here is
                        // what first initializes the two holder classes.
                        final Object[] objects2 = { "", "", LabelMapDefaults.DEFAULT_ENTRY, "", CountMapDefaults.DEFAULT_ENTRY };
                        return com.google.android.libraries.navigation.internal.agt.ap_2.a(SegmentLabelMap.DEFAULT_INSTANCE, "", objects2);
                    }
                    case 3: {
                        return new SegmentLabelMap();
                    }
                    case 4: {
                        return new SegmentLabelMapBuilder();
                    }
                    case 5: {
                        return SegmentLabelMap.DEFAULT_INSTANCE;
                    }
                    case 6: {
                        com.google.android.libraries.navigation.internal.agt.ct_2<SegmentLabelMap> parser;
                        if ((parser = SegmentLabelMap.PARSER) == null) {
                            synchronized (SegmentLabelMap.class) {
                                parser = SegmentLabelMap.PARSER;
                                if (parser == null) {
                                    parser = (SegmentLabelMap.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(SegmentLabelMap.DEFAULT_INSTANCE));
                                }
                            }
                        }
                        return parser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                com.google.android.libraries.navigation.internal.agt.ap_2.a(SegmentLabelMap.class,   DEFAULT_INSTANCE = new SegmentLabelMap());
            }

            public static final class SegmentLabelMapBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<SegmentLabelMap, SegmentLabelMapBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
            {
                SegmentLabelMapBuilder() {
                    super(SegmentLabelMap.DEFAULT_INSTANCE);
                }
            }

            /**
             * A holder class whose static initializer runs only on first access to DEFAULT_ENTRY.
             * The entry is therefore built lazily and only once, and JVM class initialization
             * handles concurrent first access.
             */
            private static final class LabelMapDefaults {
                public static final com.google.android.libraries.navigation.internal.agt.cc_2<String, Integer> DEFAULT_ENTRY;
                static {
                    // The key kind en_2.STRING and value kind en_2.INT32 line up with the String
                    // and Integer type arguments, and the value default is 0.
                    DEFAULT_ENTRY = com.google.android.libraries.navigation.internal.agt.cc_2.a(com.google.android.libraries.navigation.internal.agt.en_2.STRING, "", com.google.android.libraries.navigation.internal.agt.en_2.INT32, 0);
                }
            }
            
            private static final class CountMapDefaults {
                public static final com.google.android.libraries.navigation.internal.agt.cc_2<Integer, Integer> DEFAULT_ENTRY;
                static {
                    // Both kinds are en_2.INT32 with defaults of 0, lining up with the Integer key
                    // and value types of counts.
                    DEFAULT_ENTRY = com.google.android.libraries.navigation.internal.agt.cc_2.a(com.google.android.libraries.navigation.internal.agt.en_2.INT32, 0, com.google.android.libraries.navigation.internal.agt.en_2.INT32, 0);
                }
            }
        }
    }

    public static final class SegmentListBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<SegmentListMessage, SegmentListBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        /**
         * Passes SegmentListMessage.DEFAULT_INSTANCE, whose three ints are 0 and whose segmentItem
         * is null, to the b_2 constructor.
         */
        SegmentListBuilder() {
            super(SegmentListMessage.DEFAULT_INSTANCE);
        }
    }
}
