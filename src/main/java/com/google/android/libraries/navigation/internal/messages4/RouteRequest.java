/*
 * RouteRequest message type with context, parameters, preferences, details, a request source and a
 * nested StepList, plus the StepList type itself, whose only field is a list of Coordinate2
 * points. Each of the two classes registers its own DEFAULT_INSTANCE in a static block, seeds its
 * builder from it, and answers the ProtoMessage base through dynamicMethod with the same code
 * table. StepList differs in starting its list as the shared EmptyList and in naming Coordinate2
 * in its message info.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.requests.RequestSource;
import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteRequest extends ProtoMessage<RouteRequest, RouteRequest.RouteRequestBuilder> implements MessageLiteOrBuilder {
    public static final RouteRequest DEFAULT_INSTANCE;
    /**
     * Null until the first call of dynamicMethod with n = 7; volatile so that a parser published
     * by one thread is seen complete by others.
     */
    private static volatile Parser2<RouteRequest> PARSER;
    public int bitField0;
    public RequestContext context;
    public RequestParameters parameters;
    public RequestPreferences preferences;
    public RequestDetails details;
    public StepList steps;
    public RequestSource source;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new RouteRequest();
        ProtoMessage.registerDefaultInstance(RouteRequest.class, RouteRequest.DEFAULT_INSTANCE);
    }
    
    private RouteRequest() {
        super();
        // 2 means case 1 has not yet run on this instance; afterwards the field holds 0 or 1.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n is one-based; for example n = 2 with a non-null o reaches case 1 and stores 1, while n
        // = 2 with null stores 0.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                // The unqualified name resolves to RouteRequest's own field, not StepList's,
                // because StepList's field is a member of the nested class.
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteRequestBuilder();
            }
            case 3: {
                return new RouteRequest();
            }
            case 2: {
                Object[] object = { "", "", "", "", "", "", "" };
                return ProtoMessage.newMessageInfo(RouteRequest.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = RouteRequest.PARSER;
                if (o2 == null) {
                    // Double-checked creation: the unlocked read keeps later calls cheap, and the
                    // locked reread ensures a single parser.
                    synchronized (RouteRequest.class) {
                        o2 = RouteRequest.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(RouteRequest.DEFAULT_INSTANCE);
                            RouteRequest.PARSER = (Parser2<RouteRequest>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    public static final class RouteRequestBuilder extends GeneratedBuilder<RouteRequest, RouteRequestBuilder> implements MessageLiteOrBuilder
    {
        RouteRequestBuilder() {
            super(RouteRequest.DEFAULT_INSTANCE);
        }
    }
    
    /**
     * Nested message type holding the Coordinate2 points list; it has its own registered default,
     * parser and builder, separate from those of RouteRequest.
     */
    public static final class StepList extends ProtoMessage<StepList, StepListBuilder> implements MessageLiteOrBuilder
    {
        public static final StepList DEFAULT_INSTANCE;
        private static volatile Parser2<StepList> PARSER;
        private byte memoizedIsInitialized;
        public ProtoList<Coordinate2> points;
        
        static {
            DEFAULT_INSTANCE = new StepList();
            ProtoMessage.registerDefaultInstance(StepList.class, StepList.DEFAULT_INSTANCE);
        }
        
        private StepList() {
            this.memoizedIsInitialized = 2;
            // A new StepList starts on the shared EmptyList.EMPTY rather than its own list; the
            // raw ProtoList cast lets that untyped shared constant be stored in the
            // Coordinate2-typed field.
            this.points = (ProtoList<Coordinate2>)(ProtoList)EmptyList.EMPTY;
        }
        
        @Override
        protected final Object dynamicMethod(final int n, final Object o) {
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 5: {
                    return StepList.DEFAULT_INSTANCE;
                }
                case 4: {
                    return new StepListBuilder();
                }
                case 3: {
                    return new StepList();
                }
                case 2: {
                    // Unlike the other info arrays in these files, this one carries
                    // Coordinate2.class, the same type that points holds, next to a string entry.
                    Object[] object = { "", Coordinate2.class };
                    return ProtoMessage.newMessageInfo(StepList.DEFAULT_INSTANCE, "", object);
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                    return null;
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 6: {
                    Object o2 = StepList.PARSER;
                    if (o2 == null) {
                        // Locks on StepList.class, so creating StepList's parser does not contend
                        // with RouteRequest's lock.
                        synchronized (StepList.class) {
                            o2 = StepList.PARSER;
                            if (o2 == null) {
                                o2 = new DefaultInstanceParser(StepList.DEFAULT_INSTANCE);
                                StepList.PARSER = (Parser2<StepList>)o2;
                            }
                        }
                    }
                    return o2;
                }
            }
        }
        
        /**
         * Seeded with StepList.DEFAULT_INSTANCE, whose points field starts as the shared empty
         * list.
         */
        public static final class StepListBuilder extends GeneratedBuilder<StepList, StepListBuilder> implements MessageLiteOrBuilder
        {
            StepListBuilder() {
                super(StepList.DEFAULT_INSTANCE);
            }
        }
    }
}
