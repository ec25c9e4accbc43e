package com.didichuxing.foundation.net.rpc.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An HTTP response as the interceptors see it: status, headers, body and the request it answers. */
public final class HttpResponse2 {

    private final HttpRequest request;
    private final int status;
    private final String reason;
    private final List<String[]> headers;
    private final HttpEntity entity;

    private HttpResponse2(Builder builder) {
        this.request = builder.request;
        this.status = builder.status;
        this.reason = builder.reason;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.entity = builder.entity;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    /** The status line's text (such as "Not Found"). */
    public String getReason() {
        return reason;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    /** The headers as they came, each a name and a value. */
    public List<String[]> getHeaders() {
        return headers;
    }

    public String getHeader(String name) {
        for (String[] header : headers) {
            if (header[0].equalsIgnoreCase(name)) {
                return header[1];
            }
        }
        return null;
    }

    public HttpEntity getEntity() {
        return entity;
    }

    /** Same as getEntity. */
    public HttpEntity getBody() {
        return entity;
    }

    /** Same as getEntity. */
    public HttpEntity a() {
        return entity;
    }

    /** Same as getHeader. */
    public String b(String name) {
        return getHeader(name);
    }

    /** Same as getReason. */
    public String k() {
        return reason;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request = request;
        builder.status = status;
        builder.reason = reason;
        builder.headers.addAll(headers);
        builder.entity = entity;
        return builder;
    }

    public static final class Builder {
        private HttpRequest request;
        private int status;
        private String reason;
        private final List<String[]> headers = new ArrayList<>();
        private HttpEntity entity;

        public Builder setRequest(HttpRequest request) {
            this.request = request;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder addHeader(String name, String value) {
            if (name != null && value != null) {
                headers.add(new String[]{name, value});
            }
            return this;
        }

        public Builder setEntity(HttpEntity entity) {
            this.entity = entity;
            return this;
        }

        public HttpResponse2 build() {
            return new HttpResponse2(this);
        }
    }
}
