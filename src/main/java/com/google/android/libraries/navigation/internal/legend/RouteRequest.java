/*
 * Defines a message that groups a WaypointList header, a repeated list of TaggedBytesMessage
 * items, a Dimensions2 footer, an EmptyProto extras field, a TargetTypes body and an int type.
 * Dispatch answers the framework's numbered requests and keeps an initialization result in
 * memoizedIsInitialized. The static block registers defaultInstance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class RouteRequest extends ProtoMessage<RouteRequest, RouteRequest.Builder> implements MessageLiteOrBuilder {
    public static final RouteRequest defaultInstance = new RouteRequest();
    private static volatile Parser2<RouteRequest> parser;
    public int flags;
    /**
     * Message-typed fields have no initializer, so header, footer, extras and body stay null until
     * set.
     */
    public WaypointList header;
    /**
     * Starts as the shared EmptyProtoList.INSTANCE.
     */
    public ProtoList<TaggedBytesMessage> items = (ProtoList<TaggedBytesMessage>) (ProtoList) EmptyProtoList.INSTANCE;
    public Dimensions2 footer;
    public EmptyProto extras;
    public TargetTypes body;
    public int type;
    /**
     * Starts at 2, outside the 0 or 1 that i == 2 writes.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedBuilder<RouteRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RouteRequest.defaultInstance);
        }
    }

    private RouteRequest() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) ((obj == null ? 0 : 1));
                return null;
            case 2:
                // TaggedBytesMessage.class is the only class reference here, matching items, the
                // one repeated field.
                Object[] objArr = {"", "", "", "", "", "", TaggedBytesMessage.class, ""};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new RouteRequest();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created lazily, with a recheck inside the lock on
                // RouteRequest.class.
                Parser2<RouteRequest> parser2 = parser;
                if (parser2 == null) {
                    synchronized (RouteRequest.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<RouteRequest>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(RouteRequest.class, defaultInstance);
    }
}
