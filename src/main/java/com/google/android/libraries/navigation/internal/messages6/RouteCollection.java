/*
 * Groups two ProtoMessage types: EmptyDetail, which has no fields, and RouteList, which holds a
 * timestamp, a complete flag, a revision and a list of RouteRequest messages. Each builds and
 * registers a default instance at class load and answers the base class through dynamicMethod,
 * with a parser created once on demand. RouteList's Builder appends routes by first making sure
 * its instance may be edited, then replacing the starting list with a modifiable copy when needed
 * before the add.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteCollection {

    public static final class EmptyDetail extends ProtoMessage<EmptyDetail, EmptyDetail.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<EmptyDetail> PARSER;
        public static final EmptyDetail DEFAULT_INSTANCE;

        private EmptyDetail() {
        }

        static {
            EmptyDetail emptyDetail = new EmptyDetail();
            DEFAULT_INSTANCE = emptyDetail;
            ProtoMessage.registerDefaultInstance(EmptyDetail.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // EmptyDetail stores no status byte, so this is always 1.
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new EmptyDetail();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<EmptyDetail> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (EmptyDetail.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultParser(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedBuilder<EmptyDetail, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(EmptyDetail.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RouteList extends ProtoMessage<RouteList, RouteList.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<RouteList> PARSER;
        public static final RouteList DEFAULT_INSTANCE;

        public long timestamp;
        public boolean complete;
        /**
         * Begins at 2; case 1 of dynamicMethod overwrites it with 0 or 1, and case 0 returns
         * whatever is stored.
         */
        private byte memoizedIsInitialized;

        public int revision;
        public ProtoList<RouteRequest> routes;

        private RouteList() {
            // Every new RouteList, the default one included, starts with the shared
            // EmptyList.INSTANCE as routes, which ensureRoutesIsMutable swaps out when it is not
            // modifiable.
            EmptyList emptyList = EmptyList.INSTANCE;
            this.memoizedIsInitialized = (byte) 2;
            this.routes = emptyList;
        }

        static {
            RouteList routeList = new RouteList();
            DEFAULT_INSTANCE = routeList;
            ProtoMessage.registerDefaultInstance(RouteList.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // RouteRequest.class sits in the field table among the empty strings; it is
                    // the element type of the routes list.
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteRequest.class, "", ""});
                case 3:
                    return new RouteList();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<RouteList> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (RouteList.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultParser(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Swaps in ProtoMessage.mutableCopy of the list only when isModifiable is false. Once a
         * modifiable list is in place, later calls leave it as is, so a run of adds copies once.
         */
        final void ensureRoutesIsMutable() {
            ProtoList<RouteRequest> protoList = this.routes;
            if (!protoList.isModifiable()) {
                this.routes = ProtoMessage.mutableCopy(protoList);
            }
        }

        public static final class Builder extends GeneratedBuilder<RouteList, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RouteList.DEFAULT_INSTANCE);
            }

            public final Builder addRoutes(RouteRequest routeRequest) {
                // this.instance is read only after this check, so the cast below picks up any
                // instance that copyOnWrite installs.
                if (!this.instance.isMutable()) {
                    copyOnWrite();
                }
                RouteList routeList = (RouteList) this.instance;
                // Null check by dereference: a null route throws NullPointerException here, before
                // the list is copied or changed.
                routeRequest.getClass();
                routeList.ensureRoutesIsMutable();
                // Appends at the end, so routes keep the order of the addRoutes calls; chaining
                // works because the builder returns itself.
                routeList.routes.add(routeRequest);
                return this;
            }
        }
    }
}
