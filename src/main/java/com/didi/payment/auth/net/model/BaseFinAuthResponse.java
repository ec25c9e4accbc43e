/*
 * Serializable payload that carries an optional result and optional failure data. It has no
 * setters, so its fields are filled only by reflection, as when Gson parses a RevokeModel.
 */
package com.didi.payment.auth.net.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class BaseFinAuthResponse implements Serializable {

    /**
     * Null when the reply omits it; check it alongside failureResultData.
     */
    @Nullable
    private FinAuthRequestResult result;
    @Nullable
    private FinAuthRequestError failureResultData;
    @Nullable
    public final FinAuthRequestError getFailureResultData() {
        return failureResultData;
    }
    @Nullable
    public final FinAuthRequestResult getResult() {
        return result;
    }
}
