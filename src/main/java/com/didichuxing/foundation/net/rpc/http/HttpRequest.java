package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An HTTP request as the interceptors see it: method, url, headers and body. */
public final class HttpRequest implements RpcRequest {

    private final String method;
    private final String url;
    private final List<String[]> headers;
    private final HttpEntity entity;
    private final RpcContext rpcContext;

    private HttpRequest(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.entity = builder.entity;
        this.rpcContext = builder.rpcContext;
    }

    /** The timeouts of the client that sends it (0 before a client takes it). */
    public RpcContext getRpcContext() {
        return rpcContext;
    }

    public String getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** The first value of the header, or null. */
    public String getHeader(String name) {
        for (String[] header : headers) {
            if (header[0].equalsIgnoreCase(name)) {
                return header[1];
            }
        }
        return null;
    }

    /** Each header as {name, value}, in the order added. */
    public List<String[]> getHeaders() {
        return headers;
    }

    public HttpEntity getEntity() {
        return entity;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.method = method;
        builder.url = url;
        builder.headers.addAll(headers);
        builder.entity = entity;
        builder.rpcContext = rpcContext;
        return builder;
    }

    /** Same as newBuilder. */
    public Builder toBuilder() {
        return newBuilder();
    }

    public static final class Builder {
        private String method = "GET";
        private String url;
        private final List<String[]> headers = new ArrayList<>();
        private HttpEntity entity;
        private RpcContext rpcContext = new RpcContext(0, 0);

        public Builder setRpcContext(RpcContext rpcContext) {
            this.rpcContext = rpcContext;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** Same as setUrl. */
        public Builder url(String url) {
            return setUrl(url);
        }

        /** A POST of the entity to the url. */
        public Builder y(String url, HttpEntity entity) {
            setUrl(url);
            return setMethod("POST", entity);
        }

        public Builder setMethod(String method, HttpEntity entity) {
            this.method = method;
            this.entity = entity;
            return this;
        }

        public Builder addHeader(String name, String value) {
            if (name != null && value != null) {
                headers.add(new String[]{name, value});
            }
            return this;
        }

        public Builder removeHeaders(String name) {
            headers.removeIf(header -> header[0].equalsIgnoreCase(name));
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }

    /** A call's read and write timeouts, in milliseconds. */
    public static final class RpcContext {
        private final long readTimeout;
        private final long writeTimeout;

        public RpcContext(long readTimeout, long writeTimeout) {
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
        }

        public long getReadTimeout() {
            return readTimeout;
        }

        public long getWriteTimeout() {
            return writeTimeout;
        }
    }
}
