package com.didi.beatles.im.access.outAbility

import com.didi.beatles.im.access.callback.IMReportMessageStatusCallback
import com.didi.beatles.im.manager.IMManager

/**
 * 网络模块对外的能力
 */
object IMNetOutAbility {

    /**
     * 上报当前的消息
     * @param type 消息类型
     * @param status 消息状态
     * @param code 消息码
     * @param detailMap 消息内容
     * @param message 消息内容
     * @param callback 回调
     */
    fun reportMessageStatus(type: Int, status: Int, code: Int, detailMap: Map<String, Any>, message: String?, callback: IMReportMessageStatusCallback) {
        // Arguments are forwarded in the same order to the IMManager singleton. The callback is
        // passed on as given, and this method adds no null or empty checks of its own.
        IMManager.getInstance().reportMessageStatus(type, status, code, detailMap, message, callback)
    }
}
