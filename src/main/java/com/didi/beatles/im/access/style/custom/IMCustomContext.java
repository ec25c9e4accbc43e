package com.didi.beatles.im.access.style.custom;

import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMSession;

/**
 * What a chat page hands its custom views: the session it shows (kept current as it loads) and
 * the business parameter that opened it.
 */
public class IMCustomContext {

    private IMSession session;
    private final IMBusinessParam businessParam;

    public IMCustomContext(IMSession session, IMBusinessParam businessParam) {
        this.session = session;
        this.businessParam = businessParam;
    }

    public void setSession(IMSession session) {
        this.session = session;
    }

    /** The route of the chat's trip; the business parameter names none. */
    public String getRouteId() {
        return null;
    }

    /** The order that the chat is about, as the business parameter names it. */
    public String getOrderId() {
        return businessParam == null ? null : businessParam.getOrderId();
    }
}
