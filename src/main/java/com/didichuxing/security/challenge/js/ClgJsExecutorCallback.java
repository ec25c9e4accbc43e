/*
 * Callback through which the executors return a script's result and status messages.
 */
package com.didichuxing.security.challenge.js;

public interface ClgJsExecutorCallback {

    void onResult(String result);

    void onMessage(String info);
}
