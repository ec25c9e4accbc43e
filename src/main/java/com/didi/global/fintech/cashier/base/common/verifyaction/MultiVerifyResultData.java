/*
 * Carries what a multi-verify flow collects: the session id and 3DS result are fixed by the
 * constructor, while the CVV, Cybs response and verify token start null and are filled in later
 * through setters.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction;

import com.didi.global.fintech.cashier.base.common.model.Result3DSModel;

import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse;

import org.jetbrains.annotations.Nullable;

public final class MultiVerifyResultData {

    /**
     * Final and nullable with no setter, so it stays exactly as passed to the constructor.
     */
    @Nullable
    private final String sessionId;
    @Nullable
    private final Result3DSModel result3DS;
    /**
     * Plain mutable field; each setter simply overwrites, and passing null clears the stored
     * value.
     */
    @Nullable
    private String cvv;
    @Nullable
    private ThreedsCybsDataResponse cybsRespData;
    @Nullable
    private String verifyToken;

    /**
     * Both arguments may be null; nothing is validated or copied, the references are stored as
     * given.
     */
    public MultiVerifyResultData(@Nullable String sessionId, @Nullable Result3DSModel result3DS) {
        this.sessionId = sessionId;
        this.result3DS = result3DS;
    }

    @Nullable
    public final String getCvv() {
        return this.cvv;
    }

    public final void setCvv(@Nullable String cvv) {
        this.cvv = cvv;
    }

    @Nullable
    public final ThreedsCybsDataResponse getCybsRespData() {
        return this.cybsRespData;
    }

    public final void setCybsRespData(@Nullable ThreedsCybsDataResponse cybsRespData) {
        this.cybsRespData = cybsRespData;
    }

    @Nullable
    public final Result3DSModel getResult3DS() {
        return this.result3DS;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getVerifyToken() {
        return this.verifyToken;
    }

    public final void setVerifyToken(@Nullable String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
