package com.didichuxing.foundation.rpc;

/** What a failed remote service call tells: its url, the HTTP status (0 when none came) and the message. */
public class RpcError {

    private final String url;
    private final int status;
    private final String message;

    public RpcError(String url, int status, String message) {
        this.url = url;
        this.status = status;
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RpcError{url=" + url + ", status=" + status + ", message=" + message + "}";
    }
}
