/*
 * Unchecked exception signalling that a model could not be parsed; it can wrap the throwable
 * behind the failure.
 */
package com.didi.velvebex.util;

/**
 * 解析模型异常
 */
public class SfParseException extends RuntimeException {

    private String mLocalCause;

    public SfParseException() {
        super();
    }

    public SfParseException(Throwable throwable) {
        super(throwable);
    }

    public String getLocalCause() {
        return mLocalCause;
    }
}
