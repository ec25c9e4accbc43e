package com.didi.hummer.core.exception;

/**
 * Stand-in for the Hummer JavaScript engine's script error (the engine is not rebuilt here and runs
 * no script): its message, type and script stack.
 */
public class JSException extends Exception {
    private final String errType;
    private final String errStack;

    public JSException(String errMsg, String errType, String errStack) {
        super(errMsg);
        this.errType = errType;
        this.errStack = errStack;
    }

    public String getErrMsg() {
        return getMessage();
    }

    public String getErrType() {
        return errType;
    }

    public String getErrStack() {
        return errStack;
    }
}
