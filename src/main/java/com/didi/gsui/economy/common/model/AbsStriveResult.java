/*
 * Base response for strive outcomes. It adds an error number, reason text, order id and a result
 * code from the enum below, plus an HTTP-origin flag that defaults to false.
 */
package com.didi.gsui.economy.common.model;

import com.garvidor.didi.tnet.NBaseResponse;

public abstract class AbsStriveResult extends NBaseResponse {
    public int mOmgErrno;
    public String mReason;
    public String mOid;
    public StriveOrderResultCode mResultCode;
    public boolean mIsHttpResult = false;
    public enum StriveOrderResultCode {
        SUCCESS,
        WAIT,
        STRIVED_ORDER,
        ORDER_CANCEL,
        PASSENGER_REJECTED,
        LATE_MISS,
        OTHER,
        INVALID_PARAMS,
        PICK_ORDER_THRESHOLD, // 接单达到上限
    }



}
