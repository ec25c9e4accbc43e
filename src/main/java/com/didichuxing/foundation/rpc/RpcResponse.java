package com.didichuxing.foundation.rpc;

/** The answer of a remote service call: its content read into the callback's type, and the HTTP status. */
public class RpcResponse<T> {

    private final String url;
    private final int status;
    private final T content;

    public RpcResponse(String url, int status, T content) {
        this.url = url;
        this.status = status;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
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
