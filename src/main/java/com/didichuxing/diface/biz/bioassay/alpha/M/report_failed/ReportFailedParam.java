/*
 * Request parameters for reporting a failed liveness attempt. They carry the error message, the
 * error code (held as a string) and the session id, each readable directly or through a getter.
 */
package com.didichuxing.diface.biz.bioassay.alpha.M.report_failed;

import com.didichuxing.diface.core.BaseParam;

public class ReportFailedParam extends BaseParam {
    /**
     * 错误信息
     */
    public String aliveErrorMsg;

    /**
     * 错误码
     */
    public String aliveErrorCode;

    /**
     * 此次活体sessionId
     */
    public String sessionId;

    public String getAliveErrorCode() {
        return aliveErrorCode;
    }

    public String getAliveErrorMsg() {
        return aliveErrorMsg;
    }

    public String getSessionId() {
        return sessionId;
    }
}
