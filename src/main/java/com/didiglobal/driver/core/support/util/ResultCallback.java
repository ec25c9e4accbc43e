/*
 * Reports an operation's result or its failure exception, each with optional extra values.
 */
package com.didiglobal.driver.core.support.util;

public interface ResultCallback<Result> {
    /**
     * 请求完成
     */
    void onSuccess(Result result, Object... extra);

    /**
     * 请求出错
     */
    void onFailure(Exception reason, Object... extra);
}
