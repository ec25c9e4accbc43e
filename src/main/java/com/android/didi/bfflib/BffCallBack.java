package com.android.didi.bfflib;

/**
 * Gets the answer of one Bff call: the body (as T) with the call's extra facts, or the extra
 * facts alone (with the exception) when the call failed.
 */
public interface BffCallBack<T> {
    void onSuccess(T response, BffExtra extra);

    void onFailure(BffExtra extra);
}
