package com.didi.dvm.patch.dvm_patch;

/** The answer to an asynchronous question: a result, or an error message. */
public interface ResultCallBack<T> {
    void onResult(T result);

    void onError(String message);
}
