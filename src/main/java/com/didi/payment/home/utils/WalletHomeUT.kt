/*
 * Sends the bind-card source tracking event, with the given stack trace string as bind_path.
 */
package com.didi.payment.home.utils

import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * 钱包首页零碎埋点上报
 */
object WalletHomeUT {

    /**
     * 分析绑卡跳转来源埋点
     */
    fun trackBindCardCallSource(stackTrace : String) {
        FinOmegaSDK.trackEvent("tech_bindcard_resourceid_mirror", "bind_path", stackTrace)
    }

}
