package com.didi.beatles.im.utils;

import android.text.TextUtils;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMSession;

import im.core2.AppInfoHelper;

/**
 * What the chat page reports of its session: the order it is about and where it was opened from.
 */
public final class IMSessionHelper {

    private IMSessionHelper() {
    }

    /** The business parameter's order, else the order that the engine keeps for the session. */
    public static String getOrderId(IMBusinessParam param, IMSession session) {
        if (param != null && !TextUtils.isEmpty(param.getOrderId())) {
            return param.getOrderId();
        }
        if (session == null) {
            return null;
        }
        return IMEngine.getInstance(AppInfoHelper.getAppContext())
                .getOrderIdBySession(String.valueOf(session.getSessionId()));
    }

    /** The page's source (-1 when the caller gave none) as the reports carry it. */
    public static String resolveSource(IMBusinessParam param, int source) {
        return String.valueOf(source);
    }
}
