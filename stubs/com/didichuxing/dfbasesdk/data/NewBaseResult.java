/*
 * Stand-in for the face SDK's server answer envelope (dfbasesdk, not served by any registry),
 * with the members its callers read: the gateway's code (200 when the call reached the service)
 * and the service's data, whose code, message and result the listener hands on.
 */
package com.didichuxing.dfbasesdk.data;

public class NewBaseResult<T> {
    public int apiCode;
    public Data<T> data;

    public static class Data<T> {
        public int code;
        public String message;
        public T result;
    }
}
