/*
 * HTTP response holding a status code, message, headers and body, filled in through chained
 * Builder setters and created by build. The body array is copied when it is set on the builder and
 * again on every getBody call, so callers never hold the array stored here. Headers are kept as
 * given.
 */
package com.adyen.threeds2.internal.api;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class Response {
    private final int code;
    private final String message;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    Response(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final Map<String, List<String>> getHeaders() {
        return headers;
    }

    public final byte[] getBody() {
        // A null body stays null rather than becoming an empty array.
        return body != null ? Arrays.copyOf(body, body.length) : null;
    }

    public final boolean isSuccessful() {
        // Any 2xx code counts as success: 200 and 299 pass, 199 and 300 do not.
        return 200 <= code && code < 300;
    }

    public static final class Builder {
        /**
         * Fields left unset keep their defaults: code 0, which isSuccessful treats as failure, and
         * null for the rest.
         */
        int code;
        String message;
        Map<String, List<String>> headers;
        byte[] body;

        static {
            System.loadLibrary("");
        }

        public final Builder headers(Map<String, List<String>> headers) {
            this.headers = headers;
            return this;
        }

        public final Builder code(int code) {
            this.code = code;
            return this;
        }

        public final Builder message(String message) {
            this.message = message;
            return this;
        }

        public final Builder body(byte[] body) {
            this.body = body != null ? Arrays.copyOf(body, body.length) : null;
            return this;
        }

        public static native char x(int value);

        public final Response build() {
            return new Response(this);
        }
    }
}
