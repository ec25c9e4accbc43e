/*
 * Receives a request's tag with either its parsed result or a failure response.
 */
package com.garvidor.didi.tnet;

/**
 * 请求结果回调
 */
public interface ResponseCallback<T> {

    void onSuccess(String reqTag, T result);

    void onFailure(String reqTag, NBaseResponse t);
}
