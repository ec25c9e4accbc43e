/*
 * Request parameters that pair a mark string with the liveness session id.
 */
package com.didichuxing.diface.biz.bioassay.alpha.M.compare;

import com.didichuxing.diface.core.BaseParam;

public class CompareParam extends BaseParam {

    public String mark;

    /**
     * 活体sessionId
     */
    public String sessionId;

}
