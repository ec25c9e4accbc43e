package com.didi.payment.base.screenshot;

import kotlin.Triple;

/**
 * Screen capture interceptor.
 */
public interface ScreenShotListener {
    /**
     * @param data [long : time of snap shot executed; int, rawContent id in path; path]
     */
    void onScreenShot(Triple<Long, Integer, String> data);
}
