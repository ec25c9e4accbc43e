package com.didi.hummer.adapter.http;

/**
 * Stand-in for the Hummer engine's response record handed to script (the engine itself is not
 * rebuilt): the HTTP status, an error code with its message, and the data.
 */
public class HttpResponse<T> {
    public int status;
    public Error error;
    public T data;

    public static class Error {
        public int code;
        public String msg;

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
