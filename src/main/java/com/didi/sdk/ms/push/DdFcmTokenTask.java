package com.didi.sdk.ms.push;

/**
 * The outcome of asking the push service for its token: whether it succeeded and the token.
 */
public class DdFcmTokenTask {

    private final boolean successful;
    private final String result;

    public DdFcmTokenTask(boolean successful, String result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getResult() {
        return result;
    }
}
