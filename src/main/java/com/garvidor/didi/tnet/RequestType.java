package com.garvidor.didi.tnet;

/**
 * How a NetRequest is sent (OneNetAdapter): GET with the parameters in the query, POST with them
 * as a form body, or a plain GET for raw data.
 */
public enum RequestType {
    REQUEST_TYPE_GET,
    REQUEST_TYPE_POST,
    REQUEST_TYPE_SIMPLE_GET_DATA;

    /** A request that sets no type is a GET. */
    public static RequestType getDefault() {
        return REQUEST_TYPE_GET;
    }
}
