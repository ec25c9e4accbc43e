package com.didichuxing.foundation.rpc;

import java.util.Collections;
import java.util.List;

/** The answer of a remote service call: its content read into the callback's type, the HTTP status and the headers. */
public class RpcResponse<T> {

    private final String url;
    private final int status;
    private final T content;
    private final List<String[]> headers;

    public RpcResponse(String url, int status, T content) {
        this(url, status, content, Collections.<String[]>emptyList());
    }

    public RpcResponse(String url, int status, T content, List<String[]> headers) {
        this.url = url;
        this.status = status;
        this.content = content;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    /** The answer's headers, each a name and a value. */
    public List<String[]> getHeaders() {
        return headers;
    }

    public T getContent() {
        return content;
    }

    /** Same as getContent. */
    public T body() {
        return content;
    }

    /** Same as getContent. */
    public T a() {
        return content;
    }

    @Override
    public String toString() {
        return "RpcResponse{url=" + url + ", status=" + status + ", content=" + content + "}";
    }
}
