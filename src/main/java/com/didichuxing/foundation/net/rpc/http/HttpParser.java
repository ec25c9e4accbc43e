package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.gson.GsonDeserializer;

import java.lang.reflect.Type;

/** The HTTP RPC's response parser: reads the JSON body of an answer into the callback's type. */
public class HttpParser<T> extends GsonDeserializer<T> {

    public HttpParser() {
    }

    public HttpParser(Type type) {
        super(type);
    }
}
