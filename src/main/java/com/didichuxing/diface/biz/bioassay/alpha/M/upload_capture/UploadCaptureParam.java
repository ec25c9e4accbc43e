/*
 * Request parameters holding only the liveness session id, as a field and through a getter.
 */
package com.didichuxing.diface.biz.bioassay.alpha.M.upload_capture;

import com.didichuxing.diface.core.BaseParam;

public class UploadCaptureParam extends BaseParam {

    /**
     * 活体sessionId
     */
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
