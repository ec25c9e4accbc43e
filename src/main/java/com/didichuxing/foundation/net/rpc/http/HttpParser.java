package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.gson.GsonDeserializer;

/** The HTTP RPC's response parser: reads the JSON body of an answer into the callback's type. */
public class HttpParser<T> extends GsonDeserializer<T> {
}
