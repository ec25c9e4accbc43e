package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.Rpc;

import java.io.IOException;

/** One call of the "http" RpcClient. */
public class HttpRpc implements Rpc<HttpRequest, HttpResponse2> {

    private final HttpRpcClient client;
    private final HttpRequest request;

    HttpRpc(HttpRpcClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public HttpRequest getRequest() {
        return request;
    }

    @Override
    public HttpResponse2 execute() throws IOException {
        return client.execute(request);
    }

    @Override
    public void enqueue(Rpc.Callback<HttpRequest, HttpResponse2> callback) {
        HttpRpcClient.CALLS.execute(() -> {
            HttpResponse2 response;
            try {
                response = execute();
            } catch (IOException | RuntimeException e) {
                callback.onFailure(request, e instanceof IOException ? (IOException) e : new IOException(e));
                return;
            }
            callback.onSuccess(response);
        });
    }

    @Override
    public void a(Rpc.Callback<HttpRequest, HttpResponse2> callback) {
        enqueue(callback);
    }

    @Override
    public void b(Rpc.Callback<HttpRequest, HttpResponse2> callback) {
        enqueue(callback);
    }

    /** The callback of an http call. */
    public interface Callback extends Rpc.Callback<HttpRequest, HttpResponse2> {
    }
}
